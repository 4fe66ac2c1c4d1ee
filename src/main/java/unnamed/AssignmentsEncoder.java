/*
 * Encoder singleton that writes an AssignmentsHolder's assignments into an ObjectEncoderContext
 * under the key "assignments".
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements DependencyMarker {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object object, Object context) throws IOException {
        AssignmentsHolder assignmentsHolder = (AssignmentsHolder) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The holder is cast to AssignmentsSource to read the field, so an object that is not one
        // fails with a ClassCastException.
        objectEncoderContext.add(ASSIGNMENTS_KEY, ((AssignmentsSource) assignmentsHolder).assignments);
    }
}
