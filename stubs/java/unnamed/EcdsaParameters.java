/* Stand-in for Tink's EcdsaParameters (shrunk): the curve. */
package unnamed;

public class EcdsaParameters {
    public CurveInfo curveInfo;
}
