/*
 * Builds one shared MessengerIpcClient from the default auth value and 86 at class load.
 */
package unnamed;

public final class ProtoConstants
{
	public static final MessengerIpcClient DEFAULT_CONFIG;
	
	static
	{
		final AuthInstance default_AUTH = ConstantsHolder3.DEFAULT_AUTH;
		final int n = 86;
		DEFAULT_CONFIG = new MessengerIpcClient(default_AUTH, n);
	}
}
