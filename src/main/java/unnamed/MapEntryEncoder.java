package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Encoder whose behaviour depends on {@link #variant}: 1 writes a map entry as a key and a value,
 * every other value rejects the object.
 */
public final class MapEntryEncoder implements DependencyMarker {
  public final int variant;

  public MapEntryEncoder(final int variant) {
    this.variant = variant;
  }

  @Override
  public final void encode(final Object o, final Object o2) throws IOException {
    switch (variant) {
      case 0: {
        // Variant 0 and every variant other than 1 throw an EncodingException naming the object's
        // class. A null object throws NullPointerException instead.
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
      }
      case 1: {
        // Needs a Map.Entry and an ObjectEncoderContext, or the casts throw. The key is always
        // added before the value.
        final Map.Entry entry = (Map.Entry)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        objectEncoderContext.add(MapEntryFields.KEY, entry.getKey());
        objectEncoderContext.add(MapEntryFields.VALUE, entry.getValue());
        return;
      }
      default: {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
      }
    }
  }
}
