/*
 * Keeps one record's attributes as DynamoDB AttributeValues in mValueMap, plus a map of pending
 * PUT/DELETE actions in mUpdateMap. putValue and removeAttribute change the values, record the
 * matching action and set the dirty flag. getUpdateValueMap and getExpectedMap turn that state
 * into the inputs of a write, and resetUpdateState clears the pending actions. getJSONString and
 * setWithJSONString convert to and from JSON through getValue and getValueForObject. Subclasses
 * override getIgnoreAttributes and getDiscardedAttributes to filter incoming keys.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeAction;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.AttributeValueUpdate;
import com.amazonaws.services.dynamodbv2.model.ExpectedAttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeWriter;
import unnamed.CommonUtils;

public class AWSDDBBase {
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_CREATE_TIME = "create_time";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SNS_ID = "facebookId";

    /**
     * Set by any recorded change (putValue, removeAttribute, setCreateNew) and cleared only by
     * resetUpdateState.
     */
    protected boolean mIsDirty = false;
    /**
     * Set by setCreateNew and cleared by resetUpdateState; this class only stores it and reports
     * it through isForcePut.
     */
    protected boolean mForcePut = false;  // if true always do PUT (for createNewItem)
    /**
     * Current attribute values keyed by attribute name; getValueMap hands out this same map, so
     * callers' edits change it directly.
     */
    protected HashMap<String, AttributeValue> mValueMap = new HashMap<>();
    /**
     * At most one pending action per key since the last resetUpdateState; a later put or delete
     * for the same key replaces the earlier one.
     */
    protected HashMap<String, AttributeValueUpdate> mUpdateMap = new HashMap<>();

    /**
     * Seeds the two id attributes and both timestamps, with time 0 meaning "not yet created" to
     * setUpdateTime. The helpers receive only mValueMap, so these defaults record no update and
     * leave the dirty flag false.
     */
    public AWSDDBBase() {
        // User ID
        CommonUtils.putAttributeValue("", KEY_USER_ID, mValueMap);
        // SNS ID
        CommonUtils.putAttributeValue("", KEY_SNS_ID, mValueMap);
        // Time
        AttributeWriter.putNumberAttribute("0", KEY_CREATE_TIME, mValueMap);
        AttributeWriter.putNumberAttribute("0", KEY_UPDATE_TIME, mValueMap);
    }

    /**
     * Checks S, N, BOOL, L, SS and NS in that order and returns the first one present. Numbers
     * with a '.' become Double and others Long, e.g. "12.5" gives 12.5 and "12" gives 12L. An
     * empty L, or an L whose elements all convert to null, falls through to the later checks; null
     * comes back when nothing matches.
     */
    private Object getValue(AttributeValue av) {
        if (av == null) return null;

        Object value = null;
        String s = av.getS();
        if (s != null) {
            return s;
        }

        String n = av.getN();
        if (n != null) {
            if (n.contains(".")) {
                value = Double.parseDouble(n);
            } else {
                value = Long.parseLong(n);
            }

            return value;
        }

        Boolean b = av.getBOOL();
        if (b != null) {
            return b;
        }

        List<AttributeValue> l = av.getL();
        if (null != l && l.size() > 0) {
            ArrayList<Object> values = new ArrayList<>(l.size());
            for (Iterator<AttributeValue> iterator = l.iterator(); iterator.hasNext();) {
                AttributeValue elem = iterator.next();
                // Nested attributes convert recursively; elements that convert to null are dropped
                // from the array.
                Object elemValue = getValue(elem);;

                if (null != elemValue) {
                    values.add(elemValue);
                }
            }

            if (values.size() > 0) {
                return new JSONArray(values);
            }
        }

        List<String> ss = av.getSS();
        // Unlike L and NS, a string set is returned even when it is empty.
        if (ss != null) {
            return new JSONArray(ss);
        }

        List<String> ns = av.getNS();
        if (ns != null && ns.size() > 0) {
            ArrayList<Object> values = new ArrayList<>(ns.size());
            for (Iterator<String> iterator = ns.iterator(); iterator.hasNext();) {
                String elemStr = iterator.next();
                Object elem;
                if (elemStr.contains(".")) {
                    elem = Double.parseDouble(elemStr);
                } else {
                    elem = Long.parseLong(elemStr);
                }

                values.add(elem);
            }

            return new JSONArray(values);
        }

        return value;
    }

    // ["0-21","1-23","2-15","3-8","4-17"]
    private JSONArray mergeKeyValueList_greater(List<AttributeValue> avs_a, JSONArray jsonStrList_b) throws JSONException {
        // Merges two lists of "key-value" strings, keeping the larger number per key. Returns null
        // when a is empty, or when b already has every key of a with a value at least as large; if
        // b is empty, a's strings come back unchanged. Example: a=["0-21","1-5"] and
        // b=["0-20","1-9"] give "0-21" and "1-9".
        if (isEmptyList(avs_a)) return null;
        if (isEmptyList(jsonStrList_b)) {
            JSONArray jsonStrList_a = new JSONArray();
            for (int i = 0; i < avs_a.size(); i++) {
                String str = avs_a.get(i).getS();
                if (null != str) {
                    jsonStrList_a.put(str);
                }
            }

            return jsonStrList_a;
        }

        HashMap<String, Integer> kvMap_b = new HashMap<>();
        for (int i = 0; i < jsonStrList_b.length(); i++) {
            String jsonStr = jsonStrList_b.getString(i);
            // Entries that don't split into exactly two parts are skipped, e.g. "3--1" splits into
            // three parts. A non-numeric value part throws NumberFormatException.
            String keypair[] = jsonStr.split("-");
            if (2 == keypair.length) {
                kvMap_b.put(keypair[0], Integer.parseInt(keypair[1]));
            }
        }

        boolean needMerge = false;
        for (int i = 0; i < avs_a.size(); i++) {
            AttributeValue av = avs_a.get(i);
            String str = av.getS();
            if (null != str) {
                String keypair_a[] = str.split("-");
                if (2 == keypair_a.length) {
                    String key = keypair_a[0];
                    int value_a = Integer.parseInt(keypair_a[1]);

                    Integer value_b = 0;
                    if (kvMap_b.containsKey(key)) {
                        value_b = kvMap_b.get(key);
                        if (null != value_b) {
                            if (value_b < value_a) {
                                needMerge = true;
                                value_b = value_a;
                                kvMap_b.put(key, value_b);
                            }
                        }
                    } else {
                        kvMap_b.put(key, value_a);
                        needMerge = true;
                    }
                }
            }
        }

        // The output follows HashMap iteration order, not input order, and it keeps b's keys that
        // are absent from a.
        if (needMerge) {

            // to jsonStrList
            JSONArray newList = new JSONArray();
            for (Map.Entry<String, Integer> entry : kvMap_b.entrySet()) {
                String str = entry.getKey() + "-" + entry.getValue();
                newList.put(str);
            }

            return newList;
        }

        return null;
    }

    /**
     * Lists holding only "#" count as empty on both sides. For example, a=["x"] with b=["#"]
     * compares 1 > 0 and gives true, while an empty a always gives false.
     */
    public boolean compareArray_longer(List<AttributeValue> avs_a, JSONArray jsonStrList_b) throws JSONException {
        if (isEmptyList(avs_a)) return false;

        int length_b = 0;
        if (isEmptyList(jsonStrList_b)) {
            length_b = 0;
        } else {
            length_b = jsonStrList_b.length();
        }

        return avs_a.size() > length_b;
    }

    /**
     * A missing or non-integer number counts as 0, so a null av against -1 gives true.
     */
    public boolean compareNumber_greater(AttributeValue av, int number_b)
    {
        int number_a = safeParseInt(av, 0);
        return number_a > number_b;
    }

    public boolean compareNumber_lesser(AttributeValue av, int number_b)
    {
        int number_a = safeParseInt(av, 0);
        return number_a < number_b;
    }

    /**
     * avs must be non-null; elements that are not int-parsable numbers become 0.
     */
    public JSONArray convert2JsonIntArray(List<AttributeValue> avs)
    {
        JSONArray jsArr = new JSONArray();
        for (AttributeValue av : avs) {
            jsArr.put(safeParseInt(av, 0));
        }

        return jsArr;
    }

    /**
     * Puts whatever getS returns, so elements that are not strings give null.
     */
    public JSONArray convert2JsonStringArray(List<AttributeValue> avs)
    {
        JSONArray jsArr = new JSONArray();
        for (AttributeValue av : avs) {
            jsArr.put(av.getS());
        }

        return jsArr;
    }

    /**
     * The base class has none. Keys listed by an override are skipped by setWithJSONString, and
     * setWithValueMap can delete them.
     */
    public List<String> getDiscardedAttributes() {
        return null;
    }

    /**
     * Builds the conditions for a conditional write: every current attribute except the two id
     * keys must still hold its local value.
     */
    public Map<String, ExpectedAttributeValue> getExpectedMap() {
        Map<String, ExpectedAttributeValue> ret = new HashMap<>();

        Set<String> keys = mValueMap.keySet();
        for (Iterator<String> iterator
                = keys.iterator();
             iterator.hasNext(); ) {
            String key = iterator.next();

            if (key.equals(KEY_USER_ID) || key.equals(KEY_SNS_ID)) {
                continue;
            }

            ExpectedAttributeValue eav = new ExpectedAttributeValue().withValue(mValueMap.get(key));
            ret.put(key, eav);
        }

        return ret;
    }

    /**
     * The base class has none. Keys listed by an override are dropped from incoming JSON and from
     * incoming value maps, so the local value stays.
     */
    public List<String> getIgnoreAttributes() {
        return null;
    }

    /**
     * Attributes that convert to null, such as an empty L, are left out; a JSONException on one
     * key is logged and the rest are still written.
     */
    public String getJSONString() {
        JSONObject jsObj = new JSONObject();

        Set<Map.Entry<String, AttributeValue>> valueSet = mValueMap.entrySet();
        if (valueSet.size() > 0) {
            for (Iterator<Map.Entry<String, AttributeValue>> iterator
                 = valueSet.iterator();
                 iterator.hasNext();) {
                Map.Entry<String, AttributeValue> entry = iterator.next();
                String key = entry.getKey();

                // Skip the timestamps
                if (key.equals(KEY_CREATE_TIME) || key.equals(KEY_UPDATE_TIME)) continue;

                Object value = getValue(entry.getValue());
                if (null != value) {
                    try {
                        jsObj.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return jsObj.toString();
    }

    /**
     * Gives null both for a missing key and for an attribute that is not a number.
     */
    public String getNumber(String key) {
        AttributeValue av = mValueMap.get(key);
        if (av != null) {
            return av.getN();
        }

        return null;
    }

    public String getString(String key) {
        AttributeValue av = mValueMap.get(key);
        if (av != null) {
            return av.getS();
        }

        return null;
    }

    /**
     * A copy of the pending actions without the user id key; the SNS id is kept here, unlike in
     * getExpectedMap.
     */
    public Map<String, AttributeValueUpdate> getUpdateValueMap() {
        Map<String, AttributeValueUpdate> ret = new HashMap<>(mUpdateMap.size());
        Set<Map.Entry<String, AttributeValueUpdate>> entrySet = mUpdateMap.entrySet();
        for (Iterator<Map.Entry<String, AttributeValueUpdate>> iterator = entrySet.iterator(); iterator.hasNext();) {
            Map.Entry<String, AttributeValueUpdate> entry = iterator.next();
            if (entry.getKey().equals(KEY_USER_ID)) continue;

            ret.put(entry.getKey(), entry.getValue());
        }

        return ret;
    }

    /**
     * The inverse of getValue: String to S, Integer/Long/Double/Float to N via toString, Boolean
     * to BOOL, and JSONArray to L recursively. Other types, empty arrays and arrays with no
     * convertible element give null, which putValue treats as a delete. Example: [1,"a",{}] gives
     * an L of N "1" and S "a".
     */
    public AttributeValue getValueForObject(Object o) {
        if (null != o) {
            if (o instanceof String) {
                return new AttributeValue().withS(o.toString());
            } else if (o instanceof Integer
                    || o instanceof Long
                    || o instanceof Double
                    || o instanceof Float) {
                return new AttributeValue().withN(o.toString());
            } else if (o instanceof Boolean) {
                return new AttributeValue().withBOOL((Boolean) o);
            } else if (o instanceof JSONArray) {
                JSONArray a = (JSONArray) o;
                final int len = a.length();
                List<AttributeValue> values = new ArrayList<>(len);
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        try {
                            Object elem = a.get(i);
                            AttributeValue av = getValueForObject(elem);
                            if (null != av) {
                                values.add(av);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (values.size() > 0) {
                        return new AttributeValue().withL(values);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Wraps the value as {"value": ...}; since JSONObject.put removes a key given null, an
     * attribute that converts to null yields "{}".
     */
    public String getValueJsonString(String key) {
        AttributeValue av = mValueMap.get(key);
        if (null != av) {
            String jsonStr = null;
            Object value = getValue(av);
            JSONObject jsObj = new JSONObject();
            try {
                jsObj.put("value", value);
                jsonStr = jsObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonStr;
        }

        return null;
    }

    public Map<String, AttributeValue> getValueMap() {
        return mValueMap;
    }

    public boolean isDirty() {
        return mIsDirty;
    }

    /**
     * A single "#" string is treated as a placeholder for an empty list.
     */
    public boolean isEmptyList(List<AttributeValue> avs) {
        // null -> not present
        // size == 0 -> empty
        if (null == avs || 0 == avs.size()) return true;

        if (1 == avs.size() && "#".equals(avs.get(0).getS())) {
            return true;
        }

        return false;
    }

    public boolean isForcePut() {
        return mForcePut;
    }

    // You can override these put(s) methods if you want to assign values from local data
    public void putNumber(String key, String val) {
        putValue(key, new AttributeValue().withN(val));
    }

    /**
     * A null key or value is ignored rather than treated as a delete; use removeValue to delete.
     */
    public void putString(String key, String val) {
        if (null != key && null != val) {
            putValue(key, new AttributeValue().withS(val));
        }
    }

    /**
     * A null av deletes an existing attribute and records DELETE, and does nothing if the key is
     * absent. A non-null av is stored with a PUT only when it differs by equals, so writing the
     * same value twice changes nothing.
     */
    public void putValue(String key, AttributeValue av) {
        AttributeValue currentValue = mValueMap.get(key);

        if (null == av) {
            if (null != currentValue) {
                mValueMap.remove(key);
                mUpdateMap.put(key, new AttributeValueUpdate().withAction(AttributeAction.DELETE));
                mIsDirty = true;
            }
        } else {
            // use AttributeValue.equals(o) for comparision
            if (!av.equals(currentValue)) {
                mValueMap.put(key, av);
                mUpdateMap.put(key, new AttributeValueUpdate(av, AttributeAction.PUT));
                mIsDirty = true;
            }
        }
    }

    /**
     * Unlike removeValue, this always records DELETE and marks the record dirty, even when the key
     * is absent.
     */
    public void removeAttribute(String key) {
        mValueMap.remove(key);
        mUpdateMap.put(key, new AttributeValueUpdate().withAction(AttributeAction.DELETE));
        mIsDirty = true;
    }

    public void removeValue(String key) {
        putValue(key, null);
    }

    /**
     * Afterwards getUpdateValueMap is empty and isDirty is false until the next change.
     */
    public void resetUpdateState() {
        mIsDirty = false;
        mForcePut = false;
        mUpdateMap.clear();
    }

    /**
     * Gives defaultValue when av is null, has no N, is empty or doesn't parse as an int, e.g.
     * "12.5" or "3000000000".
     */
    public int safeParseInt(AttributeValue av, int defaultValue) {
        if (null != av) {
            String value = av.getN();
            if (null != value && !value.isEmpty()) {
                try {
                    defaultValue = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }

        return defaultValue;
    }

    /**
     * Drops earlier pending actions and then stamps the times through setUpdateTime. This leaves
     * PUTs for update_time, and for create_time when it is 0, in the cleared map.
     */
    public void setCreateNew(long timeInMillisecond) {
        mIsDirty = true;
        mForcePut = true;
        mUpdateMap.clear();

        setUpdateTime(timeInMillisecond);
    }

    /**
     * The base class returns null for any input.
     */
    public String syncWithRemote(String remoteJsonStr) {
        return null;
    }

    public void setRemoteJSONString(String jsonStr) {
        // Default behavior, just override all. "discarded" & "ignore" key are handled in setWithJSONString()
        setWithJSONString(jsonStr);
    }

    /**
     * create_time gets the same stamp only when it is 0, missing or unparsable. Example: with
     * create "0", a call with 1000 sets both to "1000"; a later call with 2000 changes only
     * update_time.
     */
    public void setUpdateTime(long timeInMillisecond) {
        String timeStr = String.valueOf(timeInMillisecond);

        AttributeValue value = mValueMap.get(KEY_CREATE_TIME);
        String createTimeStr = null;
        if (null != value) {
            createTimeStr = value.getN();
        }

        long createTime = 0;
        if (null != createTimeStr) {
            try {
                createTime = Long.parseLong(createTimeStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (0 == createTime) {
            putValue(KEY_CREATE_TIME, new AttributeValue().withN(timeStr));
        }

        putValue(KEY_UPDATE_TIME, new AttributeValue().withN(timeStr));
    }

    // You can override this method if you want to assign values from json object
    public void setWithJSONString(String jsonStr) {
        // Keys absent from the JSON stay as they are. Values of unsupported types or empty arrays
        // convert to null and so delete the attribute. Malformed JSON is logged and nothing is
        // applied.
        try {
            JSONObject jsObj = new JSONObject(jsonStr);

            Iterator<?> keys = jsObj.keys();
            List<String> ignoreList = getIgnoreAttributes();
            List<String> discardedList = getDiscardedAttributes();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                if ((null != ignoreList && ignoreList.contains(key))
                        || (null != discardedList && discardedList.contains(key))) {
                    // put nothing
                } else {
                    AttributeValue av = getValueForObject(jsObj.get(key));
                    putValue(key, av);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the caller's map by removing discarded and ignored keys. A discarded key present in
     * the map gets a local DELETE; the remaining entries overwrite mValueMap directly and record
     * no actions.
     */
    public void setWithValueMap(Map<String, AttributeValue> valueMap, boolean removeDiscarded) {
        //Filter discard
        if (removeDiscarded) {
            List<String> discardedList = getDiscardedAttributes();
            if (null != discardedList && 0 < discardedList.size()) {
                for (String key : discardedList) {
                    if (valueMap.containsKey(key)) {
                        removeAttribute(key);
                        valueMap.remove(key);
                    }
                }
            }
        }

        //Filter ignore
        List<String> ignoreList = getIgnoreAttributes();
        if (null != ignoreList && 0 < ignoreList.size()) {
            for (String key : ignoreList) {
                valueMap.remove(key);
            }
        }

        // Use putAll to set item(s)
        mValueMap.putAll(valueMap);

        // If nothing was pending and no discarded key was removed, the update state is cleared.
        // Otherwise the earlier actions and the DELETEs for discarded keys stay pending.
        if (!mIsDirty) {
            resetUpdateState();
        }
    }

    /**
     * The JSON form of the same rule: null, empty or ["#"] all count as empty.
     */
    public boolean isEmptyList(JSONArray jsonStr_b) throws JSONException {
        if (null == jsonStr_b || 0 == jsonStr_b.length()) return true;

        if (1 == jsonStr_b.length() && "#".equals(jsonStr_b.getString(0))) {
            return true;
        }

        return false;
    }
}
