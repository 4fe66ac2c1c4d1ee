/*
 * Reads two duration flags through the inherited lookup, each with a fixed fallback, and returns
 * the raw value of the resulting TimeSpan.
 */
package unnamed;

public final class AdsFlags extends ads_mobile_sdk.ks {
   public final long getJsEngFullLoadTimeoutMillis() {
      int zero = TimeSpan.ZERO;
      // Sixty seconds, wrapped in a TimeSpan and passed to the lookup as its fallback.
      long j = IntBase.toTimeSpan(60, TimeSpanUnit.SECONDS);
      return ((TimeSpan)this.a("gads:js_eng_full_load:timeout_millis", new TimeSpan(j), ads_mobile_sdk.as.a$7)).rawValue;
   }

   public final long getSdkCoreTtlSeconds() {
      int zero = TimeSpan.ZERO;
      long j = IntBase.toTimeSpan(30, TimeSpanUnit.DAYS);
      return ((TimeSpan)this.a("gads:sdk_core_ttl_seconds", new TimeSpan(j), ads_mobile_sdk.as.a$12)).rawValue;
   }

   public AdsFlags(FlagSource v) {
      super(v);
   }
}
