package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import static org.junit.Assert.assertEquals;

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
        item.put("level390", new AttributeValue().withL(n("2"), n("4"), n("0"), n("0"), n("0")));
        remote.setWithValueMap(item, true);

        String merged = remote.syncWithRemote("{\"level390\":[3,1,0,0,0]}");

        assertEquals("[3,4,0,0,0]", new JSONObject(merged).getJSONArray("level390").toString());
    }

    private static AttributeValue n(String value) {
        return new AttributeValue().withN(value);
    }
}
