/*
 * Stand-in for DynamoDB (part of LocalAwsServer): tables in memory with the app's Mobile Hub
 * schema (hash key userId, global index "facebook" on facebookId), answering the JSON 1.0 calls
 * the app's records send: DescribeTable, Query (on the key or the index), GetItem, PutItem,
 * UpdateItem (attribute updates), DeleteItem (both with Expected conditions) and BatchGetItem.
 * A request DynamoDB would refuse gets DynamoDB's error.
 */
package awslocal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalDynamoDB {
    private static final String HASH_KEY = "userId";
    private static final String INDEX = "facebook";
    private static final String INDEX_KEY = "facebookId";

    // table -> (hash key value -> item)
    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();
    private int batchLimit = 100;

    /** Plays the deployment: a table of the app's schema. */
    public synchronized void createTable(String name) {
        // A table exists as soon as it is created, and DescribeTable always reports it ACTIVE with
        // only its name, status and key schema; real DynamoDB passes through CREATING and also
        // describes indexes and attribute definitions.
        tables.putIfAbsent(name, new LinkedHashMap<>());
    }

    /**
     * Items a BatchGetItem call answers before the rest come back as UnprocessedKeys (DynamoDB
     * stops at 16 MB of items).
     */
    public synchronized void setBatchLimit(int limit) {
        batchLimit = limit;
    }

    /** The stored item of that user as JSON in DynamoDB's format, or null. */
    public synchronized JSONObject item(String table, String userId) {
        Map<String, JSONObject> items = tables.get(table);
        return items == null ? null : items.get(userId);
    }

    /** Stores an item as another client would. */
    public synchronized void putItem(String table, JSONObject item) throws JSONException {
        tables.get(table).put(item.getJSONObject(HASH_KEY).getString("S"), item);
    }

    synchronized JSONObject handle(String operation, JSONObject request) throws Exception {
        switch (operation) {
            case "DescribeTable": {
                table(request);
                return new JSONObject().put("Table", new JSONObject().put("TableName", request.getString("TableName"))
                        .put("TableStatus", "ACTIVE")
                        .put("KeySchema", new JSONArray().put(new JSONObject().put("AttributeName", HASH_KEY).put("KeyType", "HASH"))));
            }
            case "Query":
                return query(request);
            case "GetItem": {
                JSONObject item = table(request).get(hashKey(request.getJSONObject("Key")));
                // AttributesToGet, ProjectionExpression and ConsistentRead are not read, so the
                // whole stored item is always returned.
                return item == null ? new JSONObject() : new JSONObject().put("Item", item);
            }
            case "PutItem": {
                JSONObject item = request.getJSONObject("Item");
                Map<String, JSONObject> items = table(request);
                String key = hashKey(item);
                check(request, items.get(key));
                items.put(key, item);
                return new JSONObject();
            }
            case "UpdateItem":
                return update(request);
            case "DeleteItem": {
                Map<String, JSONObject> items = table(request);
                String key = hashKey(request.optJSONObject("Key"));
                check(request, items.get(key));
                items.remove(key);
                return new JSONObject();
            }
            case "BatchGetItem":
                return batchGet(request);
            default:
                throw new LocalAwsServer.Refusal(400, "UnknownOperationException", operation);
        }
    }

    private Map<String, JSONObject> table(JSONObject request) throws Exception {
        return table(request.getString("TableName"));
    }

    private Map<String, JSONObject> table(String name) throws LocalAwsServer.Refusal {
        Map<String, JSONObject> items = tables.get(name);
        if (items == null) {
            throw new LocalAwsServer.Refusal(400, "ResourceNotFoundException", "Requested resource not found: Table: " + name + " not found");
        }
        return items;
    }

    /** The item's hash key value; a key that is not exactly {userId: S} is refused. */
    private static String hashKey(JSONObject key) throws Exception {
        JSONObject value = key == null ? null : key.optJSONObject(HASH_KEY);
        if (value == null || !value.has("S") || value.getString("S").isEmpty()) {
            throw new LocalAwsServer.Refusal(400, "ValidationException", "The provided key element does not match the schema");
        }
        return value.getString("S");
    }

    private JSONObject query(JSONObject request) throws Exception {
        Map<String, JSONObject> items = table(request);
        String attribute = INDEX.equals(request.optString("IndexName", null)) ? INDEX_KEY : HASH_KEY;
        if (request.has("IndexName") && !INDEX.equals(request.getString("IndexName"))) {
            throw new LocalAwsServer.Refusal(400, "ValidationException", "The table does not have the specified index: " + request.getString("IndexName"));
        }
        JSONObject condition = request.getJSONObject("KeyConditions").optJSONObject(attribute);
        if (condition == null || !"EQ".equals(condition.optString("ComparisonOperator"))) {
            throw new LocalAwsServer.Refusal(400, "ValidationException", "Query condition missed key schema element: " + attribute);
        }
        JSONObject wanted = condition.getJSONArray("AttributeValueList").getJSONObject(0);
        JSONArray found = new JSONArray();
        for (JSONObject item : items.values()) {
            if (same(item.optJSONObject(attribute), wanted)) {
                found.put(item);
            }
        }
        // All matches come back in one answer: Limit, filters and DynamoDB's 1 MB page with
        // LastEvaluatedKey are not applied.
        return new JSONObject().put("Items", found).put("Count", found.length()).put("ScannedCount", found.length());
    }

    private JSONObject update(JSONObject request) throws Exception {
        Map<String, JSONObject> items = table(request);
        JSONObject key = request.getJSONObject("Key");
        String hash = hashKey(key);
        JSONObject current = items.get(hash);
        check(request, current);
        JSONObject item = current == null ? new JSONObject(key.toString()) : new JSONObject(current.toString());
        JSONObject updates = request.optJSONObject("AttributeUpdates");
        for (Iterator<String> names = updates == null ? new ArrayList<String>().iterator() : updates.keys(); names.hasNext(); ) {
            String name = names.next();
            if (HASH_KEY.equals(name)) {
                throw new LocalAwsServer.Refusal(400, "ValidationException", "Cannot update attribute userId. This attribute is part of the key");
            }
            JSONObject update = updates.getJSONObject(name);
            // Only PUT and removal of the whole attribute are done: an ADD is treated as a PUT,
            // and a DELETE that carries a Value removes the whole attribute instead of just those
            // set elements, unlike DynamoDB.
            if ("DELETE".equals(update.optString("Action", "PUT"))) {
                item.remove(name);
            } else {
                item.put(name, update.getJSONObject("Value"));
            }
        }
        items.put(hash, item);
        // ReturnValues is ignored, so the answer never carries Attributes.
        return new JSONObject();
    }

    private JSONObject batchGet(JSONObject request) throws Exception {
        JSONObject requestItems = request.getJSONObject("RequestItems");
        JSONObject responses = new JSONObject();
        JSONObject unprocessed = new JSONObject();
        int answered = 0;
        for (Iterator<String> names = requestItems.keys(); names.hasNext(); ) {
            String name = names.next();
            Map<String, JSONObject> items = table(name);
            JSONArray keys = requestItems.getJSONObject(name).getJSONArray("Keys");
            JSONArray found = new JSONArray();
            JSONArray left = new JSONArray();
            for (int i = 0; i < keys.length(); i++) {
                // Keys past the limit (100 unless setBatchLimit changes it) go into
                // UnprocessedKeys here, whereas DynamoDB refuses a call with more than 100 keys
                // with ValidationException.
                if (answered >= batchLimit) {
                    left.put(keys.getJSONObject(i));
                    continue;
                }
                answered++;
                JSONObject item = items.get(hashKey(keys.getJSONObject(i)));
                if (item != null) {
                    found.put(item);
                }
            }
            if (left.length() > 0) {
                unprocessed.put(name, new JSONObject().put("Keys", left));
            }
            if (left.length() < keys.length()) {
                responses.put(name, found);
            }
        }
        return new JSONObject().put("Responses", responses).put("UnprocessedKeys", unprocessed);
    }

    /** Expected conditions (legacy form): each attribute must hold its value, or (not) exist. */
    private static void check(JSONObject request, JSONObject item) throws Exception {
        JSONObject expected = request.optJSONObject("Expected");
        if (expected == null) {
            return;
        }
        boolean any = "OR".equals(request.optString("ConditionalOperator", "AND"));
        boolean all = true;
        boolean one = false;
        for (Iterator<String> names = expected.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject condition = expected.getJSONObject(name);
            JSONObject actual = item == null ? null : item.optJSONObject(name);
            boolean holds;
            // Only the Value and Exists forms are evaluated; a condition given as
            // ComparisonOperator with AttributeValueList, which DynamoDB also accepts, is read
            // here as a test that the attribute exists.
            if (condition.has("Value")) {
                holds = same(actual, condition.getJSONObject("Value"));
            } else {
                holds = condition.optBoolean("Exists", true) == (actual != null);
            }
            all &= holds;
            one |= holds;
        }
        if (any ? !one : !all) {
            throw new LocalAwsServer.Refusal(400, "ConditionalCheckFailedException", "The conditional request failed");
        }
    }

    /** AttributeValue equality: numbers by value, lists and maps element by element. */
    static boolean same(JSONObject a, JSONObject b) throws JSONException {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.has("N") && b.has("N")) {
            return new BigDecimal(a.getString("N")).compareTo(new BigDecimal(b.getString("N"))) == 0;
        }
        if (a.has("L") && b.has("L")) {
            JSONArray x = a.getJSONArray("L");
            JSONArray y = b.getJSONArray("L");
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!same(x.getJSONObject(i), y.getJSONObject(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a.has("M") && b.has("M")) {
            JSONObject x = a.getJSONObject("M");
            JSONObject y = b.getJSONObject("M");
            if (x.length() != y.length()) {
                return false;
            }
            for (Iterator<String> names = x.keys(); names.hasNext(); ) {
                String name = names.next();
                if (!same(x.getJSONObject(name), y.optJSONObject(name))) {
                    return false;
                }
            }
            return true;
        }
        // Sets (SS, NS, BS) are compared by their JSON text, so element order matters here, while
        // DynamoDB treats sets as unordered.
        return a.toString().equals(b.toString());
    }
}
