/*
 * A value holder for four optional readings: free, max and total runtime memory, and a WebView
 * count. Each field is nullable and tagged with a FieldName. equals and hashCode compare all four
 * fields with null-tolerant equality. Two instances with the same readings, including matching
 * nulls, are therefore equal and hash alike.
 */
package unnamed;

public final class MemorySignals {
    @FieldName("runtime_free")
    public Long runtimeFreeMemory = null;
    @FieldName("runtime_max")
    public Long runtimeMaxMemory = null;
    @FieldName("runtime_total")
    public Long runtimeTotalMemory = null;
    @FieldName("web_view_count")
    public Integer webViewCount = null;

    /**
     * The int argument is ignored, and every field starts as null.
     */
    public MemorySignals(int defaults) {
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MemorySignals)) {
            return false;
        } else {
            MemorySignals that = (MemorySignals) other;
            if(!ObjectsUtil.areEqual(this.runtimeFreeMemory, that.runtimeFreeMemory)) {
                return false;
            } else if(!ObjectsUtil.areEqual(this.runtimeMaxMemory, that.runtimeMaxMemory)) {
                return false;
            } else if(!ObjectsUtil.areEqual(this.runtimeTotalMemory, that.runtimeTotalMemory)) {
                return false;
            } else if(!ObjectsUtil.areEqual(this.webViewCount, that.webViewCount)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with a multiplier of 31, counting null as 0. With only
        // webViewCount set to 5, the hash is ((0*31+0)*31+0)*31+5 = 5.
        int h0 = this.runtimeFreeMemory == null ? 0 : this.runtimeFreeMemory.hashCode();
        h0 *= 31;
        int h1 = this.runtimeMaxMemory == null ? 0 : this.runtimeMaxMemory.hashCode();
        h0 = (h0 + h1) * 31;
        int h2 = this.runtimeTotalMemory == null ? 0 : this.runtimeTotalMemory.hashCode();
        h0 = (h0 + h2) * 31;
        int h3 = this.webViewCount == null ? 0 : this.webViewCount.hashCode();
        return h0 + h3;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // In the output, webViewCount is labelled "webviewCount".
        builder.append("MemorySignals(runtimeFreeMemory=")
                .append(this.runtimeFreeMemory)
                .append(", runtimeMaxMemory=")
                .append(this.runtimeMaxMemory)
                .append(", runtimeTotalMemory=")
                .append(this.runtimeTotalMemory)
                .append(", webviewCount=")
                .append(this.webViewCount)
                .append(")");
        return builder.toString();
    }

    /**
     * Delegates to the int constructor, leaving all four fields null.
     */
    public MemorySignals() {
        this(0);
    }
}
