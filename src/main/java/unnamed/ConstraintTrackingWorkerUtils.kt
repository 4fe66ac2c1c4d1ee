/*
 * Suspends until the constraints tracker's flow for the work spec yields its first result after
 * the constraint-check transform, then returns that result's integer code.
 */
package unnamed

object ConstraintTrackingWorkerUtils {
    @JvmField
    val TAG: String = LogTags.tagFor("ConstraintTrkngWrkr")

    @JvmStatic
    suspend fun evaluateConstraints(
        tracker: ConstraintsTracker,
        workSpec: WorkSpecModel,
    ): Int =
        (
            FlowAwait.awaitFirst(
                FirstResultFlow(
                    TransformedFlow(tracker.track(workSpec), ConstraintCheckStep(workSpec, null, 0)),
                    0,
                ),
            ) as ConstraintResult
        ).code
}
