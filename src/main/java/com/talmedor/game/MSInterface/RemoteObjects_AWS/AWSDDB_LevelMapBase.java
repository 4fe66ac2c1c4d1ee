/*
 * Merges level progress stored remotely as DynamoDB attribute values with the local JSON or string
 * copies, field by field, keeping the larger number wherever both sides hold one. The constructor
 * seeds the inherited mValueMap with one default entry per level in an inclusive range. Each merge
 * method takes the remote value and the local value and returns the merged result, or null when
 * the remote adds nothing. Malformed entries are logged and skipped instead of failing the whole
 * merge, and syncWithRemote here never asks for a remote update.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.Errors;
import unnamed.ErrorReporter;

public class AWSDDB_LevelMapBase extends AWSDDBBase {
    /**
     * Inclusive bounds of the level keys seeded by the constructor; with 1 and 3, three entries
     * are created.
     */
    protected int mStartLevel;
    protected int mEndLevel;

    public AWSDDB_LevelMapBase(int startLevel, int endLevel) {
        mStartLevel = startLevel;
        mEndLevel = endLevel;

        // One list of five numeric zeros is built once, and that same list, holding one shared
        // AttributeValue, is passed to every level entry.
        List<AttributeValue> defaultVal = new ArrayList<>(5);
        AttributeValue v = new AttributeValue().withN("0");
        for (int i = 0; i < 5; i++)
            defaultVal.add(v);
        // Inclusive loop: each level from startLevel to endLevel gets a default entry under the
        // key Errors.key returns for it; if startLevel exceeds endLevel nothing is added.
        for (int i = startLevel; i <= endLevel; i++)
            mValueMap.put(Errors.key(i, "level"), new AttributeValue().withL(defaultVal));
    }

    /*
     *  返回值为是否需要更新远程，null则是不需要。
     */
    @Override
    public String syncWithRemote(String awsKey) {
        // Always null in this class, so by the contract above no remote update is ever requested
        // from here.
        return null;
    }

    /**
     * Takes the larger value at each index. Only indexes present locally are compared, so remote
     * entries past the local length are ignored, and a remote entry safeParseInt cannot read
     * counts as 0. The local array is updated in place and returned only if some slot grew: local
     * [3,1] with remote [2,4,5] becomes [3,4], while remote [1,1] gives null.
     */
    public JSONArray mergeLevel(List<AttributeValue> remoteLevel, JSONArray json) throws JSONException {
        if (isEmptyList(remoteLevel)) {
            return null;
        }

        //本地为空远端不为空，使用远端
        if (isEmptyList(json)) {
            return convert2JsonIntArray(remoteLevel);
        }

        boolean needUpdate = false;
        for (int i = 0; i < json.length(); i++) {
            int level = json.optInt(i);
            // An index beyond the remote list counts as remote 0, so it can never replace the
            // local value.
            int remoteCurrentLevel = i < remoteLevel.size() ? safeParseInt(remoteLevel.get(i), 0) : 0;

            if (remoteCurrentLevel > level) {
                json.put(i, remoteCurrentLevel);
                needUpdate = true;
            }
        }

        if (needUpdate)
            return json;
        else
            return null;
    }

    /**
     * Merges entries of the form first-second-third. An entry takes its remote value only when the
     * first numbers match, neither later number drops and at least one grows. Local 0-0-1 with
     * remote 0-2-3 takes the remote value, but local 0-3-0 with remote 0-2-3 is kept because the
     * second number would drop, and remote 1-2-3 never replaces 0-0-1.
     */
    public JSONArray mergeChallengeLevel(List<AttributeValue> remoteLevel, JSONArray json) throws JSONException {
        if (isEmptyList(remoteLevel)) {
            return null;
        }

        //本地为空远端不为空，使用远端
        if (isEmptyList(json)) {
            return convert2JsonStringArray(remoteLevel);
        }

        //远端数据如果是0-2-3,本地数据如果是0-0-1,该项使用远端数据，其余项保留本地，无变化返回null
        //格式错误直接返回null
        if (remoteLevel.size() != json.length() || remoteLevel.size() <= 1) {
            // The arrays must align index by index, so differing lengths, or a single entry, end
            // the merge with null.
            return null;
        }

        int remoteLevelSize = remoteLevel.size();
        // Stays null until the first replacement, so the caller's array is never modified and an
        // unchanged merge returns null.
        JSONArray newJsonArray = null;
        for (int i = 0; i < remoteLevelSize; i++) {
            try {
                String remoteValue = remoteLevel.get(i).getS();
                String localValue = json.get(i).toString();

                if (remoteValue.equals(localValue)) {
                    continue;
                }

                //格式错误跳过该项
                String[] remoteValueSplit = remoteValue.split("-");
                // An entry with fewer than three dash-separated parts cannot be compared; parts
                // beyond the third are ignored.
                if (remoteValueSplit.length < 3) {
                    continue;
                }

                int remoteNum = Integer.parseInt(remoteValueSplit[0]);
                int remoteDiffNum = Integer.parseInt(remoteValueSplit[1]);
                int remoteMarkNum = Integer.parseInt(remoteValueSplit[2]);

                String[] localValueSplit = localValue.split("-");
                if (localValueSplit.length < 3) {
                    continue;
                }

                int localNum = Integer.parseInt(localValueSplit[0]);
                int localDiffNum = Integer.parseInt(localValueSplit[1]);
                int localMarkNum = Integer.parseInt(localValueSplit[2]);

                //如果第一个数相同比较后面的数字
                if (remoteNum == localNum && (remoteDiffNum > localDiffNum || remoteMarkNum > localMarkNum)
                        && remoteDiffNum >= localDiffNum && remoteMarkNum >= localMarkNum) {
                    // Copies the whole local array the first time a slot changes, so later
                    // replacements go into the same copy.
                    if (newJsonArray == null) {
                        newJsonArray = new JSONArray();
                        for (int j = 0; j < json.length(); j++) {
                            newJsonArray.put(json.get(j));
                        }
                    }
                    newJsonArray.put(i, remoteValue);
                }
            } catch (NumberFormatException e) {
                // A non-numeric part skips only this index; the loop carries on with the next one.
                ErrorReporter.getInstance().logException(e);
                ErrorReporter.getInstance().logError("LevelMapBaseMergeError", "mergeChallengeLevel_index:" + i);
                Logger.e("AWS_DDB_SYNC", "mergeChallengeLevel parse error at index " + i + " - " + e.getMessage());
            }
        }

        return newJsonArray;
    }

    /**
     * Keeps the larger num for each id and adds ids found only remotely: local 5-2,7-1 with remote
     * 5-4,9-1 gives 5-4, 7-1 and 9-1. The result is rebuilt from a HashMap, so entry order is not
     * kept, and local entries that fail to parse are left out of it.
     */
    public JSONArray mergeIdNumArray(List<AttributeValue> remoteArray, JSONArray localArray) throws JSONException {

        if (isEmptyList(remoteArray)) {
            // remote为空, 啥都不用做
            return null;
        }

        if (isEmptyList(localArray)) {
            // local数据为空
            // 远端有的用远端的
            return convert2JsonStringArray(remoteArray);
        }

        // 判断是否需要更新
        boolean needUpdateRemote = false;

        // 用于记录id对应的num
        HashMap<Integer, Integer> id2NumMap = new HashMap<>();

        // local field是id-num
        for (int i = 0; i < localArray.length(); i++) {
            String key_json = localArray.getString(i);
            // A string shorter than three characters cannot hold an id, a separator and a num, so
            // it is skipped.
            if (key_json == null || key_json.length() < 3) {
                continue;
            }
            String[] key_json_vals = key_json.split("-");
            // Only exactly two parts are accepted; a negative id such as -1-5 splits into three
            // parts and is skipped.
            if (key_json_vals.length == 2) {
                try {
                    int id = Integer.parseInt(key_json_vals[0]);
                    int num = Integer.parseInt(key_json_vals[1]);
                    id2NumMap.put(id, num);
                } catch (NumberFormatException e) {
                    ErrorReporter.getInstance().logException(e);
                    ErrorReporter.getInstance().logError("LevelMapBaseMergeError", "mergeIdNumArray_local:" + key_json);
                    Logger.e("AWS_DDB_SYNC", "mergeIdNumArray local parse error: " + key_json + " - " + e.getMessage());
                    continue;
                }
            }
        }

        // 比较数据,取大
        for (int i = 0; i < remoteArray.size(); i++) {
            AttributeValue remoteValue = remoteArray.get(i);
            String key_json = remoteValue.getS();
            if (key_json == null || key_json.length() <= 2)
                continue;
            String[] key_json_vals = key_json.split("-");
            if (key_json_vals.length == 2) {
                try {
                    int id = Integer.parseInt(key_json_vals[0]);
                    int num = Integer.parseInt(key_json_vals[1]);

                    // A remote num equal to or below the local one changes nothing, so identical
                    // lists end with null.
                    if (id2NumMap.containsKey(id)) {
                        int localNum = id2NumMap.get(id);
                        // remote num 大过local
                        if (num > localNum) {
                            id2NumMap.put(id, num);
                            needUpdateRemote = true;
                        }
                    } else {
                        id2NumMap.put(id, num);
                        needUpdateRemote = true;
                    }
                } catch (NumberFormatException e) {
                    ErrorReporter.getInstance().logException(e);
                    ErrorReporter.getInstance().logError("LevelMapBaseMergeError", "mergeIdNumArray_remote:" + key_json);
                    Logger.e("AWS_DDB_SYNC", "mergeIdNumArray remote parse error: " + key_json + " - " + e.getMessage());
                }
            }
        }

        // Without any remote gain the local array is already current.
        if (!needUpdateRemote)
            return null;

        // 合并数据
        JSONArray json = new JSONArray();
        for (Map.Entry<Integer, Integer> entry : id2NumMap.entrySet()) {
            Integer id = entry.getKey();
            Integer num = entry.getValue();
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            json.put(String.format(Locale.ENGLISH, "%d-%d", id, num));
        }
        return json;
    }

    // 待领取状态更新
    public String mergeMissionClaimInfo(String remote, String local) {

        // Merges semicolon-separated id-stage pairs such as 1-2;3-0;, keeping the highest stage
        // per mission id. A string of one character or less counts as empty: an empty remote gives
        // null, an empty local takes the remote string as it is, and identical strings give null.
        if (remote == null || remote.length() <= 1) {
            // remote无数据,啥都不用做
            return null;
        }

        if (local == null || local.length() <= 1) {
            // 本地无数据,更新本地
            return remote;
        }

        if (remote.equals(local)) {
            // 数据一致
            return null;
        }

        // 构建local数据
        HashMap<Integer, Integer> local_map = new HashMap<>();
        // Pieces that are not exactly id-stage, including empty ones, are skipped; a later
        // duplicate id overwrites an earlier one.
        String[] locals = local.split(";");
        if (locals.length > 0) {
            for (String s_local : locals) {
                String[] info = s_local.split("-");
                if (info.length == 2) {
                    try {
                        int missionId = Integer.parseInt(info[0]);
                        int missionStage = Integer.parseInt(info[1]);

                        local_map.put(missionId, missionStage);
                    } catch (NumberFormatException e) {
                        ErrorReporter.getInstance().logException(e);
                        ErrorReporter.getInstance().logError("LevelMapBaseMergeError", "mergeMissionClaimInfo_local:" + s_local);
                        Logger.e("AWS_DDB_SYNC", "mergeMissionClaimInfo local parse error: " + s_local + " - " + e.getMessage());
                        continue;
                    }
                }
            }
        }

        // 比较remote数据
        if (local_map.size() > 0) {
            // Entered only when at least one local pair parsed; if none did, the method ends with
            // null.
            boolean needUpdate = false;
            String[] remotes = remote.split(";");
            if (remotes.length > 0) {
                for (String s_remote : remotes) {
                    String[] info = s_remote.split("-");
                    if (info.length == 2) {
                        try {
                            Integer missionId = Integer.parseInt(info[0]);
                            Integer missionStage = Integer.parseInt(info[1]);

                            // A remote mission that is missing locally or has a higher stage is
                            // taken: local 1-2;3-0 with remote 1-1;3-2;4-0 merges to stages 1:2,
                            // 3:2 and 4:0.
                            if (!local_map.containsKey(missionId) || local_map.get(missionId) < missionStage) {
                                local_map.put(missionId, missionStage);
                                needUpdate = true;
                            }
                        } catch (NumberFormatException e) {
                            ErrorReporter.getInstance().logException(e);
                            ErrorReporter.getInstance().logError("LevelMapBaseMergeError", "mergeMissionClaimInfo_remote:" + s_remote);
                            Logger.e("AWS_DDB_SYNC", "mergeMissionClaimInfo remote parse error: " + s_remote + " - " + e.getMessage());
                            continue;
                        }
                    }
                }
            }

            if (needUpdate) {
                // 合并local map
                StringBuilder builder = new StringBuilder();
                // Each pair is written with a trailing semicolon, in HashMap iteration order
                // rather than input order; split drops the trailing empty piece when this string
                // is parsed again.
                for (HashMap.Entry<Integer, Integer> entry : local_map.entrySet()) {
                    Integer id = entry.getKey();
                    Integer stage = entry.getValue();
                    builder.append(id);
                    builder.append("-");
                    builder.append(stage);
                    builder.append(";");
                }
                return builder.toString();
            }
        }

        // No remote stage exceeded the local ones, so the local string stands.
        return null;
    }
}
