/*
 * Serializes S3 analytics and metrics filter predicates to XML by visiting the predicate tree.
 * Each predicate's accept calls back into the matching visit method, which writes onto the shared
 * XmlWriter. Operator nodes open an And element, recurse into their operands through this same
 * visitor and then close it, so nested operators produce nested elements in operand order. Leaf
 * prefixes and tags go through XmlFilterHelper static methods, and the tag method also receives
 * the helper instance.
 */
package unnamed;

import com.amazonaws.services.s3.internal.XmlWriter;
import com.amazonaws.services.s3.model.analytics.AnalyticsAndOperator;
import com.amazonaws.services.s3.model.analytics.AnalyticsFilterPredicate;
import com.amazonaws.services.s3.model.analytics.AnalyticsPredicateVisitor;
import com.amazonaws.services.s3.model.analytics.AnalyticsPrefixPredicate;
import com.amazonaws.services.s3.model.analytics.AnalyticsTagPredicate;
import com.amazonaws.services.s3.model.metrics.MetricsAndOperator;
import com.amazonaws.services.s3.model.metrics.MetricsFilterPredicate;
import com.amazonaws.services.s3.model.metrics.MetricsPredicateVisitor;
import com.amazonaws.services.s3.model.metrics.MetricsPrefixPredicate;
import com.amazonaws.services.s3.model.metrics.MetricsTagPredicate;

import java.util.Iterator;

public final class FilterPredicateXmlWriter implements AnalyticsPredicateVisitor, MetricsPredicateVisitor {
    public final XmlWriter writer;
    public final XmlFilterHelper xmlHelper;

    public FilterPredicateXmlWriter(XmlFilterHelper xmlFilterHelper, XmlWriter xmlWriter) {
        this.xmlHelper = xmlFilterHelper;
        this.writer = xmlWriter;
    }

    @Override
    public void visit(AnalyticsAndOperator analyticsAndOperator) {
        // start and end bracket the operands; an operator with no operands still yields an empty
        // And element.
        this.writer.start("And");
        Iterator<AnalyticsFilterPredicate> it = analyticsAndOperator.getOperands().iterator();
        while (it.hasNext()) {
            ((AnalyticsFilterPredicate) it.next()).accept(this);
        }
        this.writer.end();
    }

    @Override
    public void visit(AnalyticsPrefixPredicate analyticsPrefixPredicate) {
        // The prefix text becomes the content of a Prefix element.
        XmlFilterHelper.writeElement(this.writer, "Prefix", analyticsPrefixPredicate.getPrefix());
    }

    @Override
    public void visit(AnalyticsTagPredicate analyticsTagPredicate) {
        XmlFilterHelper.writeTag(this.xmlHelper, this.writer, analyticsTagPredicate.getTag());
    }

    @Override
    public void visit(MetricsAndOperator metricsAndOperator) {
        // Same structure as the analytics operator, using the metrics operand types.
        this.writer.start("And");
        Iterator<MetricsFilterPredicate> it = metricsAndOperator.getOperands().iterator();
        while (it.hasNext()) {
            ((MetricsFilterPredicate) it.next()).accept(this);
        }
        this.writer.end();
    }

    @Override
    public void visit(MetricsPrefixPredicate metricsPrefixPredicate) {
        XmlFilterHelper.writeElement(this.writer, "Prefix", metricsPrefixPredicate.getPrefix());
    }

    @Override
    public void visit(MetricsTagPredicate metricsTagPredicate) {
        XmlFilterHelper.writeTag(this.xmlHelper, this.writer, metricsTagPredicate.getTag());
    }
}
