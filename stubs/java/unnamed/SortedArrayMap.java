/*
 * Stand-in for protobuf-lite's SmallSortedMap (shrunk): its sorted array entries and its overflow
 * entries, which MapEntryIterator walks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SortedArrayMap {
    public List entryList = new ArrayList();
    public Map overflowEntries = new TreeMap();
}
