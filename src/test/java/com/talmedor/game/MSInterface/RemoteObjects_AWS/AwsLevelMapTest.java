/*
 * Checks how several DynamoDB progress records merge a local JSON state with the attribute values
 * loaded from the remote item. Each test loads an item through setWithValueMap, calls
 * syncWithRemote with the local JSON, and reads the merged JSON or the record's value map.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AwsLevelMapTest {

    @Test
    public void aLevelMergeKeepsTheBetterResultOfEachSide() throws Exception {
        AWSDDB_LevelMap10 remote = new AWSDDB_LevelMap10();
        Map<String, AttributeValue> item = new HashMap<>();
        // Numbers use n() and strings use s(), which match the attribute types the record reads
        // for each field.
        item.put("level390", new AttributeValue().withL(n("2"), n("4"), n("0"), n("0"), n("0")));
        item.put("challengeLevelInfo", new AttributeValue().withL(s("1-2-3"), s("2-0-0")));
        remote.setWithValueMap(item, true);

        JSONObject merged = new JSONObject(remote.syncWithRemote(
                "{\"level390\":[3,1,0,0,0],\"challengeLevelInfo\":[\"1-1-3\",\"2-1-1\"]}"));

        // Merging takes the larger value at each position: local [3,1,...] and remote [2,4,...]
        // give [3,4,0,0,0].
        assertEquals("[3,4,0,0,0]", merged.getJSONArray("level390").toString());
        // Entries are compared pair by pair: remote "1-2-3" beats local "1-1-3", and local "2-1-1"
        // beats remote "2-0-0".
        assertEquals("[\"1-2-3\",\"2-1-1\"]", merged.getJSONArray("challengeLevelInfo").toString());
    }

    @Test
    public void chestsCollectedOnEitherSideAreKept() throws Exception {
        AWSDDB_LevelMap1003 remote = new AWSDDB_LevelMap1003();
        Map<String, AttributeValue> item = new HashMap<>();
        item.put("collectedChest", new AttributeValue().withL(s("#"), s("a")));
        remote.setWithValueMap(item, true);

        String merged = remote.syncWithRemote("{\"openLevel\":1,\"collectedChest\":[\"#\",\"b\"]}");

        // The collected chests are the union of both sides, with the local order kept and the
        // remote-only "a" added at the end.
        assertEquals("[\"#\",\"b\",\"a\"]", new JSONObject(merged).getJSONArray("collectedChest").toString());
    }

    @Test
    public void episodeAndKitchenwareMergesKeepTheHigherValue() throws Exception {
        AWSDDB_Episodes episodes = new AWSDDB_Episodes();
        Map<String, AttributeValue> item = new HashMap<>();
        item.put("collectionGoldStatus", new AttributeValue().withL(s("a-1"), s("b-1")));
        episodes.setWithValueMap(item, true);
        String gold = new JSONObject(episodes.syncWithRemote("{\"collectionGoldStatus\":[\"a-3\"]}"))
                .getJSONArray("collectionGoldStatus").toString();
        // The higher "a-3" from the local side wins, and "b-1", present only remotely, is kept.
        assertTrue(gold, gold.contains("\"a-3\"") && gold.contains("\"b-1\""));

        // With no remote item loaded, Coffee_Maker keeps its local value of 5.
        String kitchen = new AWSDDB_Kitchenwares().syncWithRemote("{\"Coffee_Maker\":5,\"1Coffee_Maker\":2}");
        assertEquals(5, new JSONObject(kitchen).getInt("Coffee_Maker"));
    }

    @Test
    public void theDefaultThemeIsAddedToTheOwnedThemes() throws Exception {
        AWSDDB_GameItem items = new AWSDDB_GameItem();
        Map<String, AttributeValue> item = new HashMap<>();
        item.put("ownTheme", new AttributeValue().withL(n("10001")));
        items.setWithValueMap(item, true);

        items.syncWithRemote("{\"ownTheme\":[10001]}");

        // After the sync, the owned themes in the record's value map include 19000 as well as the
        // loaded 10001.
        assertTrue(items.getValueMap().get("ownTheme").getL().contains(n("19000")));
    }

    private static AttributeValue n(String value) {
        return new AttributeValue().withN(value);
    }

    private static AttributeValue s(String value) {
        return new AttributeValue().withS(value);
    }
}
