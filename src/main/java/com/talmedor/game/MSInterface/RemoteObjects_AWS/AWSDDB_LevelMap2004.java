/*
 * Seeds a level-map record with default attribute values and merges that stored progress into a
 * JSON string on sync. syncWithRemote runs the parent's sync first, then raises openLevel and
 * barrierStar in the JSON to the stored values when those are higher. It also appends stored chest
 * strings that the JSON list lacks. It returns the merged JSON only if something changed,
 * otherwise the parent's result.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AWSDDB_LevelMap2004 extends AWSDDB_LevelMap {

	private final String openLevel = "openLevel";
	private final String barrierStar = "barrierStar";
	private final String reachBarrierLevel = "reachBarrierLevel";
	private final String reachBarrierTime = "reachBarrierTime";
	private final String FSCoinNum = "FSCoinNum";
	private final String ModifyFSCoinList = "ModifyFSCoinList";
	private final String collectedChest = "collectedChest";

	public AWSDDB_LevelMap2004(){
		super(1 ,60);
		mValueMap.put(openLevel, new AttributeValue().withN("1"));
		mValueMap.put(barrierStar, new AttributeValue().withN("0"));
		mValueMap.put(reachBarrierLevel, new AttributeValue().withN("0"));
		mValueMap.put(reachBarrierTime, new AttributeValue().withN("0"));
		mValueMap.put(FSCoinNum, new AttributeValue().withN("0"));
		mValueMap.put(ModifyFSCoinList, new AttributeValue().withL(new AttributeValue().withS("#")));
		// Both lists start with one "#" string, which the chest merge treats like any other entry.
		mValueMap.put(collectedChest, new AttributeValue().withL(new AttributeValue().withS("#")));
	}

	@Override
	public String syncWithRemote(String content) {
		String result = super.syncWithRemote(content);
		if(result != null){
			// When the parent returns null, the original content is parsed instead.
			content = result;
		}
		JSONObject jsonObj = null;
		boolean needsUpdate = false;
		try{
			jsonObj = new JSONObject(content);
			int playerOpenLevel = jsonObj.optInt(openLevel, 0);
			int remoteOpenLevel = (mValueMap.get(openLevel) != null)?Integer.parseInt(mValueMap.get(openLevel).getN()): 0;
			// Only a higher stored value wins: stored 5 against JSON 3 writes 5, while stored 2
			// against JSON 3 leaves 3.
			if(remoteOpenLevel > playerOpenLevel){
				jsonObj.put(openLevel, remoteOpenLevel);
				needsUpdate = true;
			}

			int playerBarrierStar= jsonObj.optInt(barrierStar, 0);
			int remoteBarrierStar = (mValueMap.get(barrierStar) != null)?Integer.parseInt(mValueMap.get(barrierStar).getN()): 0;
			if(remoteBarrierStar > playerBarrierStar){
				jsonObj.put(barrierStar, remoteBarrierStar);
				needsUpdate = true;
			}

			List<AttributeValue> localChestList = mValueMap.get(collectedChest).getL();
			// A missing JSON field starts as an empty list.
			JSONArray chestArray = jsonObj.optJSONArray(collectedChest);
			// If the field exists but is not an array, chestArray stays null and the chest merge
			// is skipped.
			if(chestArray == null && !jsonObj.has(collectedChest)){
				chestArray = new JSONArray();
			}
			if(localChestList != null && localChestList.size() > 0){
				int size = localChestList.size();
				if(chestArray != null){
					int remoteSize = chestArray.length();
					// Local chests missing from the JSON list are merged in, whatever the lengths
					// of the two lists.
					// add local chests that the remote list does not contain yet
					boolean update = false;
					for(int i = 0; i < size; i++){
						AttributeValue chest = localChestList.get(i);
						String str = chest.getS();
						if(str != null){
							boolean found = false;
							for(int j = 0; j < remoteSize; j++){
								// Entries are matched by toString, so a JSON number 7 matches the
								// stored string "7".
								if(str.equals(chestArray.get(j).toString())){
									found = true;
									break;
								}
							}
							if(!found){
								chestArray.put(str);
								update = true;
							}
						}
					}
					if(update) {
						jsonObj.put(collectedChest, chestArray);
						needsUpdate = true;
					}
				}
			}
		}catch(Exception ex){
			// If parsing fails, needsUpdate stays false and the parent's result is returned;
			// changes made before a later failure are still returned.
			ex.printStackTrace();
		}
		if(needsUpdate){
			return jsonObj.toString();
		}else{
			// No change returns the parent's result, which may be null.
			return result;
		}
	}
}
