/*
 * Reads one JSON object from the context's reader into a ListTablesResult, filling the table name
 * list and the last evaluated table name and skipping every other key.
 */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.ListTablesResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

/**
 * Json Unmarshaller for type ListTablesResult
 */
public final class ListTablesResultJsonUnmarshaller
        implements Unmarshaller<ListTablesResult, JsonUnmarshallerContext> {

    @Override
    public ListTablesResult unmarshall(JsonUnmarshallerContext context)
            throws Exception {
        ListTablesResult listTablesResult = new ListTablesResult();

        AwsJsonReader reader = context.getReader();
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the loop, so the reader ends just past this object.
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TableNames")) {
                listTablesResult.setTableNames(new ListUnmarshaller<String>
                        (StringJsonUnmarshaller.getInstance())
                        .unmarshall(context));
            } else if (name.equals("LastEvaluatedTableName")) {
                listTablesResult.setLastEvaluatedTableName(StringJsonUnmarshaller
                        .getInstance()
                        .unmarshall(context));
            } else {
                // An unknown key is skipped along with its value, so extra fields do not break
                // parsing; a key that repeats overwrites the earlier value.
                reader.skipValue();
            }
        }

        reader.endObject();
        return listTablesResult;
    }
}
