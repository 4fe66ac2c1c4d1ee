/* Stand-in for Tink's AesSivParameters.Variant (shrunk): the output prefix of an AES-SIV key. */
package unnamed;

public enum AesSivVariant {
    NO_PREFIX
}
