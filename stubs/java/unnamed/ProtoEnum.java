/* Stand-in for Google Play Billing's logged reason (shrunk proto enum): why a result was set. */
package unnamed;

public enum ProtoEnum {
    LICENSE_TESTER_BILLING_OVERRIDE
}
