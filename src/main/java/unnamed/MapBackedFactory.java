/*
 * Creates a result from a string, an integer and an enum-keyed options map.
 */
package unnamed;

import java.util.EnumMap;

public interface MapBackedFactory {
    FactoryResult create(String value, int i, EnumMap options);
}
