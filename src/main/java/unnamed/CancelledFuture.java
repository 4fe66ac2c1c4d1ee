/*
 * A future that cancels itself on construction; CANCELLED is null whenever
 * generateCancellationCauses is set.
 */
package unnamed;

public final class CancelledFuture extends BaseFuture {
	public static final CancelledFuture CANCELLED;

	static {
		CANCELLED = Holder.generateCancellationCauses ? null : new CancelledFuture();
	}

	public CancelledFuture() {
		cancel(false);
	}
}
