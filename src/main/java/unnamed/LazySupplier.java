/*
 * Invokable that computes one of three values from a GeneratedDescriptor, chosen by kind.
 */
package unnamed;

import java.util.ArrayList;

public final class LazySupplier implements Invokable {
    public final int kind;
    public final GeneratedDescriptor descriptorHolder;

    public LazySupplier(GeneratedDescriptor holder, int kind) {
        this.kind = kind;
        this.descriptorHolder = holder;
    }

    @Override
    public final Object invoke() {
        int k = kind;
        GeneratedDescriptor holder = descriptorHolder;
        // Kind 0 gives the child serializers, kind 1 the descriptors of the type parameter
        // serializers, and every other kind a hash of the holder with its type parameter
        // descriptors.
        switch (k) {
            case 0: {
                SerializerSource descriptor = holder.serializer;
                ValueSerializer[] serializers = (descriptor == null ? null : descriptor.childSerializers());
                // A missing serializer and a null array both fall back to SerializerArrays.EMPTY.
                return serializers != null ? serializers : SerializerArrays.EMPTY;
            }
            case 1: {
                SerializerSource descriptor = holder.serializer;
                ValueSerializer[] typeSerializers = descriptor != null ? descriptor.typeParametersSerializers() : null;
                ArrayList list = null;
                // list stays null when there is no serializer or no type parameter serializers,
                // and that null goes to toDescriptorArray as it is. Otherwise the descriptors keep
                // the serializers' order.
                if (typeSerializers != null) {
                    list = new ArrayList(typeSerializers.length);
                    for (ValueSerializer s : typeSerializers) {
                        list.add(s.getDescriptor());
                    }
                }
                return IntBase.toDescriptorArray(list);
            }
            default: {
                // The cast needs typeParameterDescriptors to hold a TypeDescriptor array.
                TypeDescriptor[] typeDescriptors = (TypeDescriptor[]) holder.typeParameterDescriptors.getValue();
                return DescriptorHashing.hashOf(holder, typeDescriptors);
            }
        }
    }
}
