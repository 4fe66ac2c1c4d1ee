/*
 * Merges level progress and player counters held in mValueMap into a JSON document passed in as a
 * string, and returns the updated JSON only when something changed. The constructor adds default
 * entries to mValueMap for each non-level attribute that syncWithRemote later reads. The level
 * range itself is kept by AWSDDB_LevelMapBase. syncWithRemote parses the string once, then handles
 * the level attributes and five groups of named fields. Each group has its own merge rule and its
 * own try block, so a bad field is reported and skipped while the rest still sync.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.List;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeWriter;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;

public class AWSDDB_LevelMap extends AWSDDB_LevelMapBase
{
    public AWSDDB_LevelMap(int startLevel, int endLevel)
    {
        super(startLevel, endLevel);

        // List attributes are stored directly with mValueMap.put. The three counters go through
        // AttributeWriter.putNumber with "0". claimedMissionReward goes through
        // CommonUtils.putAttributeValue, which matches the getS read in syncWithRemote.
        mValueMap.put("helpFriends", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        AttributeWriter.putNumber("0", "smile", mValueMap);
        AttributeWriter.putNumber("0", "tips", mValueMap);
        mValueMap.put("madeFoods", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("serveCustomers", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("consumeOrganics", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("consumeProps", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("usedMaterials", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        CommonUtils.putAttributeValue("#", "claimedMissionReward", mValueMap);
        AttributeWriter.putNumber("0", "fixFoodAvgCount", mValueMap);
        mValueMap.put("barrierUseStar", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("challengeLevelInfo", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
    }

    /**
     * Returns the rewritten JSON string when at least one field was changed. Returns null when
     * nothing changed or when the input could not be parsed, so callers cannot tell these two
     * cases apart from the result.
     */
    @Override
    public String syncWithRemote(String remoteData)
    {
        boolean hasUpdate = false;

        JSONObject remoteObj = null;
        try
        {
            String classSimpleName = getClass().getSimpleName();
            // One start time serves both debug timing logs, so the second log reports the total
            // cost, parsing included.
            long timeStart = System.currentTimeMillis();

            remoteObj = new JSONObject(remoteData);

            Logger.d("AWSDDB", classSimpleName + " convert Json cost:" + (System.currentTimeMillis() - timeStart) + " Millis");

            // Both bounds are inclusive. A 346 to 390 range visits 45 attributes, level346 through
            // level390. A level with no entry in mValueMap leaves its JSON entry as it is.
            for (int levelID = mStartLevel; levelID <= mEndLevel; ++levelID)
            {
                String attrName = null;

                try
                {
                    attrName = "level" + levelID;
                    JSONArray localLevelMapDat = remoteObj.optJSONArray(attrName);
                    AttributeValue localAttrData = mValueMap.get(attrName);
                    if (localAttrData != null)
                    {
                        List<AttributeValue> remoteAttrDat = localAttrData.getL();
                        // A null result from mergeLevel counts as no change. Only a non-null array
                        // replaces the JSON entry and sets hasUpdate.
                        JSONArray mergedData = mergeLevel(remoteAttrDat, localLevelMapDat);
                        if (mergedData != null)
                        {
                            remoteObj.put(attrName, mergedData);
                            hasUpdate = true;
                        }
                    }
                }
                catch (Exception e)
                {
                    // The failing attribute name is recorded as a custom key, so the report shows
                    // which field broke. The loop then goes on to the next field.
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                    Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
                }
            }

            {
            String[] attrNames = new String[]{"smile", "tips", "fixFoodAvgCount"};
            for (int i = 0; i < attrNames.length; ++i)
            {
                String attrName = attrNames[i];

                try
                {
                    // A field missing from the JSON counts as 0, and safeParseInt also falls back
                    // to 0, so both sides of the comparison are plain ints.
                    int localValue = remoteObj.optInt(attrName, 0);
                    int remoteValue = 0;
                    AttributeValue remoteAttrDat = mValueMap.get(attrName);
                    if (remoteAttrDat != null)
                    {
                        remoteValue = safeParseInt(remoteAttrDat, 0);
                    }

                    // The larger value wins. If the JSON has tips 5 and the stored value is 8, the
                    // code writes 8. A stored 3 leaves the 5 alone, and equal values change
                    // nothing.
                    if (remoteValue > localValue)
                    {
                        remoteObj.put(attrName, remoteValue);
                        hasUpdate = true;
                    }
                }
                catch (Exception e)
                {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                    Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
                }
            }
            }

            {
            String[] attrNames = new String[]{"madeFoods", "serveCustomers", "consumeOrganics", "consumeProps", "usedMaterials"};
            for (int i = 0; i < attrNames.length; ++i)
            {
                String attrName = attrNames[i];

                try
                {
                    AttributeValue attrDat = mValueMap.get(attrName);
                    List<AttributeValue> remoteArray = null;
                    if (attrDat != null)
                    {
                        remoteArray = attrDat.getL();
                    }
                    // When the attribute is absent, a null list goes to mergeIdNumArray, and a
                    // missing JSON array arrives as null from optJSONArray. Both cases are handled
                    // inside that method. A null result means no change.
                    JSONArray mergedData = mergeIdNumArray(remoteArray, remoteObj.optJSONArray(attrName));
                    if (mergedData != null)
                    {
                        remoteObj.put(attrName, mergedData);
                        hasUpdate = true;
                    }
                }
                catch (Exception e)
                {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                    Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
                }
            }
            }

            {
            String attrName = "claimedMissionReward";

            try
            {
                AttributeValue attrDat = mValueMap.get(attrName);

                if (attrDat != null)
                {
                    String remoteMissionStr = attrDat.getS();
                    String localMissionStr = remoteObj.optString(attrName);

                    // A stored string of zero or one character is skipped, and the JSON value
                    // stays as it was.
                    if (remoteMissionStr != null && remoteMissionStr.length() > 1)
                    {
                        String mergedData = mergeMissionClaimInfo(remoteMissionStr, localMissionStr);
                        if (mergedData != null)
                        {
                            remoteObj.put(attrName, mergedData);
                            hasUpdate = true;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                ErrorReporter.getInstance().recordException(e);
                ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
            }
            }

            {
            String attrName = "barrierUseStar";

            try
            {
                AttributeValue attrDat = mValueMap.get(attrName);

                if (attrDat != null)
                {
                    List<AttributeValue> remoteArray = attrDat.getL();
                    JSONArray localBarrierArray = remoteObj.optJSONArray(attrName);

                    // The JSON entry is replaced only when the stored list is longer than the JSON
                    // array, or when the JSON has no array. For example, three stored entries
                    // against two in the JSON overwrite it, while two against two do not.
                    if (remoteArray != null && (localBarrierArray == null || remoteArray.size() > localBarrierArray.length()))
                    {
                        AttributeValue oneItem = remoteArray.get(0);
                        String remoteBarrierStr = oneItem.getS();

                        // The first element alone decides. If it is not a string of two or more
                        // characters, the whole list is left unmerged.
                        if (remoteBarrierStr != null && remoteBarrierStr.length() > 1)
                        {
                            // if new value from remote is a String List, it can't merge, just overwrite it
                            JSONArray barrierArray = new JSONArray();
                            for (int i = 0; i < remoteArray.size(); ++i)
                            {
                                AttributeValue item = remoteArray.get(i);
                                String strItem = item.getS();
                                // Items that are not strings are dropped, so the written array can
                                // be shorter than the stored list.
                                if (strItem != null)
                                {
                                    barrierArray.put(strItem);
                                }
                            }
                            remoteObj.put(attrName, barrierArray);
                            hasUpdate = true;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                ErrorReporter.getInstance().recordException(e);
                ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
            }
            }

            {
            String attrName = "challengeLevelInfo";

            try
            {
                JSONArray localArray = remoteObj.optJSONArray(attrName);

                AttributeValue attrDat = mValueMap.get(attrName);
                if (attrDat != null)
                {
                    List<AttributeValue> remoteArray = attrDat.getL();
                    // The JSON array is passed even when it is missing and therefore null. A null
                    // result leaves the JSON entry unchanged.
                    JSONArray mergedArray = mergeChallengeLevel(remoteArray, localArray);
                    if (mergedArray != null)
                    {
                        remoteObj.put(attrName, mergedArray);
                        hasUpdate = true;
                    }
                }
            }
            catch (Exception e)
            {
                ErrorReporter.getInstance().recordException(e);
                ErrorReporter.getInstance().setCustomKey("LevelMapSyncErrorField", attrName);
                Logger.e("AWS_DDB_SYNC", "LevelMapSyncErrorField: " + attrName + " - " + e.getMessage());
            }
            }

            // This reports the time from before parsing through the last field group.
            Logger.d("AWSDDB", classSimpleName + " compare total cost:" + (System.currentTimeMillis() - timeStart) + " Millis\n");
        }
        catch (JSONException e)
        {
            // Reached when the input string is not valid JSON. In that case remoteObj stays null
            // and hasUpdate stays false, so the method returns null without using remoteObj.
            ErrorReporter.getInstance().recordException(e);
            ErrorReporter.getInstance().setCustomKey("LevelMapSyncError", "JSON_PARSE_FAILED");
            Logger.e("AWS_DDB_SYNC", "LevelMapSyncError: JSON_PARSE_FAILED - " + e.getMessage());
        }

        if (hasUpdate)
        {
            // The whole document is serialized, including every field this method never touched.
            return remoteObj.toString();
        }

        return null;
    }

}
