/*
 * Declares a final subclass that adds no fields or methods of its own. Its one constructor takes
 * seventeen arguments and hands each of them, unchanged and in the same order, to the superclass
 * constructor.
 */
package unnamed;

public final class AdRequestTask extends ads_mobile_sdk.xq {
  /**
   * No argument is checked, copied or converted here, so null references, a negative threshold or
   * any flag bits reach the superclass exactly as the caller passed them.
   */
  public AdRequestTask(
          GmaVersionProvider gmaVersionProvider,

          ads_mobile_sdk.ic0 anAdRequestData,

          ads_mobile_sdk.d54 anArchivedAdRequestData,

          AdConfigData configData,

          ads_mobile_sdk.x81 executorService,

          ads_mobile_sdk.um aPlaceholder, ads_mobile_sdk.fy3 scarManager,
          AdRequestInfo adRequestInfo, ads_mobile_sdk.a83 adRequestMetrics,
          long bidExchangeReportThreshold, int adRequestValidationFlags,
          ads_mobile_sdk.l2 archivedAdRequest, ads_mobile_sdk.uz kitContext,
          ads_mobile_sdk.uh3 context, String requestType,
          ads_mobile_sdk.tq2 listener,

          ads_mobile_sdk.ub1 demandManagerMethods
  ) {
    // The arguments must stay in the order the superclass constructor declares; reordering them
    // here changes which value each superclass parameter receives.
    super(
          gmaVersionProvider,
          anAdRequestData,
          anArchivedAdRequestData,
          configData,
          executorService,
          aPlaceholder,
          scarManager,
            adRequestInfo,
            adRequestMetrics,
            bidExchangeReportThreshold,
            adRequestValidationFlags,
            archivedAdRequest,
            kitContext,
            context,
            requestType,
          listener,
          demandManagerMethods);
  }
}
