/*
 * Holds a player's game save as named attributes of a DynamoDB item and merges the remote copy
 * into the local JSON save field by field. The constructor binds each attribute name to a final
 * field and puts a starting number, string or list for most of them into the inherited mValueMap.
 * setRemoteJSONString, setWithJSONString and setWithValueMap filter the eight currency keys before
 * passing data to the base class: remote currencies that are absent are dropped, and local ones
 * that are not non-negative integers are left out of the upload. syncWithRemote then treats
 * mValueMap as the remote side and applies a per-field rule (larger number, longer list, later day
 * stamp, union of records, earliest first-open value) to a JSONObject parsed from the local
 * string. It returns the merged JSON only when some rule changed it. Currency problems are logged
 * and reported at most once per key and outcome through the shared mReportedCurrencyIssues set.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.talmedor.game.MSInterface.MSSysUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InvitedFriendRecord;
import unnamed.SweepstakesRecord;
import unnamed.DailyTaskRecord;
import unnamed.AttributeWriter;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;

/**
 * Game-save record on top of AWSDDBBase. The String fields below hold attribute names, not game
 * data; the values themselves are kept in mValueMap and compared against a local JSON object in
 * syncWithRemote.
 */
public class AWSDDB_GameRecord extends AWSDDBBase {

    /**
     * Each final String field is assigned once in the constructor to the attribute name equal to
     * its own identifier, and that name is the key used both in mValueMap and in the local JSON
     * object.
     */
    private final String cashNum;
    private final String coinNum;
    private final String centNum;
    private final String medalNum;
    private final String ticketNum;
    private final String ticketShardNum;
    private final String clothingVoucher;
    private final String petVoucher;
    private final String barrierStar;
    private final String energyUpperLimit;
    private final String energyFreeTime;
    private final String extendGameCount;
    private final String extendGameDay;
    private final String receiveIngredientLimit;
    private final String openLevel;
    private final String selectedCloth;
    private final String ownClothes;
    private final String lastStartupDayStamp;
    private final String dailyStartupDay;
    private final String firstOpenTime;
    private final String firstOpenVersion;
    /**
     * Names of the per-item attributes; the constructor sets each one to the number 0 in
     * mValueMap, and syncWithRemote applies no merge rule to them.
     */
    private final String[] itemPropList;
    private final String vanishingItemInfo;
    private final String reachBarrierLevel;
    private final String reachBarrierTime;
    private final String boughtStarterPack;
    private final String boughtStarterPack2;
    private final String challengeFreeTimes;
    private final String challengeDayStamp;
    private final String spinTimes;
    private final String spinStamp;
    private final String watchTimes;
    private final String watchStamp;
    private final String shareRecord;
    private final String updateVersionCode;
    private final String skipTransportCW;
    private final String removeAds;
    private final String GetFreeEnergy;
    private final String GetFreeEnergy_30M;
    private final String CurrentMapType;
    private final String inviterId;
    private final String invitedFriends;
    private final String invitedFriends2;
    private final String filteredInvitedFriends;
    private final String sweepstakesResult;
    private final String takeInviteRewardList;
    private final String inviteDrawInfo;
    private final String IAPRecordList;
    private final String ModifyCoinList;
    private final String ModifyCashList;
    private final String ModifyCentList;
    private final String ModifyTicketList;
    private final String ModifyMedalList;
    private final String RecordLevelScore;

    private final String levelPack;
    private final String memberSaleTime;
    private final String memberValidTime;
    private final String memberClaimFreeEnergyDay;
    private final String memberExcuteFreeSpin;
    private final String memberMonthlyTicketList;

    private final String levelVideoBonus;
    private final String freeContinue;
    private final String levelDayFailureTimes;
    private final String launchDay;
    private final String rushLevelTimeInfo;
    private final String GetFreeEnergy_10M;
    private final String purchaseTimes;
    private final String LoginBonus;
    private final String readCovidLetter;
    private final String readBackLetter;
    private final String ExternalRecoveryMap;
    private final String ClaimUnlockMapBonusInfo;
    private final String SetupNewlyCWRecord;
    private final String remindCovidLetter;
    private final String remindSkipMixMap;
    private final String noticeReadRecord;
    private final String TodayPlayLevelTimes;
    private final String videoForPropDebrisTimes;
    private final String videoForCentTimes;
    private final String dailyTaskPgs;
    private final String dailyTaskDayRewards;
    private final String dailyTaskList;
    private final String dailyTaskRefreshTimes;
    private final String checkinDayInfo;
    private final String checkinClaimInfo;
    private final String cashSalePackInfo;
    private final String cashSalePackItems;

    private final String AchProgressArray;
    private final String AchSocialFriends;
    private final String AchSwitchClothes;
    private final String AchRecipeFoods;
    private final String AchDailyProfit;

    /**
     * The eight currency attributes with stricter handling than other fields: they are dropped
     * when a remote copy lacks them, left out of an upload when not an integer between 0 and
     * Integer.MAX_VALUE, and copied from remote only when the local JSON has no entry at all.
     */
    private static final String[] CURRENCY_KEYS = {
            "cashNum", "coinNum", "centNum", "medalNum",
            "ticketNum", "ticketShardNum", "clothingVoucher", "petVoucher"
    };
    /**
     * Entries of the form "key:result" that have already been logged and reported, so each
     * combination such as "coinNum:restored" is sent once for the life of this object; only
     * reportCurrencyIssue touches it, under the object lock.
     */
    private final Set<String> mReportedCurrencyIssues = new HashSet<>();

    /**
     * Gives a new record starting values so a fresh item already carries most keys: numeric
     * attributes get "0" through putNumberDefault, text attributes get "#" through
     * putAttributeValue, and list attributes get a one-element list, either of "#" or of a number.
     */
    public AWSDDB_GameRecord() {
        // Standard Attribute
        this.cashNum = "cashNum";
        AttributeWriter.putNumberDefault ("0", cashNum, mValueMap);

        this.coinNum = "coinNum";
        AttributeWriter.putNumberDefault ("0", coinNum, mValueMap);

        this.centNum = "centNum";
        AttributeWriter.putNumberDefault ("0", centNum, mValueMap);

        this.medalNum = "medalNum";
        AttributeWriter.putNumberDefault ("0", medalNum, mValueMap);

        this.ticketNum = "ticketNum";
        AttributeWriter.putNumberDefault ("0", ticketNum, mValueMap);

        this.ticketShardNum = "ticketShardNum";
        AttributeWriter.putNumberDefault ("0", ticketShardNum, mValueMap);

        this.clothingVoucher = "clothingVoucher";
        AttributeWriter.putNumberDefault ("0", clothingVoucher, mValueMap);

        this.petVoucher = "petVoucher";
        AttributeWriter.putNumberDefault ("0", petVoucher, mValueMap);

        this.barrierStar = "barrierStar";
        AttributeWriter.putNumberDefault ("0", barrierStar, mValueMap);

        this.energyUpperLimit = "energyUpperLimit";
        AttributeWriter.putNumberDefault ("0", energyUpperLimit, mValueMap);

        this.energyFreeTime = "energyFreeTime";
        AttributeWriter.putNumberDefault ("0", energyFreeTime, mValueMap);

        this.extendGameCount = "extendGameCount";
        AttributeWriter.putNumberDefault ("0", extendGameCount, mValueMap);

        this.extendGameDay = "extendGameDay";
        AttributeWriter.putNumberDefault ("0", extendGameDay, mValueMap);

        this.receiveIngredientLimit = "receiveIngredientLimit";
        AttributeWriter.putNumberDefault ("0", receiveIngredientLimit, mValueMap);

        this.openLevel = "openLevel";
        AttributeWriter.putNumberDefault ("0", openLevel, mValueMap);

        this.selectedCloth = "selectedCloth";
        AttributeWriter.putNumberDefault ("0", selectedCloth, mValueMap);

        this.ownClothes = "ownClothes";
        // ownClothes starts as a list holding the number 0, the integer-list shape that the
        // ownClothes merge in syncWithRemote reads through safeParseInt.
        mValueMap.put(ownClothes, new AttributeValue().withL(new AttributeValue().withN("0")));

        this.lastStartupDayStamp = "lastStartupDayStamp";
        AttributeWriter.putNumberDefault ("0", lastStartupDayStamp, mValueMap);

        this.dailyStartupDay = "dailyStartupDay";
        AttributeWriter.putNumberDefault ("0", dailyStartupDay, mValueMap);

        this.firstOpenTime = "firstOpenTime";
        AttributeWriter.putNumberDefault ("0", firstOpenTime, mValueMap);

        this.firstOpenVersion = "firstOpenVersion";
        // A "#" start value is shorter than three characters, so the firstOpenVersion merge treats
        // it as empty and a real remote version string replaces it.
        CommonUtils.putAttributeValue ("#", firstOpenVersion, mValueMap);

        this.itemPropList = new String[] {
                "item_neverBurn",
                "item_instaCook",
                "item_instantDish",
                "item_magicHeart",
                "item_autoServe",
                "item_safeGuard",
                "item_doubleCoins",
                "item_allSatisfied",
                "item_debris",

                "item_neverBurnFT",
                "item_instaCookFT",
                "item_autoServeFT",
                "item_doubleCoinsFT",
                "item_safeGuardFT"
        };
        // Item attributes are put directly as number-typed values of 0 rather than through
        // putNumberDefault.
        for(String str : itemPropList) {
            mValueMap.put(str, new AttributeValue().withN("0"));
        }

        this.vanishingItemInfo = "vanishingItemInfo";

        this.reachBarrierLevel = "reachBarrierLevel";
        AttributeWriter.putNumberDefault ("0", reachBarrierLevel, mValueMap);

        this.reachBarrierTime = "reachBarrierTime";
        AttributeWriter.putNumberDefault ("0", reachBarrierTime, mValueMap);

        this.boughtStarterPack = "boughtStarterPack";
        AttributeWriter.putNumberDefault ("0", boughtStarterPack, mValueMap);

        this.boughtStarterPack2 = "boughtStarterPack2";
        AttributeWriter.putNumberDefault ("0", boughtStarterPack2, mValueMap);

        this.challengeFreeTimes = "challengeFreeTimes";
        AttributeWriter.putNumberDefault ("0", challengeFreeTimes, mValueMap);

        this.challengeDayStamp = "challengeDayStamp";
        AttributeWriter.putNumberDefault ("0", challengeDayStamp, mValueMap);

        this.spinTimes = "spinTimes";
        AttributeWriter.putNumberDefault ("0", spinTimes, mValueMap);

        this.spinStamp = "spinStamp";
        AttributeWriter.putNumberDefault ("0", spinStamp, mValueMap);

        this.watchTimes = "watchTimes";
        AttributeWriter.putNumberDefault ("0", watchTimes, mValueMap);

        this.watchStamp = "watchStamp";
        AttributeWriter.putNumberDefault ("0", watchStamp, mValueMap);

        this.shareRecord = "shareRecord";
        CommonUtils.putAttributeValue ("#", shareRecord, mValueMap);

        this.updateVersionCode = "updateVersionCode";
        AttributeWriter.putNumberDefault ("0", updateVersionCode, mValueMap);

        this.skipTransportCW = "skipTransportCW";
        // skipTransportCW starts at -1 instead of 0. In the take-the-larger rule of syncWithRemote
        // a missing local value counts as 0, so a remote -1 never replaces a local 0 or above.
        AttributeWriter.putNumberDefault ("-1", skipTransportCW, mValueMap);

        this.removeAds = "removeAds";
        AttributeWriter.putNumberDefault ("0", removeAds, mValueMap);

        this.GetFreeEnergy = "GetFreeEnergy";
        AttributeWriter.putNumberDefault ("0", GetFreeEnergy, mValueMap);

        this.GetFreeEnergy_30M = "GetFreeEnergy_30M";
        AttributeWriter.putNumberDefault ("0", GetFreeEnergy_30M, mValueMap);

        this.CurrentMapType = "CurrentMapType";
        CommonUtils.putAttributeValue ("#", CurrentMapType, mValueMap);

        this.inviterId = "inviterId";
        CommonUtils.putAttributeValue ("#", inviterId, mValueMap);

        this.invitedFriends = "invitedFriends";
        // List attributes that hold text records start as a one-element list built from "#"; the
        // list-length rules in syncWithRemote compare sizes, so this element counts as one entry.
        mValueMap.put(invitedFriends, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.invitedFriends2 = "invitedFriends2";
        mValueMap.put(invitedFriends2, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.filteredInvitedFriends = "filteredInvitedFriends";
        mValueMap.put(filteredInvitedFriends, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.sweepstakesResult = "sweepstakesResult";
        mValueMap.put(sweepstakesResult, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.takeInviteRewardList = "takeInviteRewardList";
        mValueMap.put(takeInviteRewardList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.inviteDrawInfo = "inviteDrawInfo";
        mValueMap.put(inviteDrawInfo, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.IAPRecordList = "IAPRecordList";
        mValueMap.put(IAPRecordList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ModifyCoinList = "ModifyCoinList";
        mValueMap.put(ModifyCoinList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ModifyCashList = "ModifyCashList";
        mValueMap.put(ModifyCashList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ModifyCentList = "ModifyCentList";
        mValueMap.put(ModifyCentList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ModifyTicketList = "ModifyTicketList";
        mValueMap.put(ModifyTicketList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ModifyMedalList = "ModifyMedalList";
        mValueMap.put(ModifyMedalList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.RecordLevelScore = "RecordLevelScore";
        mValueMap.put(RecordLevelScore, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));


        this.ExternalRecoveryMap = "ExternalRecoveryMap";
        mValueMap.put(ExternalRecoveryMap, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.ClaimUnlockMapBonusInfo = "ClaimUnlockMapBonusInfo";
        // ClaimUnlockMapBonusInfo starts as a list holding the number 1; the list merge in
        // syncWithRemote reads its elements with getN, so the element type must stay numeric.
        mValueMap.put(ClaimUnlockMapBonusInfo, new AttributeValue().withL(new AttributeValue().withN("1")));

        this.levelPack = "levelPack";
        mValueMap.put(vanishingItemInfo, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.memberSaleTime = "memberSaleTime";
        AttributeWriter.putNumberDefault("0", memberSaleTime, mValueMap);

        this.memberValidTime = "memberValidTime";
        AttributeWriter.putNumberDefault("0", memberValidTime, mValueMap);

        this.memberClaimFreeEnergyDay = "memberClaimFreeEnergyDay";
        AttributeWriter.putNumberDefault("0", memberClaimFreeEnergyDay, mValueMap);

        this.memberExcuteFreeSpin = "memberExcuteFreeSpin";
        AttributeWriter.putNumberDefault("0", memberExcuteFreeSpin, mValueMap);

        this.memberMonthlyTicketList = "memberMonthlyTicketList";
        // memberMonthlyTicketList starts as a list holding the number 0, read with getN by the
        // same list merge as ClaimUnlockMapBonusInfo.
        mValueMap.put(memberMonthlyTicketList,  new AttributeValue().withL(new AttributeValue().withN("0")));

        this.levelVideoBonus = "levelVideoBonus";
        CommonUtils.putAttributeValue ("#", levelVideoBonus, mValueMap);

        this.freeContinue = "freeContinue";
        CommonUtils.putAttributeValue ("#", freeContinue, mValueMap);

        this.levelDayFailureTimes = "levelDayFailureTimes";
        CommonUtils.putAttributeValue ("#", levelDayFailureTimes, mValueMap);

        this.launchDay = "launchDay";
        AttributeWriter.putNumberDefault ("0", launchDay, mValueMap);

        this.rushLevelTimeInfo = "rushLevelTimeInfo";
        CommonUtils.putAttributeValue ("#", rushLevelTimeInfo, mValueMap);

        this.GetFreeEnergy_10M = "GetFreeEnergy_10M";
        CommonUtils.putAttributeValue ("#", GetFreeEnergy_10M, mValueMap);

        this.purchaseTimes = "purchaseTimes";
        AttributeWriter.putNumberDefault ("0", purchaseTimes, mValueMap);

        this.LoginBonus = "LoginBonus";
        AttributeWriter.putNumberDefault ("0", LoginBonus, mValueMap);

        this.readCovidLetter = "readCovidLetter";
        AttributeWriter.putNumberDefault ("0", readCovidLetter, mValueMap);

        this.readBackLetter = "readBackLetter";
        AttributeWriter.putNumberDefault ("0", readBackLetter, mValueMap);

        this.SetupNewlyCWRecord = "SetupNewlyCWRecord";
        AttributeWriter.putNumberDefault ("0", SetupNewlyCWRecord, mValueMap);

        this.remindCovidLetter = "remindCovidLetter";
        AttributeWriter.putNumberDefault ("0", remindCovidLetter, mValueMap);

        this.remindSkipMixMap = "remindSkipMixMap";
        AttributeWriter.putNumberDefault ("0", remindSkipMixMap, mValueMap);

        this.noticeReadRecord = "noticeReadRecord";
        mValueMap.put(noticeReadRecord,  new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.TodayPlayLevelTimes = "TodayPlayLevelTimes";
        CommonUtils.putAttributeValue ("#", TodayPlayLevelTimes, mValueMap);

        this.videoForPropDebrisTimes = "videoForPropDebrisTimes";
        CommonUtils.putAttributeValue ("#", videoForPropDebrisTimes, mValueMap);

        this.videoForCentTimes = "videoForCentTimes";
        CommonUtils.putAttributeValue ("#", videoForCentTimes, mValueMap);

        this.dailyTaskPgs = "dailyTaskPgs";
        CommonUtils.putAttributeValue ("#", dailyTaskPgs, mValueMap);

        this.dailyTaskRefreshTimes = "dailyTaskRefreshTimes";
        CommonUtils.putAttributeValue ("#", dailyTaskRefreshTimes, mValueMap);

        this.dailyTaskList = "dailyTaskList";
        mValueMap.put(dailyTaskList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.dailyTaskDayRewards = "dailyTaskDayRewards";
        mValueMap.put(dailyTaskDayRewards, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.checkinDayInfo = "checkinDayInfo";
        CommonUtils.putAttributeValue ("#", checkinDayInfo, mValueMap);

        this.checkinClaimInfo = "checkinClaimInfo";
        CommonUtils.putAttributeValue ("#", checkinClaimInfo, mValueMap);

        this.cashSalePackInfo = "cashSalePackInfo";
        CommonUtils.putAttributeValue ("#", cashSalePackInfo, mValueMap);

        this.cashSalePackItems = "cashSalePackItems";
        CommonUtils.putAttributeValue ("#", cashSalePackItems, mValueMap);

        this.AchProgressArray = "AchProgressArray";
        mValueMap.put(AchProgressArray, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        this.AchSocialFriends = "AchSocialFriends";
        CommonUtils.putAttributeValue ("#", AchSocialFriends, mValueMap);

        this.AchSwitchClothes = "AchSwitchClothes";
        CommonUtils.putAttributeValue ("#", AchSwitchClothes, mValueMap);

        this.AchRecipeFoods = "AchRecipeFoods";
        CommonUtils.putAttributeValue ("#", AchRecipeFoods, mValueMap);

        this.AchDailyProfit = "AchDailyProfit";
        CommonUtils.putAttributeValue ("#", AchDailyProfit, mValueMap);
    }

    /**
     * Removes each currency key the incoming remote data lacks from mValueMap and mUpdateMap.
     * Without this, the constructor's "0" would remain and restoreMissingCurrencies would write 0
     * into a local save that lost the key; after removal validRemoteCurrency returns null and the
     * case is reported as remote_missing_or_invalid instead.
     */
    private void clearMissingRemoteCurrencies(Set<String> remoteKeys) {
        for (String key : CURRENCY_KEYS) {
            if (!remoteKeys.contains(key)) {
                mValueMap.remove(key);
                mUpdateMap.remove(key);
            }
        }
    }

    /**
     * Merges a comma-separated set of values from remote into local. Both sides are split on
     * commas, empty items and duplicates are dropped, the union is sorted and joined back.
     * Example: remote "a,c" and local "b,a" give "a,b,c", which differs from local, so local is
     * replaced and true is returned. A remote value that is "#", absent or not string-typed
     * changes nothing; a local "#" simply takes the remote string. Errors are logged and yield
     * false.
     */
    private boolean compareAchievementStringValue(JSONObject localValue, String key) throws JSONException {
        boolean isChanged = false;
        try {
            String localStr = localValue.optString(key, "#");
            String remoteStr = "#";
            AttributeValue attributeValue = mValueMap.get(key);
            if(attributeValue != null) {
                remoteStr = attributeValue.getS();
            }
            // getS returns null when the remote attribute is number-typed, so that case is skipped
            // here like the "#" placeholder.
            if (remoteStr != null && !"#".equals(remoteStr)) {
                if (localStr == null || "#".equals(localStr)) {
                    localValue.put(key, remoteStr);
                    isChanged = true;
                } else if (!remoteStr.equals(localStr)) {
                    // Remote items are added first, then local items not yet present; the order
                    // only matters until the sort below.
                    String[] remoteTemp = remoteStr.split(",");
                    String[] localTemp = localStr.split(",");
                    ArrayList<String> tmpList = new ArrayList();

                    for (String aRemoteTemp : remoteTemp) {
                        if (aRemoteTemp.length() > 0 && !tmpList.contains(aRemoteTemp)) {
                            tmpList.add(aRemoteTemp);
                        }
                    }

                    for (String aLocalTemp : localTemp) {
                        if (aLocalTemp.length() > 0 && !tmpList.contains(aLocalTemp)) {
                            tmpList.add(aLocalTemp);
                        }
                    }

                    // Sorting makes the joined string independent of input order, so merging equal
                    // sets twice gives the same text: local "a,b,c" with remote "c,a" rebuilds
                    // "a,b,c" and reports no change.
                    Collections.sort(tmpList);

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < tmpList.size(); ++i) {
                        stringBuilder.append(tmpList.get(i));
                        if (i < tmpList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }

                    String newStr = stringBuilder.toString();

                    // Only a result that differs from the local text counts as a change, which
                    // keeps repeated syncs from reporting work when remote adds nothing.
                    if (!newStr.equals(localStr)) {
                        localValue.put(key, newStr);
                        isChanged = true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareAchievementStringValue", "GameRecordSyncErrorField: compareAchievementStringValue - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Decides whether the remote cash sale pack replaces the local one. cashSalePackInfo is read
     * as "day-index"; the remote pair wins when its day is later, or the day is equal and the
     * index higher. Example: remote "120-2" against local "120-1" copies both cashSalePackInfo and
     * cashSalePackItems. Both strings must be longer than three characters, the remote items
     * longer than five, and a remote value starting with "{" is ignored. A parse failure is logged
     * and returns false.
     */
    private boolean compareCashSalePack(JSONObject localValue) throws JSONException {
        boolean isChanged = false;
        try {
            AttributeValue attributeValue = mValueMap.get("cashSalePackInfo");
            if(attributeValue != null) {
                String remoteStr = attributeValue.getS();
                // The length check rules out the "#" start value; the "{" check rules out a remote
                // value in another format that could not be split into day and index.
                if (remoteStr != null && remoteStr.length() > 3 && !remoteStr.startsWith("{")) {
                    String[] remoteTemp = remoteStr.split("-");
                    if(remoteTemp.length >= 2) {
                        long remoteDay = Long.parseLong(remoteTemp[0]);
                        int remoteIndex = Integer.parseInt(remoteTemp[1]);

                        String localStr = localValue.optString("cashSalePackInfo");
                        if (localStr.length() > 3) {
                            String[] localTemp = localStr.split("-");
                            long localDay = Long.parseLong(localTemp[0]);
                            int localIndex = Integer.parseInt(localTemp[1]);
                            // The info and item strings are copied together so the local pack list
                            // always matches its day and index.
                            if (remoteDay > localDay || (remoteDay == localDay && remoteIndex > localIndex)) {
                                attributeValue = mValueMap.get("cashSalePackItems");
                                if(attributeValue != null) {
                                    String remotePacks = attributeValue.getS();
                                    if (remotePacks != null && remotePacks.length() > 5) {
                                        localValue.put("cashSalePackInfo", remoteStr);
                                        localValue.put("cashSalePackItems", remotePacks);
                                        isChanged = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareCashSalePack", "GameRecordSyncErrorField: compareCashSalePack - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Replaces local check-in data with the remote pair only when the remote day, the number
     * before the first "-" of checkinDayInfo, is strictly later. Equal days keep local data even
     * if remote claims differ. The local info must be longer than three characters and the remote
     * claim string longer than five; otherwise nothing changes.
     */
    private boolean compareCheckin(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        try {
            AttributeValue attributeValue = mValueMap.get("checkinDayInfo");
            if(attributeValue != null) {
                String remoteStr = attributeValue.getS();
                if (remoteStr != null && remoteStr.length() > 3) {
                    String[] remoteTemp = remoteStr.split("-");
                    long remoteDay = Long.parseLong(remoteTemp[0]);
                    String localStr = localValue.optString("checkinDayInfo");
                    if (localStr.length() > 3) {
                        long localDay = Long.parseLong(localStr.split("-")[0]);
                        // Example: remote "45-2" against local "44-7" compares 45 with 44, so
                        // remote checkinDayInfo and checkinClaimInfo are both copied; "44-x"
                        // against "44-y" leaves local as it is.
                        if (remoteDay > localDay) {
                            attributeValue = mValueMap.get("checkinClaimInfo");
                            if(attributeValue != null) {
                                String remoteClaims = attributeValue.getS();
                                if (remoteClaims != null && remoteClaims.length() > 5) {
                                    localValue.put("checkinDayInfo", remoteStr);
                                    localValue.put("checkinClaimInfo", remoteClaims);
                                    isChanged = true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareCheckin", "GameRecordSyncErrorField: compareCheckin - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Compares two "data-day" strings and keeps the remote one when its first number is larger, or
     * equal with a later second number. Example: local "50-300" and remote "50-301" tie on 50 and
     * 301 beats 300, so remote is written. The remote value may be string- or number-typed. Parts
     * that are missing or fail to parse stay 0, so "#" on either side compares as 0 and 0.
     */
    private boolean compareCombineDayNumber_Greater(JSONObject localValue, String key) {
        boolean isChanged = false;
        try {
            String localStr = localValue.optString(key);
            int localData = 0;
            int localDay = 0;
            // Only strings longer than one character with at least two "-" parts are parsed; a bad
            // number prints its stack trace and leaves both local parts at 0.
            if (localStr != null && localStr.length() > 1) {
                String[] localTemp = localStr.split("-");
                if (localTemp.length >= 2) {
                    try {
                        localData = Integer.parseInt(localTemp[0]);
                        localDay = Integer.parseInt(localTemp[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            String remoteStr = null;
            int remoteData = 0;
            int remoteDay = 0;
            AttributeValue attributeValue = mValueMap.get(key);
            if(attributeValue != null) {
                if(attributeValue.getS() != null)
                    remoteStr = attributeValue.getS();
                else if(attributeValue.getN() != null)
                    remoteStr = attributeValue.getN();
            }
            // A number-typed remote such as "7" has a single part, so it is not parsed and
            // compares as 0 and 0.
            if (remoteStr != null && remoteStr.length() > 1) {
                String[] remoteTemp = remoteStr.split("-");
                if (remoteTemp.length >= 2) {
                    try {
                        remoteData = Integer.parseInt(remoteTemp[0]);
                        remoteDay = Integer.parseInt(remoteTemp[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The null check stops a missing remote attribute from being written as null when the
            // local parts parsed to negative numbers.
            if( (remoteData > localData
                || (remoteData == localData && remoteDay > localDay)) && remoteStr != null) {
                try {
                    localValue.put(key, remoteStr);
                    isChanged = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareCombineDayNumber_Greater", "GameRecordSyncErrorField: compareCombineDayNumber_Greater - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Merges a "day-count" style string by its first number only. A side with one character or
     * less, like "#", counts as empty, and an empty local takes the remote value. Otherwise remote
     * wins only with a larger first number: local "20-3" against remote "21-1" takes remote, while
     * local "20-3" against remote "20-5" keeps local. Parse errors are logged at debug level and
     * leave local as it is.
     */
    private boolean compareCombineDayTimes(JSONObject localValue, String key) throws JSONException {
        boolean isChanged = false;
        try {
            String localStr = localValue.optString(key, "#");
            String remoteStr = "#";
            AttributeValue attributeValue = mValueMap.get(key);
            if(attributeValue != null) {
                remoteStr = attributeValue.getS();
            }
            // The remote must be longer than one character before anything happens, so the "#"
            // start value never overwrites local data.
            if(remoteStr.length() > 1) {
                if (localStr.length() <= 1) {
                    localValue.put(key, remoteStr);
                    isChanged = true;
                } else {
                    try {
                        // Only the part before the first "-" is compared; the counts after it
                        // never decide the result.
                        if (Integer.parseInt(remoteStr.split("-")[0]) > Integer.parseInt(localStr.split("-")[0])) {
                            localValue.put(key, remoteStr);
                            isChanged = true;
                        }
                    } catch (Exception e) {
                        Logger.d("AWSDDB_GameRecord", e.toString());
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareCombineDayTimes", "GameRecordSyncErrorField: compareCombineDayTimes - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Replaces the local daily task list with the remote one when remote is ahead. Each entry is
     * "taskId-count-day-x-state" with five numeric parts. Remote is ahead if any local entry has
     * an earlier day than remoteDay, or a remote entry with the same taskId has a higher count or
     * state. The whole list is then swapped, not merged per task. A local list that is missing or
     * has at most one entry is never replaced.
     */
    private boolean compareDailyTaskListArr(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        try {
            AttributeValue attributeValue = mValueMap.get("dailyTaskList");
            if(attributeValue != null) {
                List<AttributeValue> remoteArr = attributeValue.getL();
                // A remote list of one element, such as the "#" start value, is not considered.
                if (remoteArr != null && remoteArr.size() > 1) {
                    ArrayList<DailyTaskRecord> remoteList = new ArrayList<>();
                    int remoteDay = 0;

                    for (int i = 0; i < remoteArr.size(); ++i) {
                        if (remoteArr.get(i) != null) {
                            // Entries that do not split into exactly five parts are not parsed,
                            // but they are still copied when the list is replaced below.
                            String[] temp = remoteArr.get(i).getS().split("-");
                            if (temp.length == 5) {
                                DailyTaskRecord data = new DailyTaskRecord();
                                data.taskId = Integer.parseInt(temp[0]);
                                data.count = Integer.parseInt(temp[1]);
                                data.day = Integer.parseInt(temp[2]);
                                // The fourth part is parsed and discarded, so a non-numeric value
                                // there throws and ends the comparison in the catch with false.
                                Integer.parseInt(temp[3]);
                                data.state = Integer.parseInt(temp[4]);
                                remoteList.add(data);
                                remoteDay = data.day;
                            }
                        }
                    }

                    // remoteDay ends up as the day of the last well-formed remote entry, and that
                    // single day is compared with each local entry.
                    if (!remoteList.isEmpty()) {
                        JSONArray localArr = localValue.optJSONArray("dailyTaskList");
                        if (localArr != null && localArr.length() > 1) {
                            for (int i = 0; i < localArr.length(); ++i) {
                                String[] temp = localArr.getString(i).split("-");
                                if (temp.length == 5) {
                                    int id = Integer.parseInt(temp[0]);
                                    int count = Integer.parseInt(temp[1]);
                                    int day = Integer.parseInt(temp[2]);
                                    Integer.parseInt(temp[3]);
                                    int state = Integer.parseInt(temp[4]);

                                    // Example: a local entry with day 19 against remoteDay 20
                                    // means the remote list belongs to a later day, so the whole
                                    // list is taken without looking at task ids.
                                    if (remoteDay > day) {
                                        isChanged = true;
                                        break;
                                    }

                                    for (int k = 0; k < remoteList.size(); ++k) {
                                        DailyTaskRecord data = remoteList.get(k);
                                        // Same task on the same day: remote wins if it counted
                                        // further or reached a higher state; for example count 3
                                        // against 2 marks the list as changed.
                                        if (data.taskId == id && (data.count > count || data.state > state)) {
                                            isChanged = true;
                                            break;
                                        }
                                    }

                                    if (isChanged) {
                                        break;
                                    }
                                }
                            }
                        }

                        if (isChanged) {
                            JSONArray newArr = new JSONArray();

                            // The replacement copies every non-null remote element as its raw
                            // string, in remote order.
                            for (int i = 0; i < remoteArr.size(); ++i) {
                                AttributeValue item = remoteArr.get(i);
                                if (item != null) {
                                    newArr.put(item.getS());
                                }
                            }

                            localValue.put("dailyTaskList", newArr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareDailyTaskListArr", "GameRecordSyncErrorField: compareDailyTaskListArr - ") + e.getMessage());
        }

        return isChanged;
    }
    /**
     * Merges the five-part "dailyTaskPgs" string. Both sides must be longer than three characters.
     * If remote has five parts and local does not, remote is taken. Otherwise the parts are
     * compared position by position and the first remote part that is larger makes the whole
     * remote string win. Example: local "1-2-0-0-0", remote "1-1-3-0-0": position 1 is smaller but
     * position 2 has 3 over 0, so remote replaces local. A non-numeric part is logged and returns
     * false.
     */
    private boolean compareDailyTaskProgress(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        try {
            String local = localValue.optString("dailyTaskPgs", "#");
            String remote = "#";
            AttributeValue attributeStr = mValueMap.get("dailyTaskPgs");
            if(attributeStr != null) {
                remote = attributeStr.getS();
            }
            // A missing remote or local entry reads as "#", which fails the length check, so a
            // save without progress on either side is left alone.
            if(remote.length() > 3 && local.length() > 3) {
                String[] remotes = remote.split("-");
                String[] locals = local.split("-");
                if(remotes.length == 5) {
                    if(locals.length != 5) {
                        localValue.put("dailyTaskPgs", remote);
                        isChanged = true;
                    } else {
                        // The comparison stops at the first larger remote part and never checks
                        // for smaller ones, so remote wins on any single higher counter.
                        for(int i = 0; i < remotes.length; ++i) {
                            if(Integer.parseInt(remotes[i]) > Integer.parseInt(locals[i])) {
                                localValue.put("dailyTaskPgs", remote);
                                isChanged = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareDailyTaskProgress", "GameRecordSyncErrorField: compareDailyTaskProgress - ") + e.getMessage());
        }
        return isChanged;
    }


    /**
     * Merges invited-friend records of the form "friendId#inviteTime#star" from invitedFriends2.
     * Remote records are keyed by friend id; a friend missing locally is appended, and a friend
     * with a lower local star has the old local string removed and the remote one appended. Equal
     * or higher local stars are kept. There is no try block here, so a parse failure reaches the
     * catch around the call in syncWithRemote and that step is skipped.
     */
    private boolean compareInvitedFriends(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        // Splitting on runs of "#" means "u1##100#2" still yields three parts.
        Pattern pattern = Pattern.compile("[#]+");
        AttributeValue attributeValue = mValueMap.get("invitedFriends2");
        if(attributeValue != null) {
            List<AttributeValue> remoteRecord = attributeValue.getL();
            if (remoteRecord != null) {
                if (!remoteRecord.isEmpty()) {
                    HashMap<String, InvitedFriendRecord> remoteFriends = new HashMap<>();

                    for (int i = 0; i < remoteRecord.size(); ++i) {
                        AttributeValue record = remoteRecord.get(i);
                        if (record != null) {
                            String str = record.getS();
                            String[] temp = pattern.split(str);
                            if (temp.length == 3) {
                                InvitedFriendRecord data = new InvitedFriendRecord();
                                data.friendId = temp[0];
                                data.inviteTime = Long.parseLong(temp[1]);
                                data.star = Integer.parseInt(temp[2]);
                                remoteFriends.put(data.friendId, data);
                            }
                        }
                    }

                    if (!remoteFriends.isEmpty()) {
                        // Local records that do not split into three parts are not put in this
                        // map, but they stay in localRecord because it is edited in place.
                        HashMap<String, InvitedFriendRecord> localFriends = new HashMap();
                        JSONArray localRecord = localValue.optJSONArray("invitedFriends2");
                        if (localRecord == null) {
                            localRecord = new JSONArray();
                        } else {
                            for (int i = 0; i < localRecord.length(); ++i) {
                                String str = localRecord.getString(i);
                                String[] temp = pattern.split(str);
                                if (temp.length == 3) {
                                    InvitedFriendRecord data = new InvitedFriendRecord();
                                    data.friendId = temp[0];
                                    data.inviteTime = Long.parseLong(temp[1]);
                                    data.star = Integer.parseInt(temp[2]);
                                    localFriends.put(data.friendId, data);
                                }
                            }
                        }

                        // Every remote friend that is not skipped sets isChanged, including
                        // friends only appended.
                        for (InvitedFriendRecord remoteVal : remoteFriends.values()) {
                            InvitedFriendRecord localFriend = localFriends.get(remoteVal.friendId);
                            if (localFriend != null) {
                                // Example: local star 2 and remote star 3 replace the local
                                // record; local star 3 against remote 3 keeps the local one.
                                if (localFriend.star >= remoteVal.star) {
                                    continue;
                                }

                                // The old string is rebuilt from parsed parts, so it only matches
                                // a stored record whose text is the exact three parts joined by
                                // single "#".
                                String oldRecord = localFriend.friendId + "#" + localFriend.inviteTime + "#" + localFriend.star;

                                for (int i = 0; i < localRecord.length(); ++i) {
                                    if (localRecord.getString(i).equals(oldRecord)) {
                                        localRecord.remove(i);
                                        break;
                                    }
                                }

                                localRecord.put(remoteVal.friendId + "#" + remoteVal.inviteTime + "#" + remoteVal.star);
                            } else {
                                localRecord.put(remoteVal.friendId + "#" + remoteVal.inviteTime + "#" + remoteVal.star);
                            }

                            isChanged = true;
                        }

                        if (isChanged) {
                            localValue.put("invitedFriends2", localRecord);
                        }
                    }
                }
            }
        }
        return isChanged;
    }
    /**
     * Merges the inviterId record "id#time#star". The remote one replaces local when it names a
     * different inviter or has a higher star. A local value that does not split into three parts
     * leaves localId empty, so any well-formed remote wins. Example: local "u1#100#1", remote
     * "u1#100#2": same id, star 2 over 1, so remote is written. The time part is parsed but not
     * compared.
     */
    private boolean compareInviter(JSONObject localValue) throws JSONException {
        boolean isChanged = false;
        AttributeValue attributeValue = mValueMap.get("inviterId");
        if(attributeValue != null) {
            String remoteRecord = attributeValue.getS();
            if (remoteRecord != null) {
                Pattern pattern = Pattern.compile("[#]+");
                String[] temp = pattern.split(remoteRecord);
                if (temp.length == 3) {
                    String remoteId = temp[0];
                    long remoteTime = Long.parseLong(temp[1]);
                    int remoteStar = Integer.parseInt(temp[2]);
                    String localId = "";
                    long localTime = 0L;
                    int localStar = 0;
                    String localRecord = localValue.optString("inviterId");
                    // optString returns an empty string when local has no inviterId, which splits
                    // to one part and keeps the defaults.
                    String[] temp2 = pattern.split(localRecord);
                    if (temp2.length == 3) {
                        localId = temp2[0];
                        localTime = Long.parseLong(temp2[1]);
                        localStar = Integer.parseInt(temp2[2]);
                    }

                    // A differing id wins even when its star is lower, so the remote inviter
                    // always takes precedence over a different local one.
                    if (!remoteId.equals(localId) || remoteStar > localStar) {
                        localValue.put("inviterId", remoteRecord);
                        isChanged = true;
                    }
                }
            }
        }
        return isChanged;
    }
    /**
     * Merges a day stamp under key with its counter under subKey. A later remote stamp copies the
     * stamp and the remote counter, 0 if absent. Equal stamps keep the larger counter. An older
     * remote stamp changes nothing. Example: local spinStamp 10 with spinTimes 3; remote 11 with 1
     * gives 11 and 1; remote 10 with 5 gives spinTimes 5.
     */
    private boolean compareSeparateDayTimes(JSONObject localValue, String key, String subKey) throws JSONException {
        boolean isChanged = false;
        try {
            int localEventIdx = localValue.optInt(key, 0);
            int localEventAdd = 0;
            AttributeValue attributeValue = mValueMap.get(key);
            int remoteEventIdx = 0;
            if(attributeValue != null) {
                remoteEventIdx = safeParseInt(attributeValue, 0);
            }
            // The counter follows the stamp even when it is smaller, because it belongs to a newer
            // day; local 10 and 3 against remote 11 and 1 ends with 1.
            if (remoteEventIdx > localEventIdx) {
                localValue.put(key, remoteEventIdx);
                attributeValue = mValueMap.get(subKey);
                if(attributeValue != null) {
                    localEventAdd = safeParseInt(attributeValue, 0);
                }
                localValue.put(subKey, localEventAdd);
                isChanged = true;
            } else if (remoteEventIdx == localEventIdx) {
                localEventAdd = localValue.optInt(subKey, 0);
                attributeValue = mValueMap.get(subKey);
                // without a remote count the remote day stamp is compared instead
                int remoteEventAdd = remoteEventIdx;
                if(attributeValue != null) {
                    remoteEventAdd = safeParseInt(attributeValue, 0);
                }
                if (remoteEventAdd > localEventAdd) {
                    localValue.put(subKey, remoteEventAdd);
                    isChanged = true;
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareSeparateDayTimes", "GameRecordSyncErrorField: compareSeparateDayTimes - ") + e.getMessage());
        }
        return isChanged;
    }
    /**
     * Merges sweepstakes records "eventId:round:progress:rewardInfo:extraInfo:claimState", split
     * on runs of ":" into exactly six parts and keyed by eventId and round. A remote record
     * replaces or adds the local one when the local record is missing, progress or claimState is
     * higher, or rewardInfo or extraInfo is longer than one character and differs. When anything
     * changed, the local array is rebuilt from the raw strings of the merged map. Parse failures
     * propagate to syncWithRemote's catch.
     */
    private boolean compareSweepstakes(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        // Splitting on runs of ":" means empty fields between two colons collapse, so such a
        // record no longer has six parts and is ignored.
        Pattern pattern = Pattern.compile("[:]+");
        AttributeValue attributeValue = mValueMap.get("sweepstakesResult");
        if(attributeValue != null) {
            List<AttributeValue> remoteRecord = attributeValue.getL();
            if (remoteRecord != null) {
                if (!remoteRecord.isEmpty()) {
                    HashMap<String, SweepstakesRecord> remoteSweepstakes = new HashMap<>();

                    for (int i = 0; i < remoteRecord.size(); ++i) {
                        AttributeValue record = remoteRecord.get(i);
                        if (record != null) {
                            String str = record.getS();
                            String[] temp = pattern.split(str);
                            if (temp.length == 6) {
                                SweepstakesRecord data = new SweepstakesRecord();
                                data.rawRecord = record.getS();
                                data.eventId = temp[0];
                                data.round = Integer.parseInt(temp[1]);
                                data.progress = Integer.parseInt(temp[2]);
                                data.rewardInfo = temp[3];
                                data.extraInfo = temp[4];
                                data.claimState = Integer.parseInt(temp[5]);
                                // The key "eventId_round" keeps rounds of the same event apart,
                                // and a later duplicate in the remote list overwrites an earlier
                                // one.
                                remoteSweepstakes.put(data.eventId + "_" + data.round, data);
                            }
                        }
                    }

                    if (!remoteSweepstakes.isEmpty()) {
                        HashMap<String, SweepstakesRecord> localSweepstakes = new HashMap();
                        JSONArray localRecord = localValue.optJSONArray("sweepstakesResult");
                        if (localRecord == null) {
                            localRecord = new JSONArray();
                        } else {
                            for (int i = 0; i < localRecord.length(); ++i) {
                                String str = localRecord.getString(i);
                                String[] temp = pattern.split(str);
                                if (temp.length == 6) {
                                    SweepstakesRecord data = new SweepstakesRecord();
                                    data.rawRecord = str;
                                    data.eventId = temp[0];
                                    data.round = Integer.parseInt(temp[1]);
                                    data.progress = Integer.parseInt(temp[2]);
                                    data.rewardInfo = temp[3];
                                    data.extraInfo = temp[4];
                                    data.claimState = Integer.parseInt(temp[5]);
                                    localSweepstakes.put(data.eventId + "_" + data.round, data);
                                }
                            }
                        }

                        Iterator<String> remoteIter = remoteSweepstakes.keySet().iterator();

                        while (remoteIter.hasNext()) {
                            String remoteKey = remoteIter.next();
                            SweepstakesRecord localEvent = localSweepstakes.get(remoteKey);
                            SweepstakesRecord remoteEvent = remoteSweepstakes.get(remoteKey);
                            // && binds tighter than ||, so each info comparison needs its length
                            // check. Example: same key, local progress 4 and remote 5 wins; local
                            // progress 5 with remote rewardInfo "#" and equal claimState keeps
                            // local.
                            if (localEvent == null || remoteEvent != null && (remoteEvent.progress > localEvent.progress || remoteEvent.rewardInfo.length() > 1 && !remoteEvent.rewardInfo.equals(localEvent.rewardInfo) || remoteEvent.extraInfo.length() > 1 && !remoteEvent.extraInfo.equals(localEvent.extraInfo) || remoteEvent.claimState > localEvent.claimState)) {
                                localSweepstakes.put(remoteKey, remoteEvent);
                                isChanged = true;
                            }
                        }

                        // The rebuilt array holds one raw string per map entry in HashMap order;
                        // local lines that did not parse into six parts are not in the map and so
                        // are not written back.
                        if (isChanged) {
                            JSONArray result = new JSONArray();
                            Iterator<SweepstakesRecord> localIter = localSweepstakes.values().iterator();

                            while (localIter.hasNext()) {
                                SweepstakesRecord data = localIter.next();
                                result.put(data.rawRecord);
                            }

                            localValue.put("sweepstakesResult", result);
                        }
                    }
                }
            }
        }
        return isChanged;
    }

    /**
     * Merges the vanishingItemInfo lists as a union of string records longer than three
     * characters: remote records first, then local ones not already present. isChanged becomes
     * true only when local contributes at least one record missing from remote, and then the
     * combined array replaces local. If remote has no usable record nothing happens. Errors are
     * logged and return false.
     */
    private boolean compareVanishingProp(JSONObject localValue) throws JSONException {
        boolean isChanged = false;

        try {
            AttributeValue attributeValue = mValueMap.get("vanishingItemInfo");
            if(attributeValue != null) {
                List<AttributeValue> remoteArr = attributeValue.getL();
                if (remoteArr != null && !remoteArr.isEmpty()) {
                    ArrayList<String> remoteRecord = new ArrayList<>();

                    // Elements without a string value or of three characters or less, like "#",
                    // are skipped.
                    for (AttributeValue value : remoteArr) {
                        if(value.getS() != null
                            && value.getS().length() > 3) {
                            remoteRecord.add(value.getS());
                        }
                    }

                    if (!remoteRecord.isEmpty()) {
                        JSONArray localArr = localValue.optJSONArray("vanishingItemInfo");
                        // Example: remote ["a-1-2"] and local ["a-1-2", "b-3-4"] give ["a-1-2",
                        // "b-3-4"] and true; identical lists give false.
                        if (localArr != null && localArr.length() > 0) {
                            for (int i = 0; i < localArr.length(); ++i) {
                                String localRecord = localArr.optString(i);
                                if (localRecord != null && localRecord.length() > 3
                                        && !remoteRecord.contains(localRecord)) {
                                    remoteRecord.add(localRecord);
                                    isChanged = true;
                                }
                            }
                        }

                        // The written array starts with the remote records in remote order,
                        // followed by local additions in local order.
                        if (isChanged) {
                            JSONArray newArr = new JSONArray();

                            for (String record : remoteRecord) {
                                newArr.put(record);
                            }

                            localValue.put("vanishingItemInfo", newArr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AWS_DDB_SYNC", AttributeWriter.describeError(e, "GameRecordSyncErrorField", "compareVanishingProp", "GameRecordSyncErrorField: compareVanishingProp - ") + e.getMessage());
        }

        return isChanged;
    }

    /**
     * Fills currency keys missing from the local JSON with the remote value when
     * validRemoteCurrency accepts it, reporting "restored", and otherwise reports
     * "remote_missing_or_invalid". Keys present locally are never compared here, and no later rule
     * in syncWithRemote merges them, so an existing local currency always stays as is.
     */
    private boolean restoreMissingCurrencies(JSONObject localValue) throws JSONException {
        boolean isChanged = false;
        for (String key : CURRENCY_KEYS) {
            if (!localValue.has(key)) {
                Integer remote = validRemoteCurrency(key);
                if (remote != null) {
                    localValue.put(key, remote);
                    reportCurrencyIssue(key, "restored");
                    isChanged = true;
                } else {
                    reportCurrencyIssue(key, "remote_missing_or_invalid");
                }
            }
        }
        return isChanged;
    }

    /**
     * Returns the remote currency as an int, or null when the attribute is absent, not
     * number-typed, not an integer that fits in int (for example "1.5" or "3000000000"), or
     * negative. Zero is accepted.
     */
    private Integer validRemoteCurrency(String key) {
        AttributeValue value = mValueMap.get(key);
        if (value == null || value.getN() == null) {
            return null;
        }
        try {
            int currency = Integer.parseInt(value.getN());
            // Negative values are treated like missing ones, so a remote -5 leads to a
            // remote_missing_or_invalid report instead of a restore.
            return currency >= 0 ? currency : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Logs and reports a currency problem together with the userId read through getString;
     * synchronized so two threads cannot both pass the add check for the same key and result.
     */
    private synchronized void reportCurrencyIssue(String key, String result) {
        String issueKey = key + ":" + result;
        // HashSet.add returns false for an entry already present, so repeat problems are silently
        // dropped.
        if (mReportedCurrencyIssues.add(issueKey)) {
            String message = "CurrencySync userId=" + getString("userId") + " field=" + key + " result=" + result;
            Logger.e("AWS_DDB_SYNC", message);
            ErrorReporter.getInstance().reportMessage(message);
        }
    }

    /**
     * Returns a new list of four attribute names on each call; none of them is seeded by the
     * constructor or merged in syncWithRemote.
     */
    @Override
    public List<String> getIgnoreAttributes(){
        ArrayList<String> ret = new ArrayList<>();
        ret.add("barrierUseStar");
        ret.add("item_monitor");
        ret.add("item_rag");
        ret.add("item_timeFreeze");

        return ret;
    }

    /**
     * Loads a remote JSON item. The top-level keys are collected first so currencies the remote
     * lacks can be removed before the base class stores the rest. A JSON parse error is reported
     * and nothing is stored.
     */
    @Override
    public void setRemoteJSONString(String json) {
        try {
            JSONObject remoteJson = new JSONObject(json);
            HashSet<String> remoteKeys = new HashSet<>();
            Iterator<String> remoteIt = remoteJson.keys();
            while (remoteIt.hasNext()) {
                remoteKeys.add(remoteIt.next());
            }
            // This removal must come before the base call so the base class's result is not mixed
            // with stale currency values.
            clearMissingRemoteCurrencies(remoteKeys);
            // Calls the base class directly, so the upload filter in this class's
            // setWithJSONString override does not run on remote data.
            super.setWithJSONString(json);
        } catch (JSONException e) {
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /**
     * Loads local JSON for upload, leaving out each currency that is not a whole number in the int
     * range. Missing keys, strings, doubles, negatives and values above Integer.MAX_VALUE are
     * removed from the JSON and from mUpdateMap and reported as "upload_omitted". Example:
     * "coinNum": 12.5 is a Double and is left out; "cashNum": 3000000000 is a Long above the limit
     * and is left out too.
     */
    @Override
    public void setWithJSONString(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (String key : CURRENCY_KEYS) {
                Object value = jsonObject.opt(key);
                // opt returns null for a missing key, and null is neither Integer nor Long, so an
                // absent currency is also reported as upload_omitted.
                if (!(value instanceof Integer || value instanceof Long) ||
                        ((Number) value).longValue() < 0 ||
                        ((Number) value).longValue() > Integer.MAX_VALUE) {
                    jsonObject.remove(key);
                    mUpdateMap.remove(key);
                    reportCurrencyIssue(key, "upload_omitted");
                }
            }
            // The filtered object is serialized again, so the base class receives only the
            // currencies that passed.
            super.setWithJSONString(jsonObject.toString());
        } catch (JSONException e) {
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /**
     * Drops currency keys the incoming map lacks before the base class stores it, whether or not
     * isRemote is set.
     */
    @Override
    public void setWithValueMap(Map<String, AttributeValue> valueMap, boolean isRemote) {
        clearMissingRemoteCurrencies(valueMap.keySet());
        super.setWithValueMap(valueMap, isRemote);
    }

    /**
     * Merges the remote values in mValueMap into the local JSON string. Each field group runs in
     * its own try, so a failure in one group is reported and logged while the groups after it
     * still run; currencies are restored first. Returns the merged JSON text when any group
     * changed something, and null when nothing changed or the local string could not be parsed.
     */
    @Override
    public String syncWithRemote(String localJson){
        JSONObject localValue = null;
        boolean isChanged = false;
        try {
            String tempStr;
            int tempNum;
            AttributeValue tempAtt;
            long startTime = System.currentTimeMillis();
            // If parsing fails the JSONException goes to the outer catch, isChanged stays false
            // and null is returned.
            localValue = new JSONObject(localJson);

            // Currency restoration runs first so the first isChanged value comes from it; later
            // groups can only set the flag, never clear it.
            isChanged = restoreMissingCurrencies(localValue);

            long convertTime = System.currentTimeMillis();
            Logger.d("AWSDDB", "GameRecord convert Json cost:" + (convertTime-startTime) + "Millis");

            try {
                // LoginBonus may be stored as a number or a boolean. Remote is parsed from getN;
                // when that fails, for example getN is null because the attribute holds BOOL true,
                // the fallback gives 1. The larger of local and remote is kept, so true on either
                // side ends as 1.
                String[] loginBonus = {
                    "LoginBonus",
                };
                for (int k = 0; k < loginBonus.length; ++k) {
                    tempStr = loginBonus[k];
                    int localBonus = 0;
                    try {
                        localBonus = localValue.optInt(tempStr);
                    } catch (Exception e) {
                        localBonus = localValue.optBoolean(tempStr) ? 1 : 0;
                    }
                    int remoteBonus = 0;
                    // Missing remote attributes leave remoteBonus at 0, which never beats a local
                    // value.
                    if((tempAtt = mValueMap.get(tempStr)) != null) {
                        try {
                            remoteBonus = Integer.parseInt(tempAtt.getN());
                        } catch (Exception e) {
                            remoteBonus = tempAtt.getBOOL()? 1 : 0;
                        }
                    }
                    if (remoteBonus > localBonus) {
                        localValue.put(tempStr, remoteBonus);
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "numKeys0_LoginBonus");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: numKeys0_LoginBonus - " + e.getMessage());
            }

            // 普通值取大的
            try {
                // Plain int fields where the larger value wins; a missing local key reads as 0 and
                // a missing remote attribute as 0, so neither side is lowered. Example: local
                // openLevel 12, remote 15 gives 15; local 15, remote 12 changes nothing.
                String[] normalInt32 = {
                        "energyUpperLimit",
                        "updateVersionCode",
                        "skipTransportCW",
                        "receiveIngredientLimit",
                        "openLevel",
                        "barrierStar",
                        "removeAds",

                        "memberClaimFreeEnergyDay",
                        "memberExcuteFreeSpin",
                        "launchDay",
                        "purchaseTimes",
                        "readCovidLetter",
                        "readBackLetter",
                        "SetupNewlyCWRecord"
                };
                for (int k = 0; k < normalInt32.length; ++k) {
                    tempStr = normalInt32[k];
                    int localNum = localValue.optInt(tempStr, 0);
                    int remoteNum = 0;
                    if((tempAtt = mValueMap.get(tempStr)) != null) {
                        remoteNum = safeParseInt(tempAtt, 0);
                    }
                    // Only strictly larger remote values are written, so equal values do not mark
                    // the save as changed.
                    if (remoteNum > localNum) {
                        localValue.put(tempStr, remoteNum);
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "numKeys1_int32");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: numKeys1_int32 - " + e.getMessage());
            }

            // 普通大值取大的
            try {
                // Same larger-wins rule for long values. Long.parseLong throws on a non-number
                // remote attribute, which ends this whole loop in the catch, so keys after it in
                // the list are not merged in that pass.
                String[] normalInt64 = new String[]{
                        "energyFreeTime",

                        "memberSaleTime",
                        "memberValidTime"
                };
                for (int k = 0; k < normalInt64.length; ++k) {
                    tempStr = normalInt64[k];
                    long localNum = localValue.optLong(tempStr, 0);
                    long remoteNum = 0;
                    if((tempAtt = mValueMap.get(tempStr)) != null) {
                        // Example: local memberValidTime 1000 and remote 2000 write 2000; a
                        // missing local key reads as 0, so any positive remote value is copied.
                        remoteNum = Long.parseLong(tempAtt.getN());
                    }
                    if (remoteNum > localNum) {
                        localValue.put(tempStr, remoteNum);
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "numKeys2_int64");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: numKeys2_int64 - " + e.getMessage());
            }

            // 普通列表取最大的
            try {
                // List fields where the list with more non-null entries wins. Null elements are
                // removed from the list returned by getL, local non-null elements are counted, and
                // if remote has more, local is replaced by the remote elements' number strings.
                // Example: remote [1,2,3] against local [1,2] gives ["1","2","3"]; equal sizes
                // keep local even when the values differ.
                String[] normalArr = new String[]{
                        "memberMonthlyTicketList",
                        "levelPack",
                        "ClaimUnlockMapBonusInfo",
                };
                for (int k = 0; k < normalArr.length; ++k) {
                    tempStr = normalArr[k];
                    tempAtt = mValueMap.get(tempStr);
                    if(tempAtt != null){
                        List<AttributeValue> remoteList = tempAtt.getL();
                        if(remoteList != null){
                            try {
                                //绕过解析空值
                                for(int sX = 0; sX < remoteList.size(); sX++){
                                    AttributeValue s = remoteList.get(sX);
                                    if(s == null){
                                        // Stepping the index back after removal makes the loop
                                        // look at the element that shifted into this slot.
                                        remoteList.remove(sX);
                                        sX--;
                                        Logger.d("AWSDDB_GameRecord", "null value in remoteArr");
                                    }
                                }

                                // The size is taken after nulls are removed, so only real entries
                                // count against the local size.
                                int remoteSize = remoteList.size();

                                //统计本地非空值
                                int localSize = 0;
                                JSONArray localArray = localValue.optJSONArray(tempStr);
                                if(localArray != null){
                                    for(int sX = 0; sX < localArray.length(); sX++){
                                        Object s = localArray.get(sX);
                                        if(s == null){
                                            Logger.d("AWSDDB_GameRecord", "null value in localArr");
                                        } else {
                                            localSize++;
                                        }
                                    }
                                }

                                // A missing local array counts as 0, so any remote list with at
                                // least one element is copied.
                                if (remoteSize > localSize) {
                                    JSONArray newArr = new JSONArray();
                                    for(int i = 0; i < remoteList.size(); i++){
                                        // Elements without a number value are skipped, and the
                                        // others are written as strings, not JSON numbers.
                                        String str = remoteList.get(i).getN();
                                        if(str != null) newArr.put(str);
                                    }
                                    localValue.put(tempStr, newArr);
                                    isChanged = true;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "arrKeys3_arrays");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: arrKeys3_arrays - " + e.getMessage());
            }

            // Merges rushLevelTimeInfo "date-time". A local value shorter than three characters
            // takes a remote value longer than three. When both are set and differ, remote wins on
            // a larger time, or on an equal time when its date part is 0; a local value that is
            // not two parts is replaced outright. Example: local "3-500", remote "0-500" has equal
            // time and date 0, so remote is written.
            try {
                tempStr = localValue.optString("rushLevelTimeInfo", "#");
                if ((tempAtt = mValueMap.get("rushLevelTimeInfo")) != null) {
                    String str = tempAtt.getS();
                    if (str != null && str.length() > 3) {
                        // A missing local entry reads as "#", which is shorter than three
                        // characters and so takes the remote value.
                        if (tempStr.length() < 3) {
                            localValue.put("rushLevelTimeInfo", str);
                            isChanged = true;
                        } else if (!tempStr.equals(str)) {
                            String[] temp = str.split("-");
                            if (temp.length == 2) {
                                int tempDate = Integer.parseInt(temp[0]);
                                long tempTime = Long.parseLong(temp[1]);
                                temp = tempStr.split("-");
                                if (temp.length == 2) {
                                    int localDate = Integer.parseInt(temp[0]);
                                    long localTime = Long.parseLong(temp[1]);
                                    // The local date is parsed but not used; only the remote date
                                    // matters, and only when the times are equal.
                                    if (tempTime > localTime || tempTime == localTime && tempDate == 0) {
                                        localValue.put("rushLevelTimeInfo", str);
                                        isChanged = true;
                                    }
                                } else {
                                    // Local text without exactly two "-" parts cannot be compared,
                                    // so the well-formed remote value is taken.
                                    localValue.put("rushLevelTimeInfo", str);
                                    isChanged = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "rushLevelTimeInfo");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: rushLevelTimeInfo - " + e.getMessage());
            }

            // Merges the last startup day stamp with its dailyStartupDay counter. A later remote
            // stamp copies both, with the counter 0 when the remote lacks it; an equal or older
            // remote changes neither, so the counter always matches its stamp.
            try {
                tempNum = localValue.optInt("lastStartupDayStamp", 0);
                int remoteDate = 0;
                if((tempAtt = mValueMap.get("lastStartupDayStamp")) != null){
                    remoteDate = safeParseInt(tempAtt, 0);
                }

                // Example: local stamp 200 with counter 5, remote 201 with counter 1, ends with
                // 201 and 1 even though 1 is smaller.
                if (remoteDate > tempNum) {
                    localValue.put("lastStartupDayStamp", remoteDate);
                    isChanged = true;

                    tempAtt = mValueMap.get("dailyStartupDay");
                    int tempDay = 0;
                    if(tempAtt != null){
                        tempDay = safeParseInt(tempAtt, 0);
                    }
                    localValue.put("dailyStartupDay", tempDay);
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "lastStartupDayStamp");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: lastStartupDayStamp - " + e.getMessage());
            }

            // Keeps the earliest first-open time: a positive remote value smaller than local
            // replaces it. A missing local key reads as 0 and no positive remote is below 0, so an
            // absent local value is not filled here.
            try {
                tempNum = localValue.optInt("firstOpenTime", 0);
                if((tempAtt = mValueMap.get("firstOpenTime")) != null){
                    int remoteDate = safeParseInt(tempAtt, 0);
                    // Example: local 5000, remote 4000 writes 4000; remote 0 never counts because
                    // zero means unset.
                    if (remoteDate > 0 && remoteDate < tempNum) {
                        localValue.put("firstOpenTime", remoteDate);
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "firstOpenTime");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: firstOpenTime - " + e.getMessage());
            }

            // Keeps the earliest first-open version string. A local value shorter than three
            // characters takes any remote value longer than three. When both exist and differ,
            // MSSysUtils.getVersionCode turns each into a number and the smaller non-zero remote
            // code wins.
            try {
                tempStr = localValue.optString("firstOpenVersion", "#");
                if ((tempAtt = mValueMap.get("firstOpenVersion")) != null) {
                    String str = tempAtt.getS();
                    if (str != null && str.length() > 3) {
                        if (tempStr.length() < 3) {
                            localValue.put("firstOpenVersion", str);
                            isChanged = true;
                        } else if (!tempStr.equals(str)) {
                            // A remote code of 0 is ignored so a string getVersionCode cannot read
                            // does not replace a readable local version.
                            MSSysUtils msSysUtils = new MSSysUtils();
                            int localCode = msSysUtils.getVersionCode(tempStr);
                            int remoteCode = msSysUtils.getVersionCode(str);
                            // Example: local code 30, remote code 25 writes the remote string;
                            // remote 35 keeps local.
                            if (remoteCode != 0 && remoteCode < localCode) {
                                localValue.put("firstOpenVersion", str);
                                isChanged = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "firstOpenVersion");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: firstOpenVersion - " + e.getMessage());
            }

            // Maps each day-stamp key to its counter key for compareSeparateDayTimes; the pairs
            // are independent, so HashMap iteration order does not change the result.
            try {
                Map<String, String> separateDayTimes = new HashMap();
                separateDayTimes.put("challengeDayStamp", "challengeFreeTimes");
                separateDayTimes.put("spinStamp", "spinTimes");
                separateDayTimes.put("watchStamp", "watchTimes");

                for (String key : separateDayTimes.keySet()) {
                    if (compareSeparateDayTimes(localValue, key, separateDayTimes.get(key))) {
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "separateDayTimes");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: separateDayTimes - " + e.getMessage());
            }

            // Fields stored as "day-count" strings, merged by compareCombineDayTimes on the first
            // number only; each key's failure is handled inside that method, so the loop
            // continues.
            try {
                String[] combineDayTimes = new String[]{
                        "shareRecord",
                        "levelVideoBonus",
                        "freeContinue",
                        "GetFreeEnergy_10M",
                        "TodayPlayLevelTimes",
                        "videoForPropDebrisTimes",
                        "videoForCentTimes",
                        "dailyTaskRefreshTimes"
                };
                for (int k = 0; k < combineDayTimes.length; ++k) {
                    if (compareCombineDayTimes(localValue, combineDayTimes[k])) {
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "combineDayTimes");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: combineDayTimes - " + e.getMessage());
            }

            // Merges owned clothes stored as integers where value / 10000 is read as ID and value
            // % 10000 as type. A missing local list or a longer remote list is copied wholesale as
            // ints. Otherwise each positive local entry is matched to the first remote entry of
            // the same type and upgraded in place when the remote ID is higher. Remote clothes of
            // new types are not added in that branch.
            try {
                tempStr = "ownClothes";
                List<AttributeValue> remoteList = null;
                JSONArray localRecord;
                if(  ((tempAtt = mValueMap.get(tempStr)) != null)
                        && (tempAtt.getL() != null) ) {
                    remoteList = tempAtt.getL();
                }
                localRecord = localValue.optJSONArray(tempStr);

                // A remote attribute that is missing or not list-typed leaves the local clothes
                // untouched.
                if(remoteList != null){
                    if(localRecord == null
                            || remoteList.size() > localRecord.length()){
                        JSONArray newArray = new JSONArray();
                        for(int i = 0; i < remoteList.size(); i++)
                            newArray.put(safeParseInt(remoteList.get(i), 0));

                        localValue.put(tempStr, newArray);
                        isChanged = true;

                    }else{
                        // hasUpdate controls whether the edited array is put back; isChanged
                        // carries the same event to the caller.
                        boolean hasUpdate = false;
                        for(int i = 0; i < localRecord.length(); i++){
                            int localCloth = localRecord.optInt(i, 0);
                            if(localCloth <= 0)
                                continue;
                            // Example: 30012 splits into ID 3 and type 12; a remote 40012 has type
                            // 12 and ID 4, so it replaces 30012 in place.
                            int localID = localCloth / 10000;
                            int localType = localCloth % 10000;
                            for(int j = 0; j < remoteList.size(); j++){
                                int remoteCloth = safeParseInt(remoteList.get(j), 0);
                                int remoteID = remoteCloth / 10000;
                                int remoteType = remoteCloth % 10000;
                                // Only the first remote entry with the same type is looked at,
                                // because of the break below, even if a later one has a higher ID.
                                if(remoteType == localType){
                                    if(remoteID > localID){
                                        localRecord.put(i, remoteCloth);
                                        isChanged = true;
                                        hasUpdate = true;
                                    }
                                    break;
                                }
                            }
                        }

                        if(hasUpdate){
                            localValue.put(tempStr, localRecord);
                        }
                    }
                }

            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "ownClothes");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: ownClothes - " + e.getMessage());
            }

            // Merges notice read records "key-number". A missing local list or a longer remote
            // list is copied as the remote strings, with "#" when none remain. Otherwise both
            // sides are parsed into maps and each key keeps the larger number, adding remote-only
            // keys. Example: local "n1-2", remote "n1-3" and "n2-1" give n1-3 and n2-1.
            try {
                tempStr = "noticeReadRecord";
                List<AttributeValue> remoteList = null;
                if( ((tempAtt = mValueMap.get(tempStr)) != null)
                        && (tempAtt.getL() != null) )
                    remoteList = tempAtt.getL();
                JSONArray localRecord = localValue.optJSONArray(tempStr);
                if(remoteList != null) {
                    // Remote elements without a string value are skipped in the copy, and an empty
                    // result is stored as ["#"] so the array is never empty.
                    if(localRecord == null
                        || remoteList.size() > localRecord.length()){
                        JSONArray newArray = new JSONArray();
                        for(int i = 0; i < remoteList.size(); i++){
                            String s = remoteList.get(i).getS();
                            if(s != null)
                                newArray.put(s);
                        }
                        // The "#" placeholder keeps the list at one element, the same shape as the
                        // constructor's start value.
                        if(newArray.length() == 0)
                            newArray.put("#");
                        localValue.put(tempStr, newArray);
                        isChanged = true;
                    }else{
                        // Records that are three characters or shorter, or that do not split into
                        // exactly two parts, are not put in either map and so are dropped when the
                        // array is rebuilt.
                        Map<String, Integer> localInfo = new HashMap<>();
                        Map<String, Integer> remoteInfo = new HashMap<>();
                        boolean hasUpdate = false;
                        for(int i = 0; i < localRecord.length(); i++){
                            Object s = localRecord.opt(i);
                            // A non-string local element forces a rebuild, which leaves that
                            // element out.
                            if(!(s instanceof String)) {
                                hasUpdate = true;
                                continue;
                            }
                            String record = (String) s;
                            if(record.length() > 3){
                                String[] splits = record.split("-");
                                if(splits.length == 2)
                                    localInfo.put(splits[0], Integer.parseInt(splits[1]));
                            }
                        }

                        for(int i = 0; i < remoteList.size(); i++){
                            String s = remoteList.get(i).getS();
                            if (s == null) {
                                hasUpdate = true;
                                continue;
                            }
                            String record = (String) s;
                            if(record.length() > 3){
                                String[] splits = record.split("-");
                                if(splits.length == 2)
                                    remoteInfo.put(splits[0], Integer.parseInt(splits[1]));
                            }
                        }

                        // Remote keys missing locally are added, and shared keys take the remote
                        // number only when it is larger.
                        Iterator<String> rIterator = remoteInfo.keySet().iterator();
                        while(rIterator.hasNext()){
                            String rKey = rIterator.next();
                            if(localInfo.containsKey(rKey)){
                                if(remoteInfo.get(rKey) > localInfo.get(rKey)) {
                                    localInfo.put(rKey, remoteInfo.get(rKey));
                                    hasUpdate = true;
                                }
                            }else {
                                localInfo.put(rKey, remoteInfo.get(rKey));
                                hasUpdate = true;
                            }
                        }

                        // The rebuilt array follows HashMap order, not the original order, and
                        // holds one "key-number" string per key.
                        if(hasUpdate){
                            JSONArray newArray = new JSONArray();
                            for(Map.Entry<String, Integer> itr : localInfo.entrySet())
                                newArray.put(itr.getKey() + "-" + itr.getValue());
                            if(newArray.length() == 0)
                                newArray.put("#");
                            localValue.put(tempStr, newArray);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "noticeReadRecord");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: noticeReadRecord - " + e.getMessage());
            }

            // selectedCloth does not use a larger-wins rule: any positive remote value that
            // differs from local replaces it, while a remote 0 or a missing attribute leaves local
            // as it is.
            try {
                tempStr = "selectedCloth";
                int localCloth = localValue.optInt(tempStr, 0);
                int remoteCloth = 0;
                if((tempAtt = mValueMap.get(tempStr)) != null){
                    remoteCloth = safeParseInt(tempAtt, 0);
                }
                // Example: local 7 and remote 3 write 3; local 7 and remote 0 keep 7.
                if (remoteCloth > 0 && localCloth != remoteCloth) {
                    localValue.put(tempStr, remoteCloth);
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "selectedCloth");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: selectedCloth - " + e.getMessage());
            }

            // Purchase flags that may be stored as numbers or booleans; remote values map to 1 or
            // 0 and the larger of local and remote wins, so a purchase recorded on either side is
            // kept.
            try {
                String[] boolKey = {
                        "boughtStarterPack",
                        "boughtStarterPack2"
                };
                for (int k = 0; k < boolKey.length; ++k) {
                    tempStr = boolKey[k];
                    int localBought = localValue.optInt(tempStr, 0);
                    int openBought = 0;
                    // A remote attribute with neither a number nor a boolean leaves openBought at
                    // 0, which never lowers the local flag.
                    if((tempAtt = mValueMap.get(tempStr)) != null) {
                        if(tempAtt.getN() != null)
                            openBought = Integer.parseInt(tempAtt.getN());
                        else if(tempAtt.getBOOL() != null)
                            openBought = tempAtt.getBOOL() ? 1 : 0;
                        if (openBought > localBought) {
                            localValue.put(tempStr, openBought);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "boughtStarterPack");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: boughtStarterPack - " + e.getMessage());
            }

            // Longer-list-wins merge for takeInviteRewardList: when remote has more elements than
            // local, local is replaced by the remote string values in remote order; otherwise
            // local is kept. A missing local array counts as 0 elements.
            try {
                tempStr = "takeInviteRewardList";
                // Although named remoteArr, this is the local JSON array; the remote list is read
                // from mValueMap below.
                JSONArray remoteArr = localValue.optJSONArray(tempStr);
                tempAtt = mValueMap.get(tempStr);
                if (tempAtt != null) {
                    List<AttributeValue> remoteList = tempAtt.getL();
                    if (remoteList != null) {
                        int remoteSize = remoteList.size();
                        int localSize = remoteArr == null ? 0 : remoteArr.length();
                        if (remoteSize > localSize) {
                            JSONArray newArr = new JSONArray();
                            for (int i = 0; i < remoteList.size(); i++) {
                                String str = remoteList.get(i).getS();
                                newArr.put(str);
                            }
                            localValue.put(tempStr, newArr);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "takeInviteRewardList");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: takeInviteRewardList - " + e.getMessage());
            }

            // Same longer-list-wins rule for inviteDrawInfo; remoteArr here again holds the local
            // array, and equal lengths keep local.
            try {
                tempStr = "inviteDrawInfo";
                JSONArray remoteArr = localValue.optJSONArray(tempStr);
                tempAtt = mValueMap.get(tempStr);
                if (tempAtt != null) {
                    List<AttributeValue> remoteList = tempAtt.getL();
                    if (remoteList != null) {
                        int remoteSize = remoteList.size();
                        int localSize = remoteArr == null ? 0 : remoteArr.length();
                        if (remoteSize > localSize) {
                            JSONArray newArr = new JSONArray();
                            for (int i = 0; i < remoteList.size(); i++) {
                                String str = remoteList.get(i).getS();
                                newArr.put(str);
                            }
                            localValue.put(tempStr, newArr);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "inviteDrawInfo");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: inviteDrawInfo - " + e.getMessage());
            }

            // Same longer-list-wins rule for IAPRecordList: a remote list with more entries
            // replaces the local one entirely, so local-only entries are lost in that case.
            try {
                tempStr = "IAPRecordList";
                JSONArray remoteArr = localValue.optJSONArray(tempStr);
                tempAtt = mValueMap.get(tempStr);
                if (tempAtt != null) {
                    List<AttributeValue> remoteList = tempAtt.getL();
                    if (remoteList != null) {
                        int remoteSize = remoteList.size();
                        int localSize = remoteArr == null ? 0 : remoteArr.length();
                        if (remoteSize > localSize) {
                            JSONArray newArr = new JSONArray();
                            for (int i = 0; i < remoteList.size(); i++) {
                                String str = remoteList.get(i).getS();
                                newArr.put(str);
                            }
                            localValue.put(tempStr, newArr);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "IAPRecordList");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: IAPRecordList - " + e.getMessage());
            }

            // Same longer-list-wins rule for filteredInvitedFriends, counted by list length only
            // and not by contents.
            try {
                tempStr = "filteredInvitedFriends";
                JSONArray remoteArr = localValue.optJSONArray(tempStr);
                tempAtt = mValueMap.get(tempStr);
                if (tempAtt != null) {
                    List<AttributeValue> remoteList = tempAtt.getL();
                    if (remoteList != null) {
                        int remoteSize = remoteList.size();
                        int localSize = remoteArr == null ? 0 : remoteArr.length();
                        if (remoteSize > localSize) {
                            JSONArray newArr = new JSONArray();
                            for (int i = 0; i < remoteList.size(); i++) {
                                String str = remoteList.get(i).getS();
                                newArr.put(str);
                            }
                            localValue.put(tempStr, newArr);
                            isChanged = true;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "filteredInvitedFriends");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: filteredInvitedFriends - " + e.getMessage());
            }

            // compareInviter has no try block of its own, so its parse errors are reported and
            // logged here and the remaining groups still run.
            try {
                if (compareInviter(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareInviter");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareInviter - " + e.getMessage());
            }

            // compareInvitedFriends also propagates parse errors to this catch, leaving the local
            // invitedFriends2 entry as it was at the point of failure.
            try {
                if (compareInvitedFriends(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareInvitedFriends");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareInvitedFriends - " + e.getMessage());
            }

            // compareSweepstakes propagates its parse errors here as well; an exception during
            // parsing leaves the local array unchanged because it is written only at the end.
            try {
                if (compareSweepstakes(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareSweepstakes");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareSweepstakes - " + e.getMessage());
            }

            // compareDailyTaskProgress catches and logs its own errors, so this catch is reached
            // only for errors it rethrows or does not catch.
            try {
                if (compareDailyTaskProgress(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareDailyTaskProgress");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareDailyTaskProgress - " + e.getMessage());
            }

            // Task progress is merged before the task list; the two keys are compared
            // independently and may come from different sides.
            try {
                if (compareDailyTaskListArr(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareDailyTaskListArr");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareDailyTaskListArr - " + e.getMessage());
            }

            // Union merge of vanishingItemInfo; errors are logged inside compareVanishingProp.
            try {
                if (compareVanishingProp(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareVanishingProp");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareVanishingProp - " + e.getMessage());
            }

            // Check-in data is merged as a pair of checkinDayInfo and checkinClaimInfo, decided
            // only by the remote day.
            try {
                if (compareCheckin(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareCheckin");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareCheckin - " + e.getMessage());
            }
            // Cash sale pack data is merged as a pair, decided by day and then index.
            try {
                if (compareCashSalePack(localValue)) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "compareCashSalePack");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: compareCashSalePack - " + e.getMessage());
            }

            // Longer-list-wins rule for AchProgressArray, with the same shape as the invite and
            // purchase lists; a remote attribute that is not list-typed is skipped.
            try {
                tempStr = "AchProgressArray";
                JSONArray remoteArr = localValue.optJSONArray(tempStr);
                tempAtt = mValueMap.get(tempStr);
                if (tempAtt != null && tempAtt.getL() != null) {
                    List<AttributeValue> remoteList = tempAtt.getL();
                    int remoteSize = remoteList.size();
                    int localSize = remoteArr == null ? 0 : remoteArr.length();
                    if (remoteSize > localSize) {
                        JSONArray newArr = new JSONArray();
                        for (int i = 0; i < remoteList.size(); i++) {
                            String str = remoteList.get(i).getS();
                            newArr.put(str);
                        }
                        localValue.put(tempStr, newArr);
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "AchProgressArray");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: AchProgressArray - " + e.getMessage());
            }

            // Achievement values stored as comma-separated sets, merged as a sorted union by
            // compareAchievementStringValue.
            try {
                String[] achStringKeys = {
                        "AchSocialFriends",
                        "AchSwitchClothes"
                };
                for (int k = 0; k < achStringKeys.length; ++k) {
                    if (compareAchievementStringValue(localValue, achStringKeys[k])) {
                        isChanged = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "achStringKeys");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: achStringKeys - " + e.getMessage());
            }

            // AchDailyProfit uses the "data-day" comparison, where the first number decides and
            // the second breaks ties.
            try {
                if (compareCombineDayNumber_Greater(localValue, "AchDailyProfit")) {
                    isChanged = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                ErrorReporter.getInstance().reportError("GameRecordSyncErrorField", "AchDailyProfit");
                Logger.e("AWS_DDB_SYNC", "GameRecordSyncErrorField: AchDailyProfit - " + e.getMessage());
            }

            // Timing is logged at debug level only; it does not affect the result.
            long compareTime = System.currentTimeMillis();
            Logger.d("AWSDDB", "GameRecord compare cost:" + (compareTime-convertTime) + "Millis");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returning null lets the caller tell that the local save needs no rewrite; a non-null
        // result is the full merged JSON, not just the changed fields.
        return isChanged ? localValue.toString() : null;
    }

}
