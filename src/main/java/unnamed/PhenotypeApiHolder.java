/*
 * Holds one static TaggedHolder named "Phenotype.API", built once when the class loads from a new
 * ServiceClientFactory and ServiceKey.
 */
package unnamed;

public abstract class PhenotypeApiHolder {
    public static final TaggedHolder PHENOTYPE_API;

    static {
        ServiceKey key = new ServiceKey(8);
        ServiceClientFactory factory = new ServiceClientFactory(12);
        PHENOTYPE_API = new TaggedHolder("Phenotype.API", factory, key);
    }
}
