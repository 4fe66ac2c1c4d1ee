/* Stand-in for Play services' telemetry message (shrunk name): a logged call with the batch settings it goes out under. */
package unnamed;

public final class ResultMessage {
    public final TelemetryEvent event;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxBatchSize;

    public ResultMessage(TelemetryEvent event, int version, int batchPeriodMillis, int maxBatchSize) {
        this.event = event;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxBatchSize = maxBatchSize;
    }
}
