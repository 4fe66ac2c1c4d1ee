/*
 * Resolves an element name to its index in a SerialDescriptor, using -3 to mean "not found". When
 * the descriptor's own lookup misses and the context enables index lookup, a name-to-index map is
 * built once per descriptor and stored in the context's DescriptorCache under CACHE_KEY.
 * getElementIndexOrThrow turns a miss into a SerializationException. checkKind runs before every
 * lookup.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ElementLookup
{
    /**
     * Key under which the name map is stored in each descriptor's entry map in the cache.
     */
    public static final CacheKey CACHE_KEY;
    
    static {
        CACHE_KEY = new CacheKey(11);
    }
    
    // Returns -3 when the descriptor has no element with the given name
    public static final int getElementIndex(final SerialDescriptor serialDescriptor, final SerialContext serialContext, final String s) {
        // These getClass calls serve as null checks, throwing NullPointerException for a null
        // argument.
        serialDescriptor.getClass();
        serialContext.getClass();
        s.getClass();
        checkKind(serialContext, serialDescriptor);
        final int index = serialDescriptor.indexOf(s);
        // A direct hit, or a miss with the fallback disabled, returns at once without touching the
        // cache.
        if (index != -3 || !serialContext.options.indexLookupEnabled) {
            return index;
        }
        final DescriptorCache cache = serialContext.cache;
        // The producer is invoked only when no name map is cached yet for this descriptor.
        final ValueProducer producer = new ValueProducer(5, serialDescriptor, serialContext);
        cache.getClass();
        final ConcurrentHashMap map = cache.map;
        // Name-to-index map per descriptor, built once and then kept in the cache
        final Map descriptorEntries = (Map)map.get(serialDescriptor);
        Object names = null;
        if (descriptorEntries != null) {
            names = descriptorEntries.get(CACHE_KEY);
        }
        // On a cache miss the map is built, the descriptor's entry map is created with capacity 2
        // if absent, and the names are stored so later lookups reuse them.
        if (names == null) {
            names = producer.invoke();
            Object entries = map.get(serialDescriptor);
            if (entries == null) {
                entries = new ConcurrentHashMap<>(2);
                map.put(serialDescriptor, entries);
            }
            ((Map)entries).put(CACHE_KEY, names);
        }
        // The name must match a key exactly; if it is absent the miss marker -3 is returned.
        final Integer found = (Integer)((Map)names).get(s);
        if (found != null) {
            return found;
        }
        return -3;
    }
    
    public static final int getElementIndexOrThrow(final SerialDescriptor serialDescriptor, final SerialContext serialContext, final String str, final String str2) {
        serialDescriptor.getClass();
        serialContext.getClass();
        str.getClass();
        final int elementIndex = getElementIndex(serialDescriptor, serialContext, str);
        if (elementIndex != -3) {
            return elementIndex;
        }
        // str2 is appended right after the quoted name; for name "id" and str2 " at path $", the
        // message ends "element with name 'id' at path $".
        throw new SerializationException(serialDescriptor.getName() + " does not contain element with name '" + str + '\'' + str2);
    }
    
    public static final boolean hasSerialAnnotation(final SerialContext serialContext, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        serialContext.getClass();
        // When annotations are ignored the answer is true without looking at the descriptor.
        if (serialContext.options.annotationsIgnored) {
            return true;
        }
        final Iterable annotations = (Iterable)serialDescriptor.getAnnotations();
        // An empty collection skips the loop; any other iterable is scanned until the first
        // OptionalAnnotation.
        if (!(annotations instanceof Collection) || !((Collection)annotations).isEmpty()) {
            final Iterator iterator = annotations.iterator();
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof OptionalAnnotation)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }
    
    public static final void checkKind(final SerialContext serialContext, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        serialContext.getClass();
        ObjectsUtil.checkEquals((Object)serialDescriptor.getKind(), (Object)SerialKinds.CONTEXTUAL);
    }
}
