/* Stand-in for a shrunk one-argument function of a type key (Kotlin Function1). */
package unnamed;

public interface KeyFunction {
    Object invoke(TypeKey key);
}
