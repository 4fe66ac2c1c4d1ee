/* Stand-in for a shrunk one-argument function (Kotlin Function1) that builds a component. */
package unnamed;

public interface SingleArgFunction {
    Object invoke(Object argument);
}
