/*
 * Merges episode and activity progress held as DynamoDB attribute values into a local JSON
 * snapshot, field by field, and returns the merged JSON only when something changed. The
 * constructor seeds mValueMap with placeholder values. syncWithRemote then reads each field's
 * entry from that map and passes its list or string, with the matching local JSON value, to one of
 * several merge helpers. Each helper parses dash-separated entries of the form key-value and
 * applies one rule per field: set union, element-wise maximum, bitwise OR, larger number or newer
 * timestamp. A helper returns null when the local data needs no update, and a failure in one field
 * is reported and logged without stopping the others.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import android.os.Bundle;
import android.text.TextUtils;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AWSDDBBase, whose mValueMap is filled here under the field-name constants below;
 * syncWithRemote reads those entries as the server side of each merge.
 */
public class AWSDDB_Episodes extends AWSDDBBase
{
    /**
     * Field names double as keys in mValueMap and in the local JSON object, so renaming one
     * changes both the stored attribute and the JSON property it is matched against.
     */
    private final String collectionProgress = "collectionProgress";
    /**
     * Returns a new fixed list on each call; none of these names is seeded in the constructor or
     * merged in syncWithRemote.
     */
    @Override
    public List<String> getIgnoreAttributes()
    {
        return Arrays.asList("CWArrivalTime","CWLevel","passLevel","claimedInfo","candyFinishTime","candyNum","accCardNum","ContinuousLevels");
    }
    private final String collectionGoldStatus = "collectionGoldStatus";
    /**
     * Unlike most fields, this one and ActivityRefreshTask_Story are seeded as plain strings
     * rather than one-element lists.
     */
    private final String collectionLevelRetryTimes = "collectionLevelRetryTimes";
    private final String ActivityGoldStatus = "ActivityGoldStatus";
    private final String ActivityRewardClaimed = "ActivityRewardClaimed";
    private final String ActivityLevels = "ActivityLevels";
    private final String ActivityEnergyInfo = "ActivityEnergyInfo";
    private final String ActivityBatchesLevels = "ActivityBatchesLevels";
    private final String ActivityBatchesKeys = "ActivityBatchesKeys";
    private final String ActivityBatchesBigBonus = "ActivityBatchesBigBonus";
    private final String ActivityBatchesClaimInfo = "ActivityBatchesClaimInfo";
    /**
     * GameCollectItem is a single dash-separated string chosen whole by mergeGameItemCollectArray,
     * while GameCollectItemVersion is a number merged by keeping the larger value.
     */
    private final String GameCollectItem = "GameCollectItem";
    private final String GameCollectItemVersion = "GameCollectItemVersion";
    private final String ActivityTask_Story = "ActivityTask_Story";
    private final String ActivityRewardClaimed_Story = "ActivityRewardClaimed_Story";
    private final String ActivityRefreshTask_Story = "ActivityRefreshTask_Story";
    /**
     * Seeds every field so each key is present in mValueMap before any merge: list fields get a
     * one-element list holding "#", string fields the bare "#", and the version a numeric zero.
     */
    public AWSDDB_Episodes()
    {
        // A list whose only element is "#" is what every list merge helper treats as no server
        // data; the helper returns null for it, leaving the local value untouched.
        mValueMap.put(collectionProgress, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(collectionGoldStatus, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(collectionLevelRetryTimes, new AttributeValue().withS("#"));
        mValueMap.put(ActivityEnergyInfo, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityGoldStatus, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityLevels, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityBatchesLevels, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityBatchesKeys, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityBatchesBigBonus, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityBatchesClaimInfo, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityTask_Story,new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityRewardClaimed, new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityRewardClaimed_Story,new AttributeValue().withL(new AttributeValue().withS("#")));
        mValueMap.put(ActivityRefreshTask_Story,new AttributeValue().withS("#"));
        mValueMap.put(GameCollectItemVersion, new AttributeValue().withN("0"));  
        // The bare "#" is shorter than three characters, so mergeGameItemCollectArray returns null
        // for it and the local GameCollectItem is kept.
        mValueMap.put(GameCollectItem, new AttributeValue().withS("#"));
    }

    /**
     * Treats each entry as key-list, where the list holds comma-separated integers, and merges the
     * server entries into the local ones as a set union per key. Returns the full merged array
     * only when the union added something, otherwise null, so the caller writes back only on a
     * real change. Example: local "3-1,2" and server "3-2,5" give "3-1,2,5", while server "3-2,1"
     * adds nothing and yields null. Keys follow TreeMap string order, so "10" sorts before "2".
     */
    public JSONArray mergeKeyLevelsArray(List<AttributeValue> list, JSONArray jsonArray) throws JSONException {
        if (list == null || list.isEmpty() || (list.size() == 1 && "#".equals(list.get(0).getS())) ) {
            return null;
        }
        try {
            // With no local data, the non-null server strings are copied as they are, without
            // parsing or removing duplicates; a list whose strings are all null yields null.
            if (jsonArray == null || jsonArray.length() == 0) {
                jsonArray = new JSONArray();
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j).getS();
                    if (s != null) {
                        jsonArray.put(s);
                    }
                }
                if (jsonArray.length() == 0) {
                    return null;
                }
                return jsonArray;
            }
            // Local entries that do not split into exactly two parts, such as one whose value
            // holds a further dash, stay out of the map and are therefore dropped from any rebuilt
            // result.
            Map<String, String> map = new TreeMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String[] keyValue = jsonArray.getString(i).split("-");
                if (keyValue.length == 2) {
                    map.put(keyValue[0], keyValue[1]);
                }
            }
            boolean changed = false;
            for (int i = 0; i < list.size(); i++) {
                // getS() is called here without a null check, so a null server string throws, and
                // the catch below turns the whole merge for this field into null.
                String[] keyValue = list.get(i).getS().split("-");
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    // Despite its name, remoteValue comes from the map built from the local array,
                    // while value is the server's.
                    if (map.containsKey(key)) {
                        String remoteValue = map.get(key);
                        // check merge
                        if (!Objects.equals(remoteValue, value)) {
                            List<Integer> mergedList = new ArrayList<>();
                            // isSame ends false if the local list repeated a number or the server
                            // list added a number the local one lacked. A reordering alone keeps
                            // it true and causes no write.
                            boolean isSame = true;
                            for (String string : Objects.requireNonNull(map.get(key)).split(",")) {
                                int a1 = Integer.parseInt(string);
                                if (!mergedList.contains(a1)) {
                                    mergedList.add(a1);
                                }
                                else
                                    isSame = false;
                            }
                            // Server numbers already present are skipped, so repeats within the
                            // server list are collapsed as well.
                            for (String string : value.split(",")) {
                                int a1 = Integer.parseInt(string);
                                if (!mergedList.contains(a1)) {
                                    mergedList.add(a1);
                                    isSame = false;
                                }
                            }
                            if (!isSame) {
                                // Sorting makes the stored list ascending whatever order the
                                // numbers arrived in; local "5,1" plus server "2" becomes "1,2,5".
                                Collections.sort(mergedList);
                                map.put(key, TextUtils.join(",", mergedList.toArray()));
                                changed = true;
                            }
                        }
                    } else {
                        map.put(key, value);
                        changed = true;
                    }
                }
            }
            // The array is rebuilt from the whole map, so every local entry that parsed is kept
            // alongside the updated ones.
            if (changed) {
                JSONArray resultArray = new JSONArray();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    resultArray.put(entry.getKey() + "-" + entry.getValue());
                }
                jsonArray = resultArray;
            } else
                jsonArray = null;

        } catch (Exception e) {
            // Any parse or format failure abandons the whole field: the error is passed to a_2 and
            // logged, and the null result tells the caller to keep its local data.
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeKeyLevelsArray");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeKeyLevelsArray - " + e.getMessage());
            return null;
        }
        if (jsonArray != null && jsonArray.length() == 0) {
            return null;
        }
        return jsonArray;
    }

    /**
     * Uses the same key-list format and empty-input handling as mergeKeyLevelsArray, but merges
     * the lists position by position, keeping the larger integer at each position. Example: local
     * "2-3,0,1" and server "2-1,4" give "2-3,4,1". Returns null when the server data is empty or
     * the placeholder, or when no key is new and no value string differs.
     */
    public JSONArray mergeKeyValuesArray(List<AttributeValue> list, JSONArray jsonArray) throws JSONException {
        if (list == null || list.size() == 0 || (list.size() == 1 && "#".equals(list.get(0).getS())) ) {
            return null;
        }
        try {
            if (jsonArray == null || jsonArray.length() == 0) {
                jsonArray = new JSONArray();
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j).getS();
                    if (s != null) {
                        jsonArray.put(s);
                    }
                }
                if (jsonArray.length() == 0) {
                    return null;
                }
                return jsonArray;
            }
            Map<String, String> map = new TreeMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String[] keyValue = jsonArray.getString(i).split("-");
                if (keyValue.length == 2) {
                    map.put(keyValue[0], keyValue[1]);
                }
            }
            boolean changed = false;
            for (int i = 0; i < list.size(); i++) {
                String[] keyValue = list.get(i).getS().split("-");
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    if (map.containsKey(key)) {
                        String remoteValue = map.get(key);
                        // check merge
                        if (!Objects.equals(remoteValue, value)) {
                            // changed is set whenever the two strings differ, so server "1"
                            // against local "1,5" rewrites the key even though the merged list is
                            // still "1,5".
                            List<String> oldArray = new ArrayList<>(Arrays.asList(Objects.requireNonNull(map.get(key)).split(",")));
                            List<String> newArray = new ArrayList<>(Arrays.asList(value.split(",")));
                            // Missing positions count as zero. A value containing a dash fails the
                            // two-part split, so the integers here carry no minus sign, and the
                            // maximum with zero keeps the number from the side that has one.
                            int j = Math.max(oldArray.size(), newArray.size());
                            List<String> mergedList = new ArrayList<>();
                            for (int i2 = 0; i2 < j; i2++) {
                                int a1 = 0;
                                if (i2 < oldArray.size()) {
                                    a1 = Integer.parseInt(oldArray.get(i2));
                                }
                                int a2 = 0;
                                if (i2 < newArray.size()) {
                                    a2 = Integer.parseInt(newArray.get(i2));
                                }
                                mergedList.add(Integer.toString(Math.max(a1, a2)));
                            }
                            map.put(key, TextUtils.join(",", mergedList.toArray()));
                            changed = true;
                        }
                    } else {
                        map.put(key, value);
                        changed = true;
                    }
                }
            }
            if (changed) {
                JSONArray resultArray = new JSONArray();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    resultArray.put(entry.getKey() + "-" + entry.getValue());
                }
                jsonArray = resultArray;
            } else
                jsonArray = null;

        } catch (Exception e) {
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeKeyValuesArray");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeKeyValuesArray - " + e.getMessage());
            return null;
        }
        if (jsonArray != null && jsonArray.length() == 0) {
            return null;
        }
        return jsonArray;
    }

    /**
     * Merges entries of the form key-first-second, both parsed as longs, by keeping for each key
     * the pair with the larger second number; the first number travels with its pair and is never
     * compared. Example: local "a-5-100" and server "a-7-200" give "a-7-200", while server
     * "a-9-50" is ignored. Returns the full rebuilt array on a change, otherwise null.
     */
    private JSONArray mergeEnergyInfo(List<AttributeValue> list, JSONArray jsonArray2) {
        if (list == null || list.size() == 0 || (list.size() == 1 && "#".equals(list.get(0).getS())) ) {
            return null;
        }
        try {
            JSONArray finalMergedArray;
            if (jsonArray2 == null || jsonArray2.length() == 0) {
                finalMergedArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getS();
                    if (s != null) {
                        finalMergedArray.put(s);
                    }
                }
            } else {
                // A HashMap is used, so the order of entries in the rebuilt array is unspecified
                // and may differ from the local order.
                Map<String, long[]> map = new HashMap<>();
                for (int k = 0; k < jsonArray2.length(); k++) {
                    String[] values = jsonArray2.getString(k).split("-");
                    // Entries without exactly three dash parts are skipped, which also drops them
                    // from a rebuilt result.
                    if (values.length == 3) {
                        long v1 = Long.parseLong(values[1]);
                        long v2 = Long.parseLong(values[2]);
                        map.put(values[0], new long[] {v1, v2});
                    }
                }
                boolean changed = false;
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j).getS();
                    if (s != null) {
                        String[] values = s.split("-");
                        if (values.length == 3) {
                            String key = values[0];
                            long v1 = Long.parseLong(values[1]);
                            long v2 = Long.parseLong(values[2]);
                            long[] value = new long[]{v1, v2};
                            if (map.containsKey(key)) {
                                long[] remoteValue = map.get(key);
                                // check merge
                                if (remoteValue[1] < value[1]) {
                                    // Only a strictly larger second value wins; on a tie the local
                                    // pair is kept even if its first value differs.
                                    map.put(key, value);
                                    changed = true;
                                }
                            } else {
                                map.put(key, value);
                                changed = true;
                            }
                        }
                    }
                }
                if (changed) {
                    JSONArray resultArray = new JSONArray();
                    for (String key : map.keySet()) {
                        long[] value = map.get(key);
                        resultArray.put(String.format(Locale.ENGLISH, "%s-%d-%d", key, value[0], value[1]));
                    }
                    finalMergedArray = resultArray;
                } else
                    finalMergedArray = null;

            }
            // An empty array reaches this check only on the copy path, when every server string
            // was null.
            if (finalMergedArray != null && finalMergedArray.length() == 0) {
                return null;
            }
            return finalMergedArray;
        } catch (Exception e) {
            // Number parse failures land here and abandon the field with null.
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeEnergyInfo");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeEnergyInfo - " + e.getMessage());
            return null;
        }
    }
    /**
     * Chooses between two whole strings rather than merging their fields, returning the server
     * string when it should replace the local one and null otherwise. A server string under three
     * characters, such as the placeholder, never wins.
     */
    private String mergeGameItemCollectArray(String remoteString, String localString) {
        try {
            if (remoteString.length() < 3) {
                return null;
            } else if (localString != null && localString.length() > 3){
                if (localString.equals(remoteString)) {
                    return null;
                } else {
                    String[] localParts = localString.split("-");
                    // Both strings must split into eight dash-separated parts. Part 0 is read as a
                    // long timestamp and parts 2 and 3 as integer counts; the other parts are not
                    // compared.
                    if (localParts.length == 8) {
                        long localTimestamp = Long.parseLong(localParts[0]);
                        int localCardCount = Integer.parseInt(localParts[2]);
                        int localGoldenCoinCount = Integer.parseInt(localParts[3]);
                        String[] remoteParts = remoteString.split("-");
                        if (remoteParts.length == 8) {
                            long remoteTimestamp = Long.parseLong(remoteParts[0]);
                            int remoteCardCount = Integer.parseInt(remoteParts[2]);
                            int remoteGoldenCoinCount = Integer.parseInt(remoteParts[3]);
                            // The server wins if any one of the three numbers is larger, even when
                            // the others are smaller: a remote timestamp of 200 with counts 1 and
                            // 0 beats a local timestamp of 100 with counts 5 and 9.
                            if (remoteTimestamp > localTimestamp || remoteCardCount > localCardCount || remoteGoldenCoinCount > localGoldenCoinCount) {
                                return remoteString;
                            }
                        }
                        // A server string of the wrong shape keeps the local value.
                        return null;
                    } else {
                        return null;
                    }
                }
            } else {
                // Reached when the local string is null or at most three characters long,
                // including exactly three and the empty string optString gives for an absent key,
                // so the server value is taken.
                return remoteString;
            }
        } catch (Exception e) {
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeGameItemCollectArray");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeGameItemCollectArray - " + e.getMessage());
            return null;
        }
    }
    /**
     * Merges key-integer entries by keeping the larger value for each key and adding server keys
     * the local data lacks. Example: local "1-3","4-2" with server "1-5","2-1" give
     * "1-5","4-2","2-1" in HashMap order. Returns null when the server data is empty, the
     * placeholder or has no parseable entry, or when no server value is larger or new.
     */
    private JSONArray mergeKeyValueList_greater(List<AttributeValue> list, JSONArray jsonArray) {
        if (list == null || list.size() == 0 || (list.size() == 1 && "#".equals(list.get(0).getS())) ) {
            return null;
        }
        try {
            JSONArray mergedArray;
            if (jsonArray == null || jsonArray.length() == 0) {
                mergedArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getS();
                    if (s != null) {
                        mergedArray.put(s);
                    }
                }
            } else {
                boolean changed = false;
                Map<String, Integer> localMap = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String[] keyValue = jsonArray.getString(i).split("-");
                    if (keyValue.length == 2) {
                        int value = Integer.parseInt(keyValue[1]);
                        localMap.put(keyValue[0], value);
                    }
                }
                // Server entries with a repeated key overwrite each other, so the last one in the
                // list counts; the local map behaves the same way.
                Map<String, Integer> serverMap = new HashMap<>();
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j).getS();
                    if (s != null) {
                        String[] keyValue = s.split("-");
                        if (keyValue.length == 2) {
                            int value = Integer.parseInt(keyValue[1]);
                            serverMap.put(keyValue[0], value);
                        }
                    }
                }
                // empty
                if (serverMap.isEmpty()) {
                    return null;
                } else if (localMap.isEmpty()) {
                    // Local data existed but none of it parsed, so the server list replaces it
                    // wholesale, with each string copied as given.
                    mergedArray = new JSONArray();
                    for (int j = 0; j < list.size(); j++) {
                        mergedArray.put(list.get(j).getS());
                    }
                } else {
                    // check merge
                    for (Map.Entry<String, Integer> entry : serverMap.entrySet()) {
                        String key = entry.getKey();
                        int value = entry.getValue();
                        if (localMap.containsKey(key)) {
                            int localValue = Objects.requireNonNull(localMap.get(key));
                            // The server value must be strictly greater; an equal or smaller one
                            // leaves the local value in place.
                            if (value > localValue) {
                                localMap.put(key, value);
                                changed = true;
                            }
                        } else {
                            localMap.put(key, value);
                            changed = true;
                        }
                    }
                    if (changed) {
                        JSONArray resultArray = new JSONArray();
                        for (Map.Entry<String, Integer> entry : localMap.entrySet()) {
                            // Values are written back from parsed integers, so a local entry such
                            // as "7-03" comes back as "7-3".
                            resultArray.put(String.format(Locale.ENGLISH, "%s-%d", entry.getKey(), entry.getValue()));
                        }
                        mergedArray = resultArray;
                    } else
                        mergedArray = null;

                }
            }

            if (mergedArray != null && mergedArray.length() == 0) {
                return null;
            }
            return mergedArray;
        } catch (Exception e) {
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeKeyValueList_greater");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeKeyValueList_greater - " + e.getMessage());
            return null;
        }
    }

    /**
     * Merges key-list entries by combining the comma-separated integers position by position with
     * bitwise OR, so a bit set on either side stays set. Example: local "4-1,2" and server "4-4"
     * give "4-5,2", since 1|4 is 5 and 2|0 is 2. Output follows TreeMap string order of keys, and
     * null is returned when nothing differs.
     */
    private JSONArray mergeClaimedInfo(List<AttributeValue> list, JSONArray jsonArray) {
        if (list == null || list.size() == 0 || (list.size() == 1 && "#".equals(list.get(0).getS())) ) {
            return null;
        }
        try {
            JSONArray mergedArray;
            if (jsonArray == null || jsonArray.length() == 0) {
                mergedArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getS();
                    if (s != null) {
                        mergedArray.put(s);
                    }
                }
            } else {
                Map<String, String> map = new TreeMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String[] elem = jsonArray.getString(i).split("-");
                    if (elem.length == 2) {
                        map.put(elem[0], elem[1]);
                    }
                }
                boolean changed = false;
                for (int j = 0; j < list.size(); j++) {
                    // As in mergeKeyLevelsArray, a null server string throws here and the catch
                    // returns null for the whole field.
                    String[] elem = list.get(j).getS().split("-");
                    if (elem.length == 2) {
                        String key = elem[0];
                        String value = elem[1];
                        if (map.containsKey(key)) {
                            String remoteValue = map.get(key);
                            // check merge
                            if (!Objects.equals(remoteValue, value)) {
                                List<String> oldArray = new ArrayList<>(Arrays.asList(map.get(key).split(",")));
                                List<String> newArray = new ArrayList<>(Arrays.asList(value.split(",")));
                                int size = Math.max(oldArray.size(), newArray.size());
                                List<String> merged = new ArrayList<>();
                                for (int i2 = 0; i2 < size; i2++) {
                                    int a1 = 0;
                                    if (i2 < oldArray.size()) {
                                        a1 = Integer.parseInt(oldArray.get(i2));
                                    }
                                    int a2 = 0;
                                    if (i2 < newArray.size()) {
                                        a2 = Integer.parseInt(newArray.get(i2));
                                    }
                                    merged.add(Integer.toString(a1 | a2));
                                }
                                map.put(key, TextUtils.join(",", merged.toArray()));
                                // As in mergeKeyValuesArray, any textual difference counts as a
                                // change, even if the OR equals the local list.
                                changed = true;
                            }
                        } else {
                            map.put(key, value);
                            changed = true;
                        }
                    }
                }
                if (changed) {
                    JSONArray resultArray = new JSONArray();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        resultArray.put(entry.getKey() + "-" + entry.getValue());
                    }
                    mergedArray = resultArray;
                } else
                    mergedArray = null;

            }
            if (mergedArray != null && mergedArray.length() == 0) {
                return null;
            }
            return mergedArray;
        } catch (Exception e) {
            a_2.b().e(e);
            a_2.b().h("EpisodeMergeError", "mergeClaimedInfo");
            Logger.e("AWS_DDB_SYNC", "EpisodeMergeError: mergeClaimedInfo - " + e.getMessage());
            return null;
        }
    }

    /**
     * Parses localData as a JSON object, runs each group of fields through its merge rule against
     * mValueMap, and writes every non-null merge result back into that object. Returns the
     * serialized object only if at least one field changed, and null when the data is already up
     * to date or could not be read. Each field block has its own try, so an exception in one field
     * is reported and the remaining fields still merge.
     */
    @Override
    public String syncWithRemote(String localData) {
        try {
            // The literal string "null" is treated like missing data.
            if (localData == null || localData.isEmpty() || "null".equals(localData)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        JSONObject localObject;
        try {
            // On a parse failure the error and the input length are reported, an analytics event
            // is attempted, and nothing is merged.
            localObject = new JSONObject(localData);
        } catch (Exception e) {
            a_2.b().e(e);
            a_2.b().h("EpisodeSyncError", "JSON_PARSE_FAILED");
            a_2.b().g("JSON_Length", localData.length());
            a_2.b().d("Episode sync JSON parse failed: " + e.getMessage());
            Logger.e("AWS_DDB_SYNC", "EpisodeSyncError: JSON_PARSE_FAILED - " + e.getMessage());
            // Log to Firebase Analytics
            try {
                Bundle params = new Bundle();
                params.putString("error_type", "JSON_PARSE_FAILED");
                params.putString("error_message", e.getMessage());
                FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).a("episode_sync_error", params);
            } catch (Exception analyticsEx) {
                // analytics failures are ignored
            }
            return null;
        }
        boolean localChanged = false;

        //--------------------merge energy info (keep the entry with the greater last value)-----------------------
        {
            String[] fieldName = new String[]{ActivityEnergyInfo};
            for (String s : fieldName) {
                try {
                    List<AttributeValue> serverList = null;
                    // A missing map entry leaves serverList null, which the helper treats as no
                    // server data.
                    if (mValueMap.get(s) != null) {
                        serverList = mValueMap.get(s).getL();
                    }
                    // optJSONArray yields null when the key is missing or not an array, which
                    // sends the helper down its path of copying the server data.
                    JSONArray obj = mergeEnergyInfo(serverList, localObject.optJSONArray(s));
                    if (obj != null) {
                        localChanged = true;
                        // The merged array replaces the whole local field, not just the entries
                        // that changed.
                        localObject.put(s, obj);
                    }
                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }
        }
        //--------------------------------merge((string,list) map, values combined with bitwise OR)--------------------------------
        {
            String[] fieldName = new String[]{ActivityBatchesClaimInfo};
            for (String s : fieldName) {
                try {
                    List<AttributeValue> serverList = null;
                    if (mValueMap.get(s) != null) {
                        serverList = mValueMap.get(s).getL();
                    }
                    JSONArray obj = mergeClaimedInfo(serverList, localObject.optJSONArray(s));
                    if (obj != null) {
                        localChanged = true;
                        localObject.put(s, obj);
                    }
                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }
        }
        // --------------------merge((string,list) map with element-wise maximum) ---------------------------------
        {
            // Both fields use the element-wise maximum rule, and each is merged on its own within
            // the same loop.
            String[] fieldName = new String[]{ActivityBatchesLevels, ActivityBatchesKeys};
            for (String s : fieldName) {
                try {
                    List<AttributeValue> serverList = null;
                    if (mValueMap.get(s) != null) {
                        serverList = mValueMap.get(s).getL();
                    }
                    JSONArray obj = mergeKeyValuesArray(serverList, localObject.optJSONArray(s));
                    if (obj != null) {
                        localChanged = true;
                        localObject.put(s, obj);
                    }
                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }
        }
        // ------------------merge (list of string as set)------------------------------------------
        {
            String[] fieldName = new String[]{ActivityRewardClaimed,ActivityRewardClaimed_Story};
            for (String s : fieldName) {
                try {
                    List<AttributeValue> serverList = null;
                    if (mValueMap.get(s) != null) {
                        serverList = mValueMap.get(s).getL();
                    }
                    JSONArray obj = mergeKeyLevelsArray(serverList, localObject.optJSONArray(s));
                    if (obj != null) {
                        localChanged = true;
                        localObject.put(s, obj);
                    }
                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }
        }

        // ---------------merge((string,int) map with maximum of values)---------------------------------
        {
            String[] fieldName = new String[]{collectionGoldStatus, ActivityGoldStatus, ActivityBatchesBigBonus, ActivityLevels};
            for (String s : fieldName) {
                try {
                    // The helper receives the server list only when both the map entry and its
                    // list are non-null; otherwise the local array stays as it is.
                    JSONArray localArray = localObject.optJSONArray(s);
                    JSONArray serverArray = null;
                    AttributeValue serverValue = mValueMap.get(s);
                    if (serverValue != null) {
                        List<AttributeValue> serverList = serverValue.getL();
                        if (serverList != null) {
                            serverArray = mergeKeyValueList_greater(serverList, localArray);
                            if (serverArray != null) {
                                localObject.put(s, serverArray);
                                localChanged = true;
                            }
                        }
                    }

                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }

        }
        // ---------------merge(Game item collect array) ---------------------------------
        {
            try {
                String punishedItems = null;
                // optString gives an empty string for a missing key, which
                // mergeGameItemCollectArray treats as absent local data.
                punishedItems = localObject.optString(GameCollectItem);
                AttributeValue serverValue = mValueMap.get(GameCollectItem);
                if (serverValue != null) {
                    String remoteString = serverValue.getS();
                    if (remoteString != null) {
                        // punishedItems is reused to hold the result, which is either the server
                        // string or null, and only a non-null result is written.
                        punishedItems = mergeGameItemCollectArray(remoteString, punishedItems);
                        if (punishedItems != null) {
                            localObject.put(GameCollectItem, punishedItems);
                            localChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                a_2.b().e(e);
                a_2.b().h("EpisodeSyncErrorField", GameCollectItem);
                a_2.b().d("Episode sync error in field: " + GameCollectItem);
            }
        }
        //------------------------------merge highest (int)------------------------------------------
        {
            String[] fieldName = new String[]{GameCollectItemVersion};
            for (String s : fieldName) {
                try {
                    // A missing or non-numeric local version counts as 0, and the server value
                    // also defaults to 0, so only a strictly larger server version is written.
                    int version = localObject.optInt(s, 0);
                    AttributeValue serverValue = mValueMap.get(s);
                    int serverVersion = 0;
                    if (serverValue != null) {
                        serverVersion = safeParseInt(serverValue, 0);
                    }
                    if (serverVersion > version) {
                        localObject.put(s, serverVersion);
                        localChanged = true;
                    }
                } catch (Exception e) {
                    a_2.b().e(e);
                    a_2.b().h("EpisodeSyncErrorField", s);
                    a_2.b().d("Episode sync error in field: " + s);
                    Logger.e("AWS_DDB_SYNC", "EpisodeSyncErrorField: " + s + " - " + e.getMessage());
                }
            }
        }

        // Null signals that no field changed, even when localObject was parsed successfully.
        return localChanged ? localObject.toString() : null;
    }
}
