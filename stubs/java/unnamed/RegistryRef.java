/* Stand-in for a shrunk Tink holder: the registry it refers to (a primitive constructor map, or a converter). */
package unnamed;

public final class RegistryRef {
    public Object target;

    public RegistryRef(Object target) {
        this.target = target;
    }
}
