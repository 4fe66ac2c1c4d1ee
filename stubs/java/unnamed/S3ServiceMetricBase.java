/* Stand-in for the S3 SDK's service metric base (shrunk): a named S3 throughput metric type. */
package unnamed;

import com.amazonaws.metrics.SimpleMetricType;
import com.amazonaws.metrics.ThroughputMetricType;
import com.amazonaws.services.s3.metrics.S3ServiceMetric;

public abstract class S3ServiceMetricBase extends SimpleMetricType implements ThroughputMetricType {
    private final String name;

    public S3ServiceMetricBase(String name, S3DownloadMetricType parent) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String getServiceName() {
        return S3ServiceMetric.S3_DOWNLOAD_BYTE_COUNT.getServiceName();
    }
}
