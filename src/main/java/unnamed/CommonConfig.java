/*
 * Value class for a configuration: the no-fill URL list, the refresh interval in seconds, a query
 * id and the response extras, each field tagged with a @SerialKey name. equals compares all four
 * fields, hashCode folds them together in a fixed order, and toString prints them under a
 * ParentCommonConfig label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommonConfig
{

    @SerialKey("nofill_urls")
    public final List<String> noFillUrls;

    @SerialKey("refresh_interval")
    public final long refreshIntervalSeconds;

    @SerialKey("gws_query_id")
    public final String gwsQueryId;

    @SerialKey("response_info_extras")
    public final ResponseExtras responseInfoExtras;

    /**
     * The list and the extras are stored as passed, not copied, so later changes the caller makes
     * to the ArrayList show through this object.
     */
    public CommonConfig(final ArrayList<String> noFillUrls, final long refreshIntervalSeconds, final String gwsQueryId, final ResponseExtras responseInfoExtras) {
        this.noFillUrls = noFillUrls;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.gwsQueryId = gwsQueryId;
        this.responseInfoExtras = responseInfoExtras;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonConfig)) {
            return false;
        }
        final CommonConfig commonConfig = (CommonConfig)o;
        // refreshIntervalSeconds is compared with ==, while the list, the query id and the extras
        // go through ObjectsUtil.areEqual.
        return ObjectsUtil.areEqual(this.noFillUrls, commonConfig.noFillUrls) && this.refreshIntervalSeconds == commonConfig.refreshIntervalSeconds && ObjectsUtil.areEqual(this.gwsQueryId, commonConfig.gwsQueryId) && ObjectsUtil.areEqual(this.responseInfoExtras, commonConfig.responseInfoExtras);
    }

    @Override
    public final int hashCode() {
        // Begins with noFillUrls.hashCode() * 31, mixes in the refresh interval through
        // StringBuilderHelper.mixLong, folds in the query id with SdkUtils.hashString, then adds
        // the hash of responseInfoExtras.values. noFillUrls and responseInfoExtras must be
        // non-null here, or a NullPointerException is thrown.
        return this.responseInfoExtras.values.hashCode() + SdkUtils.hashString(this.gwsQueryId, StringBuilderHelper.mixLong(this.noFillUrls.hashCode() * 31, this.refreshIntervalSeconds, 31));
    }

    @Override
    public final String toString() {
        final List<String> noFillUrls = this.noFillUrls;
        final long refreshIntervalSeconds = this.refreshIntervalSeconds;
        final String gwsQueryId = this.gwsQueryId;
        final ResponseExtras responseInfoExtras = this.responseInfoExtras;
        final StringBuilder sb = new StringBuilder();
        sb.append("ParentCommonConfig(noFillUrls=");
        sb.append(noFillUrls);
        sb.append(", refreshIntervalInSeconds=");
        sb.append(refreshIntervalSeconds);
        sb.append("");
        sb.append(gwsQueryId);
        sb.append(", responseInfoExtras=");
        sb.append(responseInfoExtras);
        sb.append(")");
        return sb.toString();
    }
}
