/*
 * Encodes process details as four named fields: the process name, the pid and importance as ints,
 * and whether it is the default process. The descriptors are built once as static constants, and
 * the shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements DependencyMarker {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Fields are added in the order name, pid, importance, defaultProcess, matching the
        // descriptor declarations.
        ProcessDetails details = (ProcessDetails) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(processNameKey, ((ProcessDetailsValue) details).processName);
        context.addInt(pidKey, ((ProcessDetailsValue) details).pid);
        context.addInt(importanceKey, ((ProcessDetailsValue) details).importance);
        context.addBoolean(defaultProcessKey, ((ProcessDetailsValue) details).defaultProcess);
    }
}
