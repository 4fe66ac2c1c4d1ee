/*
 * Turns a JSON object into ItemCollectionMetrics, reading ItemCollectionKey as a map whose values
 * go through KeyedItemUnmarshaller and SizeEstimateRangeGB as a list of doubles. getInstance
 * serves one lazily created instance, and unmarshall only casts its argument and calls the static
 * parser.
 */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.ItemCollectionMetrics;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.MapUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class ItemCollectionMetricsUnmarshaller implements Unmarshaller {
    public static ItemCollectionMetricsUnmarshaller instance;

    /**
     * Created on the first call and returned from then on.
     */
    public static ItemCollectionMetricsUnmarshaller getInstance() {
        if (instance == null) {
            instance = new ItemCollectionMetricsUnmarshaller();
        }
        return instance;
    }

    public static ItemCollectionMetrics unmarshallItemCollectionMetrics(JsonUnmarshallerContext context) throws Exception {
        ItemCollectionMetrics res = new ItemCollectionMetrics();
        AwsJsonReader reader = context.getReader();
        // A non-container value, such as JSON null, is skipped and yields null rather than an
        // empty metrics object; skipping keeps the reader aligned.
        if (!reader.isContainer()) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String field = reader.nextName();
            if (field.equals("ItemCollectionKey")) {
                res.setItemCollectionKey(new MapUnmarshaller(KeyedItemUnmarshaller.getInstance()).unmarshall(context));
            } else if (field.equals("SizeEstimateRangeGB")) {
                res.setSizeEstimateRangeGB(new ListUnmarshaller(SimpleTypeJsonUnmarshallers.DoubleJsonUnmarshaller.getInstance()).unmarshall(context));
            } else {
                // Unknown keys are skipped whole, so extra response fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return res;
    }

    @Override
    public final Object unmarshall(Object obj) throws Exception {
        return unmarshallItemCollectionMetrics((JsonUnmarshallerContext) obj);
    }
}
