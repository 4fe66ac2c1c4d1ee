/*
 * Builds a default attribute map for a span of levels and a set of map numbers, then merges those
 * local values into a cloud JSON document. The constructor fills the inherited mValueMap with a
 * five-entry zero list per level and zero or "#"-based defaults for each map's fields.
 * syncWithRemote later reads the same keys back from mValueMap, so keys written in one place and
 * read in the other must stay in step. Merging of each field kind is handed to inherited helpers,
 * and a field counts as changed whenever its helper returns non-null.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Errors;
import unnamed.AttributeWriter;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;

public class AWSDDB_CombineLevelMap extends AWSDDB_LevelMapBase{
    /**
     * Map numbers whose per-map fields are seeded and merged; a duplicate number just rewrites the
     * same keys.
     */
    protected List<Integer> mContainMap;
    /**
     * Inclusive level bounds: start 1 and end 3 cover levels 1, 2 and 3, and no level is covered
     * when start exceeds end.
     */
    protected int mStartLevel;
    protected int mEndLevel;

    public AWSDDB_CombineLevelMap(Integer[] containMap, int startLevel, int endLevel) {
        super(startLevel, endLevel);
        // Arrays.asList gives a fixed-size view backed by the caller's array, so later writes to
        // that array show here, and add or remove throw.
        mContainMap = Arrays.asList(containMap);
        mStartLevel = startLevel;
        mEndLevel = endLevel;

        // every level entry shares the same default list of zeros
        AttributeValue value = new AttributeValue().withN("0");
        // Every level list holds five entries, all pointing at the one zero AttributeValue built
        // above.
        final int eventDataSize = 5;
        List<AttributeValue> eventData = new ArrayList<>();
        for (int j = 0; j < eventDataSize; j++) {
            eventData.add(value);
        }
        for (int i = mStartLevel; i <= mEndLevel; i++) {
            mValueMap.put(Errors.withPrefix(i, "level"), new AttributeValue().withL(eventData));
        }

        for (int i = 0; i < mContainMap.size(); i++) {
            Integer level = mContainMap.get(i);
            // Smile and tips start as numeric zero; the other fields start from the "#" value,
            // with the mission-reward field written through putAttributeValue instead of as a
            // list.
            AttributeWriter.putNumber("0", String.format("map%d_smile", level), mValueMap);
            AttributeWriter.putNumber("0", String.format("map%d_tips", level), mValueMap);
            mValueMap.put(String.format("map%d_madeFoods", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
            mValueMap.put(String.format("map%d_serveCustomers", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
            mValueMap.put(String.format("map%d_consumeOrganics", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
            mValueMap.put(String.format("map%d_consumeProps", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
            mValueMap.put(String.format("map%d_usedMaterials", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
            CommonUtils.putAttributeValue("#", String.format("map%d_claimedMissionReward", level), mValueMap);
            mValueMap.put(String.format("map%d_challengeLevelInfo", level), new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        }
    }

    /**
     * Parses cloudStr, merges each local field into it, and returns the updated JSON text. It
     * returns null when nothing changed or when parsing failed, since json then stays null and
     * modified stays false. Each field has its own try block, so a failing field is reported by
     * name under a custom key and the loop goes on with the next one.
     */
    @Override
    public String syncWithRemote(String cloudStr) {
        String errorField;
        boolean modified = false;
        JSONObject json = null;

        try {
            // The timer covers both the parse and the whole compare, which is logged at the end.
            final long start = System.currentTimeMillis();
            json = new JSONObject(cloudStr);
            Logger.d("AWSDDB", getClass().getSimpleName() + " convert Json cost:" + (System.currentTimeMillis() - start) + " Millis");

            for (int i = mStartLevel; i <= mEndLevel; i++) {
                errorField = "level" + i;
                try {
                    // optJSONArray yields null when the cloud key is missing or not an array, and
                    // that null goes to mergeLevel as is; a level absent from mValueMap is
                    // skipped.
                    JSONArray jsonData = json.optJSONArray(errorField);
                    AttributeValue val = mValueMap.get(errorField);
                    if (val != null) {
                        JSONArray cloudData = mergeLevel(val.getL(), jsonData);
                        if (cloudData != null) {
                            modified = true;
                            json.put(errorField, cloudData);
                        }
                    }
                } catch (Exception e) {
                    errorField = "level" + i;
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncErrorField", errorField);
                    Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncErrorField: " + errorField + " - " +  e.getMessage());
                }
            }

            for (Integer level : mContainMap) {
                String[] strKeys = new String[]{"smile","tips"};
                for (String key : strKeys) {
                    try {
                        errorField = String.format("map%d_%s", level, key);
                        // Keeps the larger value: local 7 against cloud 5 writes 7 into json,
                        // while local 3 against cloud 5 leaves 5. A missing cloud key or a missing
                        // local key each count as 0.
                        int jsonSmile = json.optInt(errorField, 0);
                        AttributeValue val = mValueMap.get(errorField);
                        int remoteSmile = val != null ? safeParseInt(val, 0) : 0;
                        if(remoteSmile > jsonSmile){
                            json.put(errorField, remoteSmile);
                            modified = true;
                        }
                    } catch (Exception e) {
                        errorField = String.format("map%d_%s", level, key);
                        ErrorReporter.getInstance().recordException(e);
                        ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncErrorField", errorField);
                        Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncErrorField: " + errorField + " - " +  e.getMessage());
                    }
                }

                String[] idNumArrayKeys = {"madeFoods", "serveCustomers", "consumeOrganics", "consumeProps", "usedMaterials"};
                for (String key : idNumArrayKeys) {
                    try {
                        errorField = String.format("map%d_%s", level, key);
                        AttributeValue val = mValueMap.get(errorField);
                        // Unlike the level and mission-reward fields, a missing local key is not
                        // skipped here; the merge receives a null list.
                        JSONArray cloudData = mergeIdNumArray(val != null ? val.getL() : null, json.optJSONArray(errorField));
                        if (cloudData != null){
                            modified = true;
                            json.put(errorField, cloudData);
                        }
                    } catch (Exception e) {
                        errorField = String.format("map%d_%s", level, key);
                        ErrorReporter.getInstance().recordException(e);
                        ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncErrorField", errorField);
                        Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncErrorField: " + errorField + " - " +  e.getMessage());
                    }
                }

                try {
                    errorField = String.format("map%d_claimedMissionReward", level);
                    AttributeValue val = mValueMap.get(errorField);
                    if (val != null) {
                        // Skipped when no local value exists; the local value is read with getS
                        // and the cloud one with optString, so both reach the merge as text.
                        String cloudData = mergeMissionClaimInfo(val.getS(), json.optString(errorField));
                        if (cloudData != null){
                            modified = true;
                            json.put(errorField, cloudData);
                        }
                    }
                } catch (Exception e) {
                    errorField = String.format("map%d_claimedMissionReward", level);
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncErrorField", errorField);
                    Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncErrorField: " + errorField + " - " +  e.getMessage());
                }

                try {
                    errorField = String.format("map%d_challengeLevelInfo", level);
                    AttributeValue val = mValueMap.get(errorField);
                    // Both a missing key and a value without a list reach the merge as null.
                    JSONArray cloudData = mergeChallengeLevel(val != null && val.getL() != null ? val.getL() : null, json.optJSONArray(errorField));
                    if (cloudData != null){
                        modified = true;
                        json.put(errorField, cloudData);
                    }
                } catch (Exception e) {
                    errorField = String.format("map%d_challengeLevelInfo", level);
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncErrorField", errorField);
                    Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncErrorField: " + errorField + " - " +  e.getMessage());
                }
            }
            Logger.d("AWSDDB", getClass().getSimpleName() + " compare total cost:" + (System.currentTimeMillis() - start) + " Millis\n");
        } catch (JSONException e) {
            ErrorReporter.getInstance().recordException(e);
            ErrorReporter.getInstance().setCustomKey("CombineLevelMapSyncError", "JSON_PARSE_FAILED");
            Logger.e("AWS_DDB_SYNC", "CombineLevelMapSyncError: JSON_PARSE_FAILED - " +  e.getMessage());
        }
        // json is only null here when parsing failed, and then modified is still false, so
        // toString is never called on null.
        return modified ? json.toString() : null;
    }
}
