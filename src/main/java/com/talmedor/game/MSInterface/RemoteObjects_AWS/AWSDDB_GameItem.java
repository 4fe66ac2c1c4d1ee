/*
 * Reconciles game-item attributes held in mValueMap with a metadata JSON object, copying attribute
 * values into the metadata wherever a per-key rule says they should win. The constructor seeds a
 * default for every tracked key. syncWithRemote parses the metadata string and runs one guarded
 * section per key group, so a failure in one group is reported and the next still runs. Most
 * groups delegate to a private merge helper that takes the attribute list and the metadata array
 * and returns a merged array, or null when nothing changed. The method returns the re-serialized
 * metadata only if some section changed it, and null otherwise.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeWriter;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;

/**
 * Each string constant names one attribute and is used both as the mValueMap key and as the mdObj
 * key, so renaming a constant changes what is read from and written to both sides.
 */
public class AWSDDB_GameItem extends AWSDDBBase {
	
	//Item
    private final String dullData = "dullData";
    
    //Shoes
    private final String ownShoes = "ownShoes";
    /**
     * The selection group (selectedShoes, usingTheme, boughtBasicShoesLevel, needShowShoesUnlock)
     * is copied from the attribute whenever the attribute is positive and differs from the
     * metadata, rather than when it is larger.
     */
    private final String selectedShoes = "selectedShoes";
    private final String boughtBasicShoesLevel = "boughtBasicShoesLevel";
    private final String unlocked_newShoes = "unlocked_newShoes";
    private final String needShowShoesUnlock = "needShowShoesUnlock";
    
    //Theme
    private final String ownTheme = "ownTheme";
    private final String usingTheme = "usingTheme";
    
    //Energy bottle level 
    private final String energyBottleLevel = "energyBottleLevel";
    
    //Try
    private final String trialItems = "trialItems";
    
    /**
     * inviteActivityEndStamp and inviteEarnTableStartIndex join the numeric keys that are merged
     * by keeping the larger value.
     */
    private final String inviteActivityEndStamp = "inviteActivityEndStamp";
    private final String inviteEarnTableStartIndex = "inviteEarnTableStartIndex";
    /**
     * This is the only numeric key merged by keeping the smaller value; see the dedicated section
     * in syncWithRemote.
     */
    private final String awningAvailabelLevel = "awningAvailabelLevel";
    private final String boughtSalePack = "boughtSalePack";
    /**
     * Every key here is seeded to 0 by the constructor, and syncWithRemote merges it as a
     * larger-wins number together with seven other numeric keys. Appending a name here opts it
     * into both.
     */
    private final String[] sundryItemLevelKeys = new String[]{"advanceTableLevel","carpetLevel","warningBoard","awningLevel","wd40Level","acLevel","recycleBinLevel","meatBoneLevel","fridgeLevel","magicStoneLevel","fixingBandLevel"};
    
    /**
     * Merged as a larger-wins number together with the sundry level keys and the ranking numbers.
     */
    private final String isReplaceDataSet = "isReplaceDataSet";
    
    	//Continuous pass
    private final String con_pass_times = "con_pass_times";
    /**
     * The con_pass values travel as a group: syncWithRemote copies all of them only when the
     * attribute's con_pass_updateTime is newer than the metadata's.
     */
    private final String con_pass_claimed = "con_pass_claimed";
    private final String con_pass_updateTime = "con_pass_updateTime";
    private final String con_pass_expireTime = "con_pass_expireTime";
    private final String con_pass_giveUp = "con_pass_giveUp";
    
    //Past theme
    private final String pastTheme_past_levels = "pastTheme_past_levels";
    /**
     * The two pastTheme arrays here use dedicated "a-b-c" merges. pastTheme_completed and
     * pastTheme_history are merged by list length instead.
     */
    private final String pastTheme_claimed_rewards = "pastTheme_claimed_rewards";
    private final String pastTheme_completed = "pastTheme_completed";
    private final String pastTheme_history = "pastTheme_history";
    
    /**
     * feverAvailableTime is in the length-based array group, where a longer attribute list
     * replaces the metadata list wholesale.
     */
    private final String feverAvailableTime = "feverAvailableTime";
    
    //Piggybank
    private final String piggybank_expireTime = "piggybank_expireTime";
    /**
     * Collected cash is only meaningful against its expire time; syncPiggybank compares the expire
     * times first and uses the cash value only on a tie.
     */
    private final String piggybank_collectedCash = "piggybank_collectedCash";
    
    /**
     * CWArrivalTime entries have the form "key-number", and for a shared key the smaller number is
     * kept.
     */
    private final String CWArrivalTime = "CWArrivalTime";
    private final String OrderList = "OrderList";
    /**
     * rankingEnabled, rankingScore and rankingGrade are larger-wins numbers. rankingRobots is only
     * seeded and is not read by syncWithRemote.
     */
    private final String rankingEnabled = "rankingEnabled";
    private final String rankingScore = "rankingScore";
    private final String rankingGrade = "rankingGrade";
    private final String rankingRobots = "rankingRobots";
    private final String levelServeDish = "levelServeDish";
    /**
     * The four Batches keys get placeholder lists here, are also listed by getIgnoreAttributes,
     * and have no merge section in syncWithRemote.
     */
    private final String BatchesLevels = "BatchesLevels";
    private final String BatchesKeys = "BatchesKeys";
    private final String BatchesBigBonus = "BatchesBigBonus";
    private final String BatchesClaimedInfo = "BatchesClaimedInfo";
     
    // pet
    private final String petLevels = "petLevels";
    /**
     * Among the pet keys, syncWithRemote merges petLevels (larger value per key), petClothes
     * (union of values per key) and petStates (copied wholesale when petStateST is newer). The
     * other pet keys are only seeded.
     */
    private final String petCards = "petCards";
    private final String petClothes = "petClothes";
    private final String petWearClothes = "petWearClothes";
    private final String petItemNum = "petItemNum";
    private final String petStates = "petStates";
    private final String petStateST = "petStateST";
    private final String showPetId = "showPetId";
    private final String petNames = "petNames";
    
    /**
     * Both clothing_rerun keys are stored as the bare toAttributeValue result rather than wrapped
     * in a list.
     */
    private final String clothing_rerun_current = "clothing_rerun_current";
    private final String clothing_rerun_history = "clothing_rerun_history";
	
	/**
	 * super() has to run first because the defaults are written into mValueMap, which comes from
	 * AWSDDBBase. Numeric keys start at "0", and most list keys start as a list holding the value
	 * CommonUtils.toAttributeValue builds from "#". These defaults are what syncWithRemote
	 * compares against when nothing else has been loaded.
	 */
	public AWSDDB_GameItem() {
		super();
		
		// Shoe lists start as [0]. mergeShoesArray skips ids <= 0, so this default entry never
		// reaches the metadata.
		mValueMap.put(ownShoes, new AttributeValue().withL(new AttributeValue().withN("0")));
		mValueMap.put(selectedShoes, new AttributeValue().withN("0"));
		mValueMap.put(boughtBasicShoesLevel, new AttributeValue().withN("0"));
		mValueMap.put(unlocked_newShoes, new AttributeValue().withL(new AttributeValue().withN("0")));
		mValueMap.put(needShowShoesUnlock, new AttributeValue().withN("0")); 
		
		// 19000 is the same theme id that syncWithRemote forces into both the metadata and
		// attribute ownTheme lists.
		mValueMap.put(ownTheme, new AttributeValue().withL(new AttributeValue().withN("19000")));
		mValueMap.put(usingTheme, new AttributeValue().withN("9000"));
		
		mValueMap.put(energyBottleLevel, new AttributeValue().withN("0"));
		
		mValueMap.put(trialItems, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(dullData, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(CWArrivalTime, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		
		mValueMap.put(OrderList, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		
		mValueMap.put(inviteActivityEndStamp, new AttributeValue().withN("0"));
		mValueMap.put(inviteEarnTableStartIndex, new AttributeValue().withN("0"));
		
		mValueMap.put(awningAvailabelLevel, new AttributeValue().withN("0"));
		
		mValueMap.put(isReplaceDataSet, new AttributeValue().withN("0"));
		
		mValueMap.put(con_pass_times, new AttributeValue().withN("0"));
		// con_pass_claimed is stored without withL, and the con_pass section reads it back with
		// getS.
		mValueMap.put(con_pass_claimed, CommonUtils.toAttributeValue("#"));
		mValueMap.put(con_pass_updateTime, new AttributeValue().withN("0"));
		mValueMap.put(con_pass_expireTime, new AttributeValue().withN("0"));
		mValueMap.put(con_pass_giveUp, new AttributeValue().withN("0"));
		
		mValueMap.put(pastTheme_past_levels, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(pastTheme_claimed_rewards, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		
		mValueMap.put(pastTheme_completed, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(pastTheme_history, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		
		mValueMap.put(feverAvailableTime, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		
		//Piggybank
		mValueMap.put(piggybank_expireTime, new AttributeValue().withN("0"));
		mValueMap.put(piggybank_collectedCash, new AttributeValue().withN("0"));
		
		mValueMap.put(rankingEnabled, new AttributeValue().withN("0"));
		mValueMap.put(rankingScore, new AttributeValue().withN("0"));
		mValueMap.put(rankingGrade, new AttributeValue().withN("0"));
		mValueMap.put(rankingRobots, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		// levelServeDish is a numeric list with a single 0 and has no merge section in
		// syncWithRemote.
		mValueMap.put(levelServeDish, new AttributeValue().withL(new AttributeValue().withN("0")));
		mValueMap.put(BatchesLevels, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(BatchesKeys, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(BatchesBigBonus, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(BatchesClaimedInfo, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
				
		// The loop is what gives every sundry level key its numeric default, which the larger-wins
		// merge later reads through safeParseInt.
		for(String k:sundryItemLevelKeys)
			mValueMap.put(k, new AttributeValue().withN("0"));
		
		// boughtSalePack is stored without a list wrapper and is not merged in syncWithRemote.
		mValueMap.put(boughtSalePack, CommonUtils.toAttributeValue("#"));
		
		// pet
		mValueMap.put(petLevels, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(petCards, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(petClothes, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(petWearClothes, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
		mValueMap.put(petItemNum, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));  
		mValueMap.put(petNames, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));  
		mValueMap.put(petStates, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));  
		mValueMap.put(petStateST, new AttributeValue().withN("0"));  
		mValueMap.put(showPetId, new AttributeValue().withN("0"));  
		
		mValueMap.put(clothing_rerun_current, CommonUtils.toAttributeValue("#"));
		mValueMap.put(clothing_rerun_history, CommonUtils.toAttributeValue("#"));
		} 
	
	/**
	 * Does a linear string-equality scan of targetArray. Null entries are skipped, and any
	 * exception (for example getString on a non-string element) is logged and treated as "not
	 * found". The scan is linear, so callers that run it inside a loop cost quadratic time in the
	 * array size.
	 */
	private boolean isContentObject(JSONArray  targetArray,String targetContent)
	{
		try
		{
			for (int i=0;i<targetArray.length();i++)
			{
				String arrayItem = targetArray.getString(i);
				if(arrayItem == null)
				{
					continue;
				}
				if(arrayItem.equals(targetContent))
				{
					return true;
				}
			}
		}
		catch (Exception ex)
		{
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,"GameItemSyncErrorField", "isContentObject",
					"GameItemSyncErrorField: isContentObject - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC",errorInfo);
		}
		
		return false;
	}
	
	private JSONArray mergeClaimedInfo(List<AttributeValue> attributeValues, JSONArray mdArr){
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newClaimedInfoArr = null;
		boolean isMergeChanged = false;
		try {
			if (mdArr == null || mdArr.length() == 0) {
				// Create new array
				newClaimedInfoArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String value = attributeValues.get(i).getS();
					if(value != null)
						newClaimedInfoArr.put(value);
				}
			} else {
				//Copy md array
				newClaimedInfoArr = new JSONArray();
				for (int index = 0; index < mdArr.length(); ++index)
					newClaimedInfoArr.put(mdArr.getString(index));

				for (int index = 0; index < attributeValues.size(); ++index) {
					String attributeValue = attributeValues.get(index).getS();
					if (attributeValue == null) 
						continue;
					
					boolean isContain = false;
					for (int localIndex = 0; localIndex < newClaimedInfoArr.length(); ++localIndex) {
						String mdValue = newClaimedInfoArr.getString(localIndex);
						if (mdValue == null)
							continue;
						if (attributeValue.equals(mdValue)) {
							isContain = true;
							break;
						} else {
							String[] avArr = attributeValue.split("-");
							String[] mdArray = mdValue.split("-");
							if (avArr.length == 2 && mdArray.length == 2
									&& avArr[0].equals(mdArray[0])) {
								isContain = true;
								ArrayList<String> avIds = new ArrayList<>(Arrays.asList(avArr[1].split(",")));
								ArrayList<String> mdIds = new ArrayList<>(Arrays.asList(mdArray[1].split(",")));

								for(int i = 0; i < avIds.size(); ++i) {
									if(i < mdArray.length) {
										int avId = Integer.parseInt(avIds.get(i));
										int mdId = Integer.parseInt(mdIds.get(i));
										if(avId > mdId) {
											mdIds.set(i, avIds.get(i));
										} 
									} else {
										mdIds.add(avIds.get(i));
									}
								}
								StringBuilder sb = new StringBuilder(mdArray[0] + "-");
								for (String s: mdIds) {
									sb.append(s);
									sb.append(",");
								}
								if(sb.length() > 0) {
									sb.setLength(sb.length() - 1);
								}
								newClaimedInfoArr.put(index, sb.toString());
								isMergeChanged = true;
							}
						}
					}
					if (!isContain) {
						newClaimedInfoArr.put(attributeValue);
						isMergeChanged = true;
					}
				}
				if (!isMergeChanged) {
					newClaimedInfoArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergeClaimedInfo", "GameItemSyncErrorField: mergeClaimedInfo - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newClaimedInfoArr != null && newClaimedInfoArr.length() == 0) {
			newClaimedInfoArr = null;
		}
		return newClaimedInfoArr;
	}
	
	/**
	 * Merges "key-number" lists by keeping the larger number per key. Null or empty input gives
	 * null. An empty metadata array gets the non-null attribute strings. If the metadata parses to
	 * fewer keys than the attributes, the attribute list is returned as is. Otherwise each key
	 * takes the maximum. Example: md ["a-3","b-5"] and attributes ["a-4","b-2"] give a=4, b=5,
	 * written as "a-4" and "b-5".
	 */
	private JSONArray mergeKeyValueList_greater(List<AttributeValue> attributeValues, JSONArray mdArr){
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newKeyValueArr = null;
		boolean isMergeChanged = false;
		try {
			// With no metadata to compare against, nothing is parsed, so malformed attribute
			// strings pass through unchanged.
			if (mdArr == null || mdArr.length() == 0) {
				// Create new array
				newKeyValueArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String value = attributeValues.get(i).getS();
					if(value != null)
						newKeyValueArr.put(value);
				}
			} else {
				HashMap<String,Integer> mdKeyValueMap = new HashMap<>();
				for (int index = 0; index < mdArr.length(); ++index){
					String keyValueObj = mdArr.getString(index);
					String[] avArr = keyValueObj.split("-");

					// Only entries that split on "-" into exactly two parts are kept. "a-1-2" is
					// dropped, and a non-numeric second part makes parseInt throw, which turns the
					// whole merge into null through the catch.
					if(avArr.length == 2)
						mdKeyValueMap.put(avArr[0], Integer.parseInt(avArr[1]));
				}

				HashMap<String,Integer> attriKeyValueMap = new HashMap<>();
				for (int index = 0; index < attributeValues.size(); ++index) {
					String attributeValue = attributeValues.get(index).getS();
					if (attributeValue == null)
						continue;
					
					String[] avArr = attributeValue.split("-");
					if(avArr.length == 2)
						attriKeyValueMap.put(avArr[0], Integer.parseInt(avArr[1]));
				}

				// If no attribute entry parses, there is nothing to merge and the metadata is left
				// alone.
				if(attriKeyValueMap.isEmpty())
					return null;

				// This shortcut copies every attribute entry verbatim, including ones that did not
				// parse. Example: md ["a-3"] and attributes ["a-1","b-2"] give ["a-1","b-2"].
				if(mdKeyValueMap.isEmpty() || mdKeyValueMap.size() < attriKeyValueMap.size()){
					newKeyValueArr = new JSONArray();
					for (int i = 0; i < attributeValues.size(); ++i)
						newKeyValueArr.put(attributeValues.get(i).getS());
					return newKeyValueArr;
				}

				// Keys that appear only in the attributes are added. Shared keys are replaced only
				// when the attribute number is strictly larger.
				for(Map.Entry<String,   Integer> entry : attriKeyValueMap.entrySet() ){
					String attributeKey = entry.getKey();
					Integer attributeValue = entry.getValue();
					if(!mdKeyValueMap.containsKey(attributeKey)){
						mdKeyValueMap.put(attributeKey,attributeValue);
						isMergeChanged = true;
						continue;
					}

					if(attributeValue > mdKeyValueMap.get(attributeKey)){
						mdKeyValueMap.put(attributeKey,attributeValue);
						isMergeChanged = true;
					}
				}

				// The output is rebuilt from the HashMap, so its order follows map iteration, not
				// the original array order, and malformed metadata entries are dropped from it.
				if(isMergeChanged){
					newKeyValueArr = new JSONArray();
					Iterator<Map.Entry<String,Integer>> iterator = mdKeyValueMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String,Integer> entry = iterator.next();
						// Locale.ENGLISH keeps the digits in ASCII regardless of the device
						// locale, so the parseInt in the next merge can read them back.
						newKeyValueArr.put(String.format(Locale.ENGLISH,"%s-%d",entry.getKey(),entry.getValue()));
					}	
				}				
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergeKeyValueList_greater", "GameItemSyncErrorField: mergeKeyValueList_greater - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		// Every helper here returns null for "no change", and an empty result is folded into that
		// same signal.
		if (newKeyValueArr != null && newKeyValueArr.length() == 0) {
			newKeyValueArr = null;
		}
		return newKeyValueArr;
	}
	
	/**
	 * Merges "key<separator>number" lists by keeping the smaller number per key, updating in place
	 * in metadata order. Example with "-": md ["c1-500"] and attributes ["c1-300","c2-900"] give
	 * ["c1-300","c2-900"]. The first entry is replaced at its index, and the unmatched key is
	 * appended.
	 */
	private JSONArray mergeKeyValueList_lower(List<AttributeValue> attributeValues, JSONArray mdArr, String separator){
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newKeyValueArr = null;
		boolean isMergeChanged = false;
		try {
			// With an empty metadata array, the non-null attribute strings are taken as they are.
			if (mdArr == null || mdArr.length() == 0) {
				newKeyValueArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String value = attributeValues.get(i).getS();
					if(value != null)
						newKeyValueArr.put(value);
				}
			} else {
				//Copy md array
				newKeyValueArr = new JSONArray();
				// Attribute entries are compared against this working copy, so an entry appended
				// earlier in the loop is also checked against later attribute entries.
				for (int index = 0; index < mdArr.length(); ++index)
					newKeyValueArr.put(mdArr.getString(index));

				for (int index = 0; index < attributeValues.size(); ++index) {
					boolean isContain = false;
					String attributeValue = attributeValues.get(index).getS();
					if (attributeValue == null) 
						continue;
						
					for (int localIndex = 0; localIndex < newKeyValueArr.length(); ++localIndex) {
						String mdValue = newKeyValueArr.getString(localIndex);
						if (mdValue == null)
							continue;
						if (attributeValue.equals(mdValue)) {
							isContain = true;
							break;
						} else {
							// The separator goes to String.split, so it is read as a regular
							// expression. Only entries that split into exactly two parts with
							// equal keys are compared.
							String[] avArr = attributeValue.split(separator);
							String[] mdArray = mdValue.split(separator);
							if (avArr.length == 2 && mdArray.length == 2
									&& avArr[0].equals(mdArray[0])) {
								isContain = true;
								
								// A non-numeric value makes parseInt throw, and the catch then
								// returns null for the whole array.
								if(Integer.parseInt(avArr[1]) < Integer.parseInt(mdArray[1])){
									newKeyValueArr.put(localIndex, attributeValue);
									isMergeChanged = true;
								}
								break;
							}
						}
					}
					// An attribute entry that neither equals nor shares a key with any existing
					// entry is appended at the end.
					if (!isContain) {
						newKeyValueArr.put(attributeValue);
						isMergeChanged = true;
					}
				}
				// Nothing was replaced or appended, so the copy matches the metadata and null
				// tells the caller to leave it.
				if (!isMergeChanged) {
					newKeyValueArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergeKeyValueList_lower", "GameItemSyncErrorField: mergeKeyValueList_lower - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newKeyValueArr != null && newKeyValueArr.length() == 0) {
			newKeyValueArr = null;
		}
		return newKeyValueArr;
	}
	
	private JSONArray mergeKeyValuesList(List<AttributeValue> attrValues, JSONArray doorsArr) throws JSONException
	{
		try
		{
			if (attrValues == null || attrValues.size() == 0)
				return null;
			
			if (doorsArr == null)
				doorsArr = new JSONArray();
			
			JSONArray oldNNOldArray = new JSONArray();
			
			for (int i = 0; i < attrValues.size(); i++)
			{
				String value = attrValues.get(i).getS();
				String[] vArray = value.split("-");
				if (vArray.length != 2)
					continue;
				
				String attributeKey = vArray[0];
				
				String[] money = vArray[1].split(";");
				
				boolean sameKeyFlag = false;
	
				for (int j = 0; j < doorsArr.length(); j++)
				{
					String value2 = doorsArr.getString(j);
					String[] vArray2 = value2.split("-");
					if (vArray2.length != 2 || !attributeKey.equals(vArray2[0]))
						continue;
					
					sameKeyFlag = true;
					
					String[] moneyMetaData = vArray2[1].split(";");
					
					if (Arrays.equals(money, moneyMetaData)){
						oldNNOldArray.put(value2);
						break;
					}				
					
					int maxIndex = Math.max(moneyMetaData.length,money.length);
					JSONArray mergeMoney = new JSONArray();
					
					for(int mIndex = 0;mIndex<maxIndex;mIndex++){
						int mMoney = mIndex < money.length?Integer.parseInt(money[mIndex]):0;
						int mMMoney = mIndex < moneyMetaData.length?Integer.parseInt(moneyMetaData[mIndex]):0;
						int ms = Math.max(mMoney, mMMoney);
						mergeMoney.put(ms);
					}
					String isRefreshValue = attributeKey + "-" + mergeMoney.join(";");
					oldNNOldArray.put(isRefreshValue);
					break;
				}
				
				if (!sameKeyFlag)
					oldNNOldArray.put(value);			
			}
			
			boolean isRefresh = !oldNNOldArray.toString().equals(doorsArr.toString());

			return isRefresh?oldNNOldArray:null;
		}
		catch(Exception ex)
		{
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,"GameItemSyncErrorField", "mergeKeyValuesList",
					"GameItemSyncErrorField: mergeKeyValuesList - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC",errorInfo);
			throw ex;
		}
	}
	
	/**
	 * Merges "key-v1;v2;..." lists by taking the union of the value sets per key. Example: md
	 * ["hat-1;2"] and attributes ["hat-2;3"] give "hat-1;2;3". It follows the same null, empty and
	 * fewer-keys rules as mergeKeyValueList_greater.
	 */
	private JSONArray mergeKeyValuesList_Combine(List<AttributeValue> attrValues, JSONArray mdArr){
		if (attrValues == null || attrValues.size() == 0)
			return null;

		JSONArray newKeyValueArr = null;
		boolean isMergeChanged = false;
		try {
			if (mdArr == null || mdArr.length() == 0) {
				newKeyValueArr = new JSONArray();
				for (int i = 0; i < attrValues.size(); ++i) {
					String value = attrValues.get(i).getS();
					if(value != null)
						newKeyValueArr.put(value);
				}
			} else {
				HashMap<String,List<String>> mdListMap = new HashMap<>();
				for (int index = 0; index < mdArr.length(); ++index){
					String keyValueObj = mdArr.getString(index);
					String[] avArr = keyValueObj.split("-");

					// When two entries share a key, the later one overwrites the earlier one in
					// the map, so only the last list for a key is merged.
					if(avArr.length == 2)
						mdListMap.put(avArr[0], new ArrayList<String>(Arrays.asList(avArr[1].split(";"))));
				}

				HashMap<String,List<String>> attriListMap = new HashMap<>();
				for (int index = 0; index < attrValues.size(); ++index) {
					String attributeValue = attrValues.get(index).getS();
					if (attributeValue == null)
						continue;
					
					String[] avArr = attributeValue.split("-");
					if(avArr.length == 2)
						attriListMap.put(avArr[0], new ArrayList<String>(Arrays.asList(avArr[1].split(";"))));
				}

				if(attriListMap.isEmpty())
					return null;

				// When the metadata has fewer keys, the attribute list replaces it verbatim
				// instead of being merged.
				if(mdListMap.isEmpty() || mdListMap.size() < attriListMap.size()){
					newKeyValueArr = new JSONArray();
					for (int i = 0; i < attrValues.size(); ++i) {
						String value = attrValues.get(i).getS();
							newKeyValueArr.put(value);
					}
					return newKeyValueArr;
				}

				// Existing values keep their order, and values missing from the metadata are
				// appended in attribute order.
				for(Map.Entry<String,List<String>> entry : attriListMap.entrySet() ){
					String attributeKey = entry.getKey();
					List<String> attributeValue = entry.getValue();
					if(!mdListMap.containsKey(attributeKey)){
						mdListMap.put(attributeKey,attributeValue);
						isMergeChanged = true;
						continue;
					}
					List<String> mdList = mdListMap.get(attributeKey);
					for (String av:attributeValue){
						if(!mdList.contains(av)){
							mdList.add(av);
							isMergeChanged = true;
						}
					}
					mdListMap.put(attributeKey,mdList);
				}

				// As in the larger-wins merge, key order in the output follows HashMap iteration.
				if(isMergeChanged){
					newKeyValueArr = new JSONArray();
					Iterator<Map.Entry<String,List<String>>> iterator = mdListMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String,List<String>> entry = iterator.next();
						// Join the values with ";"
						StringBuilder joinedValues = new StringBuilder();
						// The values are joined by hand so no trailing ";" is produced; "hat" with
						// [1,2,3] becomes "hat-1;2;3".
						boolean isFirst = true;
						for (String item : entry.getValue()) {
							if (!isFirst)
								joinedValues.append(";");
							joinedValues.append(item);
							isFirst = false;
						}
						newKeyValueArr.put(String.format(Locale.ENGLISH,"%s-%s",entry.getKey(),joinedValues.toString()));
					}	
				}				
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergeKeyValuesList_Combine", "GameItemSyncErrorField: mergeKeyValuesList_Combine - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newKeyValueArr != null && newKeyValueArr.length() == 0) {
			newKeyValueArr = null;
		}
		return newKeyValueArr;
	}
	
	/**
	 * Merges "a-b-ids" entries, where ids is a comma list, treating strings of three characters or
	 * fewer as empty. Entries whose first two parts match are combined by appending the attribute
	 * ids missing from the metadata. Example: md ["1-2-5,6"] and attributes ["1-2-6,7"] give
	 * "1-2-5,6,7".
	 */
	private JSONArray mergePastThemeClaimedArray(List<AttributeValue> attributeValues, JSONArray mdArr){
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newClaimedInfoArr = null;
		boolean isMergeChanged = false;
		try {
			if (mdArr == null || mdArr.length() == 0) {
				newClaimedInfoArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String value = attributeValues.get(i).getS();
					// This branch both filters out short values and removes duplicates, so
					// repeated attribute entries appear once.
					if(value != null && value.length() > 3)
						if(!isContentObject(newClaimedInfoArr,value))
							newClaimedInfoArr.put(value);
				}
			} else {
				//Copy md array
				newClaimedInfoArr = new JSONArray();
				// Duplicates in the metadata are dropped while copying. Dropping one counts as a
				// change, so a deduplicated array is written back even if no attribute adds
				// anything.
				for (int index = 0; index < mdArr.length(); ++index) {					
					String mdvalue = mdArr.getString(index);
					if(mdvalue == null || mdvalue.length() <= 3)
						continue;
					if(isContentObject(newClaimedInfoArr,mdvalue)){
						isMergeChanged = true;
					}else{
						newClaimedInfoArr.put(mdvalue);
					}
				}
				
				for (int index = 0; index < attributeValues.size(); ++index) {
					String attributeValue = attributeValues.get(index).getS();
					if (attributeValue == null || attributeValue.length() <= 3) 
						continue;
					
					// An exact match needs no work. Otherwise the entry is compared by its first
					// two dash-separated parts.
					boolean isContain = isContentObject(newClaimedInfoArr, attributeValue);
					if (!isContain) {
						String[] attributeArr = attributeValue.split("-");
						for (int localIndex = 0; localIndex < newClaimedInfoArr.length(); ++localIndex) {
							String mdValue = newClaimedInfoArr.getString(localIndex);
							String[] mdArray = mdValue.split("-");
							if (attributeArr.length == 3 && mdArray.length == 3
								&& attributeArr[0].equals(mdArray[0])
								&& attributeArr[1].equals(mdArray[1])) {
								isContain = true;
								// Append the claimed ids that are missing locally
								String[] attributeThemeClaimed = attributeArr[2].split(",");
								String[] mdThemeClaimed = mdArray[2].split(",");
								// Missing ids are looked for only when the two comma lists differ
								// in length. Entries with the same number of ids are left as they
								// are.
								if (attributeThemeClaimed.length != mdThemeClaimed.length) {
									StringBuilder stringBuilder = new StringBuilder(mdValue);
									for(String strAttr : attributeThemeClaimed) {
										boolean isFind = false;
										for(String strMd : mdThemeClaimed) {
											if(strAttr.equals(strMd)) {
												isFind = true;
												break;
											}
										}
										if(!isFind) {
											stringBuilder.append(",");
											stringBuilder.append(strAttr);
										}
									}
									// The combined string replaces the metadata entry at its own
									// index, which keeps the array's order.
									newClaimedInfoArr.put(localIndex, stringBuilder.toString());
									isMergeChanged = true;
								} 
								break;
							}
						}
					}
					if (!isContain) {
						newClaimedInfoArr.put(attributeValue);
						isMergeChanged = true;
					}
				}
				if (!isMergeChanged) {
					newClaimedInfoArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergePastThemeClaimedArray", "GameItemSyncErrorField: mergePastThemeClaimedArray - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newClaimedInfoArr != null && newClaimedInfoArr.length() == 0) {
			newClaimedInfoArr = null;
		}
		return newClaimedInfoArr;
	}
	
	/**
	 * Merges "a-b-n" entries, keeping the one with the larger n for each matching first two parts.
	 * Short strings are skipped, and duplicates in the metadata are removed as in
	 * mergePastThemeClaimedArray.
	 */
	private JSONArray mergePastThemePassLevelArray(List<AttributeValue> attributeValues, JSONArray mdArr){
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newClaimedInfoArr = null;
		boolean isMergeChanged = false;
		try {
			// With no metadata, the attribute values are filtered for length and duplicates and
			// then returned.
			if (mdArr == null || mdArr.length() == 0) {
				newClaimedInfoArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String value = attributeValues.get(i).getS();
					if(value != null && value.length() > 3)
						if(!isContentObject(newClaimedInfoArr,value))
							newClaimedInfoArr.put(value);
				}
			} else {
				//Copy md array
				newClaimedInfoArr = new JSONArray();
				for (int index = 0; index < mdArr.length(); ++index) {					
					String mdvalue = mdArr.getString(index);
					if(mdvalue == null || mdvalue.length() <= 3)
						continue;
				
					if(isContentObject(newClaimedInfoArr,mdvalue)){
						isMergeChanged = true;
					}else{
						newClaimedInfoArr.put(mdvalue);
					}
				}
				
				for (int index = 0; index < attributeValues.size(); ++index) {
					String attributeValue = attributeValues.get(index).getS();
					if (attributeValue == null || attributeValue.length() <= 3) 
						continue;
					
					boolean isContain = isContentObject(newClaimedInfoArr, attributeValue);
					if (!isContain) {
						String[] attributeArr = attributeValue.split("-");
						for (int localIndex = 0; localIndex < newClaimedInfoArr.length(); ++localIndex) {
							String mdValue = newClaimedInfoArr.getString(localIndex);
							String[] mdArray = mdValue.split("-");
							// Only three-part strings with equal first and second parts are
							// compared. Anything else falls through and is appended as new.
							if (attributeArr.length == 3 && mdArray.length == 3
								&& attributeArr[0].equals(mdArray[0])
								&& attributeArr[1].equals(mdArray[1])) {
								isContain = true;
								// md-array2-1
								// target-array2-2
								// ==> new-array2-2
								if(Integer.parseInt(attributeArr[2]) > Integer.parseInt(mdArray[2])){
									// The replacement stays at the metadata entry's index. A
									// non-numeric third part throws and the catch returns null.
									newClaimedInfoArr.put(localIndex, attributeValue);
									isMergeChanged = true;
								} 
								break;
							}
						}
					}
					if (!isContain) {
						newClaimedInfoArr.put(attributeValue);
						isMergeChanged = true;
					}
				}
				if (!isMergeChanged) {
					newClaimedInfoArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "mergePastThemePassLevelArray", "GameItemSyncErrorField: mergePastThemePassLevelArray - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC", errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newClaimedInfoArr != null && newClaimedInfoArr.length() == 0) {
			newClaimedInfoArr = null;
		}
		return newClaimedInfoArr;
	}

	/**
	 * Shoe ids pack a category and a level: category = id / 10 and level = id % 10. For example,
	 * 123 is category 12, level 3. Within a category the higher level wins. Example: md [121] and
	 * attributes [123, 45] give [123, 45].
	 */
	private JSONArray mergeShoesArray(List<AttributeValue> attributeValues, JSONArray mdArr) {
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newShoesArr = null;
		boolean isMergeChanged = false;
		try {
			// Ids of zero or less are never emitted, which is how the constructor's [0] default
			// stays out of the metadata.
			if (mdArr == null || mdArr.length() == 0) {
				newShoesArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String strValue = attributeValues.get(i).getN();
					if (strValue == null)
						continue;
					
					int intValue = Integer.parseInt(strValue);
					if (intValue > 0)
						newShoesArr.put(intValue);
				}
			} else {
				//Copy md array
				newShoesArr = new JSONArray();
				// Non-positive metadata ids are filtered out of the copy. A non-numeric metadata
				// element makes getInt throw, and the merge returns null.
				for (int i = 0; i < mdArr.length(); ++i) {
					int mdShoesId = mdArr.getInt(i);
					if (mdShoesId > 0)
						newShoesArr.put(mdShoesId);
				}

				for (int index = 0; index < attributeValues.size(); ++index) {
					
					String attributeValue = attributeValues.get(index).getN();
					if (attributeValue == null)
						continue;
					
					int attributeShoesId = Integer.parseInt(attributeValue);
					if (attributeShoesId <= 0)
						continue;
					
					// This is the same as id % 10, written as a subtraction. Category 12 gives
					// level 123 - 120 = 3.
					int attributeShoesCategory = attributeShoesId / 10;
					int attributeShoesLevel = attributeShoesId - (attributeShoesCategory * 10);
					boolean isContain = false;
					// Only the first metadata entry in the same category is compared. The break
					// after it means later duplicates of that category are never looked at.
					for (int localIndex = 0; localIndex < newShoesArr.length(); ++localIndex) {
						int mdShoesId = newShoesArr.getInt(localIndex);
						
						int mdShoesCategory = mdShoesId / 10;						
						if (attributeShoesCategory != mdShoesCategory) {
							continue;
						}
						
						isContain = true;
						int mdShoesLevel = mdShoesId - (mdShoesCategory * 10);
						if (attributeShoesLevel > mdShoesLevel) {
							newShoesArr.put(localIndex, attributeShoesId);
							isMergeChanged = true;
						} 
						break;
					}
					// A category the metadata does not have yet is appended as it is.
					if (!isContain) {
						newShoesArr.put(attributeShoesId);
						isMergeChanged = true;
					}
				}
				if (!isMergeChanged) {
					newShoesArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex, "GameItemSyncErrorField", "mergeShoesArray",
					"GameItemSyncErrorField: mergeShoesArray - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC",errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newShoesArr != null && newShoesArr.length() == 0) {
			newShoesArr = null;
		}
		return newShoesArr;
	}
	
	/**
	 * Works like mergeShoesArray, but the theme id is split the other way: category = id % 10000
	 * and level = id / 10000. So 19000 is category 9000, level 1, and 29000 is category 9000,
	 * level 2. For example, md [19000] and attributes [29000] give [29000].
	 */
	private JSONArray mergeThemeArray(List<AttributeValue> attributeValues, JSONArray mdArr) {
		if (attributeValues == null || attributeValues.size() == 0)
			return null;

		JSONArray newShoesArr = null;
		boolean isMergeChanged = false;
		try {
			if (mdArr == null || mdArr.length() == 0) {
				newShoesArr = new JSONArray();
				for (int i = 0; i < attributeValues.size(); ++i) {
					String strValue = attributeValues.get(i).getN();
					if (strValue == null)
						continue;
					
					int intValue = Integer.parseInt(strValue);
					if (intValue > 0)
						newShoesArr.put(intValue);
				}
			} else {
				//Copy md array
				newShoesArr = new JSONArray();
				for (int i = 0; i < mdArr.length(); ++i) {
					int mdShoesId = mdArr.getInt(i);
					if (mdShoesId > 0)
						newShoesArr.put(mdShoesId);
				}

				for (int index = 0; index < attributeValues.size(); ++index) {
					
					String attributeValue = attributeValues.get(index).getN();
					if (attributeValue == null)
						continue;
					
					int attributeShoesId = Integer.parseInt(attributeValue);
					if (attributeShoesId <= 0)
						continue;
					
					// The category comes from the low four digits and the level from the digits
					// above them, the reverse of the shoe layout.
					int attributeShoesCategory = attributeShoesId % 10000;
					int attributeShoesLevel = attributeShoesId / 10000;
					boolean isContain = false;
					for (int localIndex = 0; localIndex < newShoesArr.length(); ++localIndex) {
						int mdShoesId = newShoesArr.getInt(localIndex);
						
						int mdShoesCategory =  mdShoesId % 10000;						
						if (attributeShoesCategory != mdShoesCategory) {
							continue;
						}
						
						isContain = true;
						int mdShoesLevel = mdShoesId / 10000;
						// Only a strictly higher level replaces the entry. An equal level keeps
						// the metadata id.
						if (attributeShoesLevel > mdShoesLevel) {
							newShoesArr.put(localIndex, attributeShoesId);
							isMergeChanged = true;
						} 
						break;
					}
					if (!isContain) {
						newShoesArr.put(attributeShoesId);
						isMergeChanged = true;
					}
				}
				if (!isMergeChanged) {
					newShoesArr = null;
				}
			}
		} catch (Exception ex) {
			String errorInfo = AttributeWriter.buildSyncErrorMessage(ex, "GameItemSyncErrorField", "mergeThemeArray",
					"GameItemSyncErrorField: mergeThemeArray - ").toString();
			errorInfo += ex.getMessage();
			Logger.e("AWS_DDB_SYNC",errorInfo);
			ex.printStackTrace();
			return null;
		}
		if (newShoesArr != null && newShoesArr.length() == 0) {
			newShoesArr = null;
		}
		return newShoesArr;
	}
	
	/**
	 * Builds a fresh list on each call, so a caller may modify the result. The two pastTheme names
	 * are also cut out in setWithJSONString and removed from mValueMap in syncWithRemote.
	 */
	@Override
	public List<String> getDiscardedAttributes() 
	{
		ArrayList<String> array = new ArrayList<String>();
		array.add("pastTheme_passLevel");
		array.add("pastTheme_claimed");
		array.add("continuouspass_times");
		array.add("continuouspass_claimed");
		array.add("continuouspass_reward");
		
		return array;
	}
	
	/**
	 * Returns a new list on each call. It includes the four Batches keys that the constructor
	 * still seeds.
	 */
	@Override
	public List<String> getIgnoreAttributes() 
	{
		ArrayList<String> array = new ArrayList<String>();
		array.add("whetherShowedShoesStore");
		array.add("dullDataCmprStr");
		array.add("memberSaleTime");
		array.add("memberValidTime");
		array.add("memberClaimFreeEnergyDay");
		array.add("memberMonthlyTicket");
		
		array.add("ContinuousLevels");
		
		array.add("BatchesLevels");
		array.add("BatchesKeys");
		array.add("BatchesBigBonus");
		array.add("BatchesClaimedInfo");
		
		return array;
	}

	/**
	 * Removes the pastTheme_claimed and pastTheme_passLevel segments from the raw text before the
	 * base class parses it. Each cut runs from the tag to the first "]," after it, and the two
	 * characters after the "]" are dropped with it. After parsing, the tag names are passed to
	 * removeAttribute, but only if a cut was made.
	 */
	@Override
	public void setWithJSONString(String jsonStr)
	{
		String tag1 = "pastTheme_claimed:";
		String tag2 = "pastTheme_passLevel:";

		boolean isErrorHappen = false;
		
		// indexOf finds only the first occurrence, so a second copy of the same tag would stay in
		// the text.
		int index1 = jsonStr.indexOf(tag1);
		if (index1 != -1)
		{			
			String s1 = jsonStr.substring(0,index1);
			// The search for "]," starts after the tag, so a bracket earlier in the string cannot
			// end the cut too early.
			int index2 = jsonStr.indexOf("],", index1 + tag1.length());
			if (index2 != -1)
			{
				// index2 points at "]", so index2 + 3 resumes two characters after it. For
				// "X],Y..." the kept tail starts after "Y".
				String s2 = jsonStr.substring(index2 + 3, jsonStr.length());
				jsonStr = s1 + s2;
				isErrorHappen = true;
			}
		}		
		
		// The second tag is searched in the string that has already been shortened, so the two
		// cuts run in sequence.
		index1 = jsonStr.indexOf(tag2);
		if (index1 != -1)
		{
			String s1 = jsonStr.substring(0,index1);
			int index2 = jsonStr.indexOf("],", index1 + tag2.length());
			if (index2 != -1)
			{
				String s2 = jsonStr.substring(index2 + 3, jsonStr.length());
				jsonStr = s1 + s2;
				isErrorHappen = true;
			}
		}
		
		// Parsing happens after both cuts so the base class never sees the stripped segments.
		super.setWithJSONString(jsonStr);
		
		// removeAttribute is called with the tag strings only when at least one segment was
		// actually cut.
		if(isErrorHappen)
		{
			removeAttribute(tag1);
			removeAttribute(tag2);
		}
	}

	//Piggybank
	public Boolean syncPiggybank(JSONObject mdObj) {
		// Changes mdObj in place and reports whether it did. A later attribute expire time wins
		// and brings its collected cash along. On equal expire times the larger cash wins.
		// Example: md expire 100 with cash 50, and attributes with expire 200 and cash 10, end as
		// expire 200, cash 10. An exception is logged, and the flag keeps whatever had already
		// been set.
		boolean isMetadataChanged = false;

		try {
			// optInt falls back to 0, so a missing metadata field loses to any positive attribute
			// expire time.
			int metadataExpireTime = mdObj.optInt(piggybank_expireTime, 0);
			AttributeValue attri = mValueMap.get(piggybank_expireTime);
			int attributeExpireTime = 0;
			if (attri != null) {
				attributeExpireTime = safeParseInt(attri, 0);
			}

			if (attributeExpireTime > metadataExpireTime) {
				mdObj.put(piggybank_expireTime, attributeExpireTime);

				AttributeValue attribute = mValueMap.get(piggybank_collectedCash);
				if (attribute != null) {
					mdObj.put(piggybank_collectedCash, safeParseInt(attribute, 0));
				}
				isMetadataChanged = true;
			} else if (attributeExpireTime == metadataExpireTime) {
				// On a tie the cash is compared on its own. Example: both expire at 100, md cash
				// 20 and attribute cash 35 give 35.
				int metadataCash = mdObj.optInt(piggybank_collectedCash, 0);
				AttributeValue attribute = mValueMap.get(piggybank_collectedCash);
				int attributeCash = 0;
				if (attribute != null) {
					attributeCash = safeParseInt(attribute, 0);
				}
				if (attributeCash > metadataCash) {
					mdObj.put(piggybank_collectedCash, attributeCash);
					isMetadataChanged = true;
				}
			}
		} catch (Exception ex) {
			Logger.e("AWS_DDB_SYNC", AttributeWriter.buildSyncErrorMessage(ex,
					"GameItemSyncErrorField", "syncPiggybank", "GameItemSyncErrorField: syncPiggybank - ")
					 + ex.getMessage());
			ex.printStackTrace();
		}

		return isMetadataChanged;
	}
	
	/**
	 * Parses mdJsonStr, runs each key group's merge against mValueMap, and returns the serialized
	 * object only if something changed. Each group is wrapped in its own try, which reports to
	 * ErrorReporter and logs, so one bad key does not block the rest. The order of sections
	 * matters: the ownTheme cleanup runs before mergeThemeArray, and the legacy pastTheme keys are
	 * removed before the pastTheme merges.
	 */
	@Override
	public String syncWithRemote(String mdJsonStr) 
	{
		boolean isMetadataChanged = false;
		JSONObject mdObj = null;
		try {
			long t0 = System.currentTimeMillis();
			// A parse failure here skips every section and goes to the outer JSONException catch,
			// so the method returns null.
			mdObj = new JSONObject(mdJsonStr);
			long t1 = System.currentTimeMillis();
			Logger.d("AWSDDB",String.format("GameItem convert Json cost:%sMillis",t1-t0));
			
			// syncPiggybank already catches its own exceptions. This try only reports anything
			// that escapes it, and its result sets the first value of the flag.
			try {
				isMetadataChanged = syncPiggybank(mdObj);
			} catch (Exception e) {
				ErrorReporter.getInstance().reportException(e);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","syncPiggybank");
			}
			
			try
			{
				// Cleans the metadata theme list: ids of 10000 or less are dropped, duplicates are
				// removed, and 19000 is added if it is missing. Example: [9000, 19000, 19000,
				// 29000] becomes [19000, 29000], and the change is recorded.
				JSONArray ownThemeArr = mdObj.optJSONArray(ownTheme);
				if(ownThemeArr != null)
				{
					JSONArray newThemeArr = new JSONArray();
					boolean themeChanged = false;
					boolean is19000Contained = false;
					for (int index = 0; index < ownThemeArr.length(); ++index) {
						int theme = ownThemeArr.optInt(index);
						boolean isThemeContain = false;
						if (theme > 10000) {
							for (int localIndex = 0; localIndex < newThemeArr.length(); ++localIndex) {
								int localTheme = newThemeArr.optInt(localIndex);
								if (theme == localTheme) {
									isThemeContain = true;
									break;
								}
							}
							if (!isThemeContain) {
								newThemeArr.put(theme);
								if(theme == 19000) {
									is19000Contained = true;
								}
							} else {
								themeChanged = true;
							}
						} else {
							themeChanged = true;
						}
					}
					// A missing 19000 is always a change, so the cleaned list is written back and
					// the flag is raised.
					if (!is19000Contained) {
						newThemeArr.put("19000");
						themeChanged = true;
						isMetadataChanged = true;
					}
					if(themeChanged) {
						mdObj.put(ownTheme, newThemeArr);
						isMetadataChanged = true;
					}
				}

				// Applies the same cleanup to the attribute list and updates mValueMap itself, so
				// the mergeThemeArray section below sees cleaned lists on both sides.
				AttributeValue attri = mValueMap.get(ownTheme);
				List<AttributeValue> attributeValues =attri != null?attri.getL():null;
				if(attributeValues != null) {
					boolean themeChanged = false;
					boolean is19000Contained = false;
					AttributeValue newThemeAttri = new AttributeValue().withL(new ArrayList<AttributeValue>());
					for (int index = 0; index < attributeValues.size(); ++index) {
						String currentTheme = attributeValues.get(index).getN();
						// A null or non-numeric getN makes parseInt throw, which ends this section
						// through its catch before anything is put into mValueMap.
						int theme = Integer.parseInt(currentTheme);
						AttributeValue value = new AttributeValue().withN(currentTheme);
						
						if (theme > 10000) {
							if(!newThemeAttri.getL().contains(value)){
								newThemeAttri.getL().add(new AttributeValue().withN(currentTheme));
							} else {
								themeChanged = true;
							}
							if(theme == 19000) {
								is19000Contained = true;
							}
						} else {
							themeChanged = true;
						}
					}
					if (!is19000Contained) {
						newThemeAttri.getL().add(new AttributeValue().withN("19000"));		
						themeChanged = true;
					}
					if(themeChanged) {
						mValueMap.put(ownTheme, newThemeAttri);
					}
				}
			}catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","ownTheme");
				String errorInfo = "GameItemSyncErrorField: ownTheme - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// arrKeys_shoes
				for (String keys : new String[]{ownShoes, unlocked_newShoes})
				{
					// Both shoe lists go through mergeShoesArray. A null result means no change,
					// and the metadata is left as it is.
					AttributeValue value = mValueMap.get(keys);
					JSONArray doorsArr = mergeShoesArray(value != null ? value.getL() : null, mdObj.optJSONArray(keys));
					
					if (doorsArr != null) {
						mdObj.put(keys, doorsArr);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKeys_shoes");
				String errorInfo = "GameItemSyncErrorField: arrKeys_shoes - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// arrKeys
				for (String keys : new String[]{ownTheme})
				{
					// This runs after the cleanup above, so both inputs already have duplicates
					// and ids of 10000 or less removed.
					AttributeValue value = mValueMap.get(keys);
					JSONArray doorsArr = mergeThemeArray(value != null ? value.getL() : null, mdObj.optJSONArray(keys));
					
					if (doorsArr != null) {
						mdObj.put(keys, doorsArr);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKeys2_theme");
				String errorInfo = "GameItemSyncErrorField: arrKeys2_theme - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// arrKeys
				for (String keys : new String[]{dullData,trialItems,pastTheme_history,pastTheme_completed,feverAvailableTime})
				{
					// For these keys the longer list wins as a whole. Example: 3 attribute strings
					// against 2 metadata entries replace the metadata with the 3 strings. At equal
					// length the metadata is kept even if the contents differ.
					JSONArray mdJArray = mdObj.optJSONArray(keys);
					
					AttributeValue atValue = mValueMap.get(keys);
					if (atValue == null)
						continue;
					
					List<AttributeValue> atJArray = atValue.getL();
					if (atJArray == null)
						continue;
					
					int mdJArrayLength = mdJArray == null ? 0 : (mdJArray.length());
					
					// A missing metadata array counts as length 0, so any non-empty attribute list
					// is copied over.
					if (atJArray.size() > mdJArrayLength)
					{
						JSONArray newJsonArr = new JSONArray();
						for (int i = 0;i < atJArray.size(); i++)
						{
							newJsonArr.put(atJArray.get(i).getS());
						}
						
						mdObj.put(keys, newJsonArr);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKeys3_arrays");
				String errorInfo = "GameItemSyncErrorField: arrKeys3_arrays - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			// con_pass_updateTime
			try
			{
				// con_pass_updateTime works as a version stamp: a newer attribute stamp copies
				// times, claimed, expireTime and giveUp together, and the stamp is written last.
				AttributeValue mValue = mValueMap.get(con_pass_updateTime);
				if (mValue != null)
				{
					int attributeData = safeParseInt(mValue, 0);
					int metaData = mdObj.optInt(con_pass_updateTime);
					
					if (attributeData > metaData)
					{
						AttributeValue sValue = mValueMap.get(con_pass_times);
						if (sValue != null)
							mdObj.put(con_pass_times, safeParseInt(sValue, 0));
						
						// con_pass_claimed was seeded without withL, so it is read with getS
						// rather than as a list.
						sValue = mValueMap.get(con_pass_claimed);
						if (sValue != null)
							mdObj.put(con_pass_claimed, sValue.getS());
						
						sValue = mValueMap.get(con_pass_expireTime);
						if (sValue != null)
							mdObj.put(con_pass_expireTime, safeParseInt(sValue, 0));
						
						sValue = mValueMap.get(con_pass_giveUp);
						if (sValue != null)
							mdObj.put(con_pass_giveUp, safeParseInt(sValue, 0));
						
						mdObj.put(con_pass_updateTime, attributeData);
						
						isMetadataChanged = true;
					}
				}
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","con_pass_updateTime");
				String errorInfo = "GameItemSyncErrorField: con_pass_updateTime - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			// Legacy pastTheme keys are dropped from mValueMap so they are not carried forward
			// with the data that replaced them.
			if (mValueMap.containsKey("pastTheme_passLevel"))
				removeAttribute("pastTheme_passLevel");

			if (mValueMap.containsKey("pastTheme_claimed"))
				removeAttribute("pastTheme_claimed");
			
			try
			{
				// A null result or an empty array from the merge leaves the metadata untouched.
				for (String keys : new String[]{pastTheme_past_levels})
				{
					AttributeValue attri = mValueMap.get(keys);
					if (attri == null)
						continue;
					
					List<AttributeValue> attributeValues = attri.getL();
					if(attributeValues != null){
						JSONArray doorsArr = mdObj.optJSONArray(keys);
						JSONArray newDoorsArr = mergePastThemePassLevelArray(attributeValues, doorsArr);
						if (newDoorsArr != null && newDoorsArr.length() > 0) {
							mdObj.put(keys, newDoorsArr);
							isMetadataChanged = true;
						}
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKey4_pastTheme_past_levels");
				String errorInfo = "GameItemSyncErrorField: arrKey4_pastTheme_past_levels - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}

			try
			{
				// pastTheme_claimed_rewards uses the id-union merge, unlike the larger-number
				// merge used for past levels above.
				for (String keys : new String[]{pastTheme_claimed_rewards})
				{
					AttributeValue attri = mValueMap.get(keys);
					if (attri == null)
						continue;
					
					List<AttributeValue> attributeValues = attri.getL();
					if(attributeValues != null){
						JSONArray doorsArr = mdObj.optJSONArray(keys);
						JSONArray newDoorsArr = mergePastThemeClaimedArray(attributeValues, doorsArr);
						if (newDoorsArr != null && newDoorsArr.length() > 0) {
							mdObj.put(keys, newDoorsArr);
							isMetadataChanged = true;
						}
					}
				}				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKey5_pastTheme_claimed_rewards");
				String errorInfo = "GameItemSyncErrorField: arrKey5_pastTheme_claimed_rewards - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// Here a positive attribute that differs replaces the metadata even when it is
				// smaller. Example: md selectedShoes 5 and attribute 3 give 3, while an attribute
				// of 0 is ignored. A non-numeric value throws and skips the remaining keys in this
				// loop.
				for (String keys : new String[]{selectedShoes, usingTheme, boughtBasicShoesLevel, needShowShoesUnlock })
				{
					int meta_metadate = mdObj.optInt(keys, 0);
					int meta_attribute = 0;
					AttributeValue value = mValueMap.get(keys);
					if (value != null && value.getN() != null) {
						meta_attribute = Integer.parseInt(value.getN());
					}
					
					if (meta_attribute > 0 && meta_attribute != meta_metadate) {
						mdObj.put(keys, meta_attribute);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","numKeys_selectedShoes_usingTheme");
				String errorInfo = "GameItemSyncErrorField: numKeys_selectedShoes_usingTheme - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try {
				// The combined list holds the 11 sundry keys followed by these 7 names, 18 in all.
				// Both 7s must match numArr's length, or arraycopy throws or copies only part of
				// it.
				String[] newArrayKeys = Arrays.copyOf(sundryItemLevelKeys,sundryItemLevelKeys.length + 7);
				String[] numArr = {energyBottleLevel, inviteActivityEndStamp, inviteEarnTableStartIndex,
						isReplaceDataSet, rankingEnabled, rankingScore, rankingGrade};
				System.arraycopy(numArr,0,newArrayKeys,sundryItemLevelKeys.length,7);

				for (String keys : newArrayKeys)
				{
					int meta_metadate = mdObj.optInt(keys, 0);
					int meta_attribute = 0;
					AttributeValue value = mValueMap.get(keys);
					if (value != null) {
						meta_attribute = safeParseInt(value, 0);
					}
					
					// Larger-wins rule: md 2 and attribute 4 give 4. A missing metadata value
					// counts as 0.
					if (meta_attribute > meta_metadate) {
						mdObj.put(keys, meta_attribute);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","numKeys2_energyBottleLevel_ranking");
				String errorInfo = "GameItemSyncErrorField: numKeys2_energyBottleLevel_ranking - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				for (String keys : new String[]{awningAvailabelLevel})
				{
					int meta_metadate = mdObj.optInt(keys, 0);
					int meta_attribute = 0;
					AttributeValue value = mValueMap.get(keys);
					if (value != null) {
						meta_attribute = safeParseInt(value, 0);
					}
					
					// Smaller-wins rule: md 4 and attribute 2 give 2. A missing metadata value
					// counts as 0, so only a negative attribute can replace it.
					if (meta_attribute < meta_metadate) {
						mdObj.put(keys, meta_attribute);
						isMetadataChanged = true;
					}
				}
				
			} catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","numKeys3_awningAvailabelLevel");
				String errorInfo = "GameItemSyncErrorField: numKeys3_awningAvailabelLevel - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				for (String keys : new String[]{CWArrivalTime})
				{
					JSONArray doorsArr = mdObj.optJSONArray(keys);
					// There is no null check on the map lookup. If the key is missing, the
					// exception is reported by this section's catch and the metadata is left as it
					// is.
					List<AttributeValue> attributeValues = mValueMap.get(keys).getL();
					JSONArray newDoorsArr = mergeKeyValueList_lower(attributeValues, doorsArr, "-");
					if (newDoorsArr != null) {
						mdObj.put(keys, newDoorsArr);
						isMetadataChanged = true;
					}
				}
				
			}catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","keyArr_CWArrivalTime");
				String errorInfo = "GameItemSyncErrorField: keyArr_CWArrivalTime - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// petLevels entries are "key-number", and each shared key keeps its larger number
				// through mergeKeyValueList_greater.
				for (String keys : new String[]{petLevels})
				{
					JSONArray doorsArr = mdObj.optJSONArray(keys);
					AttributeValue attri = mValueMap.get(keys);
					List<AttributeValue> attributeValues = attri != null?attri.getL():null;
					if(attributeValues != null){
						JSONArray newDoorsArr = mergeKeyValueList_greater(attributeValues, doorsArr);
						if (newDoorsArr != null) {
							mdObj.put(keys, newDoorsArr);
							isMetadataChanged = true;
						}
					}
				}
				
			}catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","numKeys4_BatchesBigBonus_petLevels");
				String errorInfo = "GameItemSyncErrorField: numKeys4_BatchesBigBonus_petLevels - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			try
			{
				// petStateST works as a stamp for petStates: when the attribute stamp is newer,
				// the stamp and the whole petStates list are copied, with no per-entry merge.
				int meta_metadate = mdObj.optInt(petStateST);
				int meta_attribute = 0;
				AttributeValue value = mValueMap.get(petStateST);
				if (value != null && value.getN() != null) {
					meta_attribute = Integer.parseInt(value.getN());
				}
				
				if (meta_attribute > meta_metadate) {
					mdObj.put(petStateST, meta_attribute);

					AttributeValue attri = mValueMap.get(petStates);
					if(attri != null){
						List<AttributeValue> attributeValues = attri.getL();
						JSONArray newDoorsArr = new JSONArray();
						for (int i=0; i<attributeValues.size();i++){
							newDoorsArr.put(attributeValues.get(i).getS());
						}
						mdObj.put(petStates, newDoorsArr);
						isMetadataChanged = true;
					}
				}
			}catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","petStateST_petStates");
				String errorInfo = "GameItemSyncErrorField: petStateST_petStates - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}			
			
			try
			{
				// petClothes entries are "key-v1;v2", and the values for each key are combined
				// into a union.
				for (String keys : new String[]{petClothes})
				{
					JSONArray doorsArr = mdObj.optJSONArray(keys);
					AttributeValue attri = mValueMap.get(keys);
					List<AttributeValue> attributeValues = attri != null?attri.getL():null;
					if(attributeValues != null){
						JSONArray newDoorsArr = mergeKeyValuesList_Combine(attributeValues, doorsArr);
						if (newDoorsArr != null) {
							mdObj.put(keys, newDoorsArr);
							isMetadataChanged = true;
						}
					}
				}
				
			}catch (Exception ex) {
				ErrorReporter.getInstance().reportException(ex);
				ErrorReporter.getInstance().reportField("GameItemSyncErrorField","arrKeys4_petClothes");
				String errorInfo = "GameItemSyncErrorField: arrKeys4_petClothes - ";
				errorInfo += ex.getMessage();
				Logger.e("AWS_DDB_SYNC",errorInfo);
			}
			
			// The elapsed time is measured from the start of JSON parsing, so it covers every
			// merge section above.
			long t2 = System.currentTimeMillis();
			Logger.d("AWSDDB",String.format("GameItem compare total cost:%sMillis",t2-t0));
		} catch (JSONException e) {
			// Only a JSONException reaches this catch. The other sections catch their own
			// exceptions, so this mainly covers a failed parse.
			isMetadataChanged = false;
			e.printStackTrace();
		}
		
		// Null means mdObj was left unchanged (or could not be parsed). Otherwise the whole merged
		// object is serialized.
		String result = null;
		if (isMetadataChanged) {
			result = mdObj.toString();
			Logger.d("GameItem Sync", result);
		}
	    return result;
	}
}
