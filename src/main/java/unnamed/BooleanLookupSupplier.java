/*
 * Gives a Boolean on demand by reading the holder's entries at each get and mapping the matching
 * entry with the name. The entries field must be an ArrayList, or the cast fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class BooleanLookupSupplier implements Supplier {

 public final AspectsHolder holder;
 public final String key;
 public final String name;

 public BooleanLookupSupplier(AspectsHolder aspectsHolder, String key, String name) {
  this.holder = aspectsHolder;
  this.key = key;
  this.name = name;
 }

 @Override
 public final Object get() {
  AspectsHolder holder = this.holder;
  // first entry matching the key decides; no match yields false
  return (Boolean) ((ArrayList) holder.entries).stream().filter(new KeyMatcher(key, 2)).findFirst()
    .map(new EntryMapper(name, 1, holder))
    .orElse(Boolean.FALSE);
 }
}
