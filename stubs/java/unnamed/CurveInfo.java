/* Stand-in for Tink's EcdsaParameters.CurveType (shrunk): the curve's parameter spec. */
package unnamed;

import java.security.spec.ECParameterSpec;

public class CurveInfo {
    public ECParameterSpec spec;
}
