/*
 * A stateless singleton that encodes a heap dump event as three named fields (trigger, whether
 * collection is enabled, whether a dump was generated) into an ObjectEncoderContext. Both
 * arguments are cast, so any other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class HeapDumpEventEncoder implements DependencyMarker {
  public static final HeapDumpEventEncoder INSTANCE = new HeapDumpEventEncoder();
  /**
   * The descriptors are created once in the static block and shared by every encode call.
   */
  public static final FieldDescriptor HEAP_DUMP_ENABLED_KEY;
  public static final FieldDescriptor TRIGGER_KEY;
  public static final FieldDescriptor WAS_GENERATED_KEY;
  
  static {
    TRIGGER_KEY = FieldDescriptor.of("trigger");
    HEAP_DUMP_ENABLED_KEY = FieldDescriptor.of("isHeapDumpCollectionEnabled");
    WAS_GENERATED_KEY = FieldDescriptor.of("wasHeapDumpGenerated");
  }
  
  @Override
  public final void encode(final Object o, final Object o2) throws IOException {
    final HeapDumpEvent heapDumpEvent = (HeapDumpEvent)o;
    final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
    // The event is read through the concrete HeapDumpEventValue type, which the event must be.
    final int trigger = ((HeapDumpEventValue)heapDumpEvent).trigger;
    objectEncoderContext.add(HeapDumpEventEncoder.TRIGGER_KEY, trigger);
    final HeapDumpEventValue eventValue = (HeapDumpEventValue)heapDumpEvent;
    final boolean heapDumpEnabled = eventValue.heapDumpCollectionEnabled;
    objectEncoderContext.add(HeapDumpEventEncoder.HEAP_DUMP_ENABLED_KEY, heapDumpEnabled);
    objectEncoderContext.add(HeapDumpEventEncoder.WAS_GENERATED_KEY, eventValue.heapDumpGenerated);
  }
}
