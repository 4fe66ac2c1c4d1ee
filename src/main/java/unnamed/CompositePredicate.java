/*
 * Abstract S3 analytics filter predicate that holds a list of operand predicates for subclasses to
 * combine.
 */
package unnamed;

import com.amazonaws.services.s3.model.analytics.AnalyticsFilterPredicate;

import java.util.List;

public abstract class CompositePredicate extends AnalyticsFilterPredicate {
    private final List<AnalyticsFilterPredicate> operands;

    public CompositePredicate(List<AnalyticsFilterPredicate> list) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getOperands.
        this.operands = list;
    }

    public List<AnalyticsFilterPredicate> getOperands() {
        return this.operands;
    }
}
