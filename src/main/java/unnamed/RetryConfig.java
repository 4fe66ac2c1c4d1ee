/*
 * Message type with six int fields whose defaults are set on each new instance. The static block
 * registers DEFAULT_INSTANCE with bp4. t answers operation codes by returning that instance, a
 * fresh one, or helper objects built around it.
 */
package unnamed;

public final class RetryConfig extends bp4 {
    private static final RetryConfig DEFAULT_INSTANCE;

    static {
        RetryConfig instance = new RetryConfig();
        DEFAULT_INSTANCE = instance;
        bp4.p(RetryConfig.class, instance);
    }

    private int zzb;
    private int zzd = 14;
    private int zze = 11;
    private int zzf = 60;
    private int zzg = 13;
    private int zzh = 11;

    @Override
    public final Object t(int operation) {
        switch (operation - 1) {
            case 2:
                return new vq4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new RetryConfig();
            case 4:
                return new ul5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return bp4.n(RetryConfig.class);
            // Operation codes outside 3 to 7 return null.
            default:
                return null;
        }
    }
}
