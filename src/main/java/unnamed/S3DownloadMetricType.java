/*
 * S3 service metric type for downloads, reporting its byte counts under S3_DOWNLOAD_BYTE_COUNT;
 * the name and parent pass to the base.
 */
package unnamed;

import com.amazonaws.metrics.ServiceMetricType;
import com.amazonaws.services.s3.metrics.S3ServiceMetric;

public final class S3DownloadMetricType extends S3ServiceMetricBase {
   @Override
   public final ServiceMetricType getByteCountMetricType() {
      return S3ServiceMetric.S3_DOWNLOAD_BYTE_COUNT;
   }

   public S3DownloadMetricType(String name, S3DownloadMetricType parent) {
      super(name, parent);
   }
}
