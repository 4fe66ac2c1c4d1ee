/*
 * Exercises the DynamoDB-backed remote object end to end against a local DynamoDB supplied by
 * AwsTestSupport, in a single test that runs in order. The test creates and saves a record, finds
 * it again, merges it with a concurrent write, and finds a second table by Facebook id. It then
 * batch-finds three tables, runs conditional and plain deletes, and finally finds after sign-out.
 * Saves and deletes finish asynchronously, so each is followed by awaitTrue polling the table
 * rather than an immediate check. Engine callbacks are read back through AwsTestSupport.awaitCall,
 * which returns the recorded arguments of a named native call.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.AwsTestSupport;
import com.amazonaws.mobile.user.IdentityManager;

import org.cocos2dx.lib.NativeCalls;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import awslocal.LocalDynamoDB;

@RunWith(RobolectricTestRunner.class)
public class AwsRemoteObjectTest {
    /**
     * Tables on the server carry this prefix, while the code under test is only ever given the
     * bare names such as LevelMap10.
     */
    private static final String PREFIX = "risingsuperchef-mobilehub-2105111629-";

    @Test
    public void findsCreatesSavesMergesBatchesAndDeletes() throws Exception {
        // aws.identityId is the key every record in this test is stored and looked up under.
        AwsTestSupport aws = AwsTestSupport.signedIn("player-2");
        LocalDynamoDB ddb = aws.server.dynamoDB();
        // All three tables must exist before the first find, since the batch find below also reads
        // LevelMap5.
        for (String table : new String[] {"LevelMap10", "UserFacebook", "LevelMap5"}) {
            ddb.createTable(PREFIX + table);
        }

        // a record that does not exist is created, then stored by the engine's save
        MSRemoteObject levels = new MSRemoteObject("LevelMap10", null);
        // With true, a record that is missing ends in STATE_CREATED; the later find passes false
        // for a record that already exists and gets STATE_FOUND.
        levels.findObject(1000, true);
        assertTrue(levels.waitForFind());
        assertEquals(MSRemoteObject.STATE_CREATED, levels.getState());
        // The number passed to save ends up as the item's update_time, as the save(3000) below
        // shows.
        levels.save(1000);
        awaitTrue(() -> ddb.item(PREFIX + "LevelMap10", aws.identityId) != null);

        // found again by user id; the JSON calls change it; another device wrote meanwhile
        MSRemoteObject again = new MSRemoteObject("LevelMap10", null);
        again.findObject(2000, false);
        assertTrue(again.waitForFind());
        assertEquals(MSRemoteObject.STATE_FOUND, again.getState());
        assertEquals(aws.identityId, new JSONObject(again.getJSONString()).getString("userId"));
        // Copies the stored item in DynamoDB's typed JSON (L for lists, N for numbers kept as
        // strings). It writes the item back with a changed level and update_time 1500, as if
        // another device saved after this object was read.
        JSONObject other = new JSONObject(ddb.item(PREFIX + "LevelMap10", aws.identityId).toString());
        other.put("level346", new JSONObject().put("L", numbers(2, 4, 0, 0, 0)));
        other.put("update_time", new JSONObject().put("N", "1500"));
        ddb.putItem(PREFIX + "LevelMap10", other);
        // Local data now disagrees with the stored copy: local [3,1,0,0,0] against stored
        // [2,4,0,0,0].
        again.setJSONString("{\"level346\":[3,1,0,0,0]}");
        again.save(3000);
        // merged by the level map's rule: each position keeps the larger value
        awaitTrue(() -> "3000".equals(ddb.item(PREFIX + "LevelMap10", aws.identityId).optJSONObject("update_time").optString("N")));
        // The position-wise maximum of [3,1,0,0,0] and [2,4,0,0,0] is [3,4,0,0,0], so neither
        // write is lost.
        assertEquals(numbers(3, 4, 0, 0, 0).toString(), ddb.item(PREFIX + "LevelMap10", aws.identityId).getJSONObject("level346").getJSONArray("L").toString());

        // found by Facebook id through the index
        MSRemoteObject profile = new MSRemoteObject("UserFacebook", null);
        profile.findObject(1000, true);
        assertTrue(profile.waitForFind());
        profile.setJSONString("{\"facebookId\":\"fb-7\",\"name\":\"Ann\"}");
        profile.save(1000);
        awaitTrue(() -> ddb.item(PREFIX + "UserFacebook", aws.identityId) != null);
        MSRemoteObject friend = new MSRemoteObject("UserFacebook", "fb-7");
        friend.findObject(1000, false);
        assertTrue(friend.waitForFind());
        assertEquals("Ann", new JSONObject(friend.getJSONString()).getString("name"));

        // batch find: one answer per call, the rest come back unprocessed; LevelMap5 has no class
        ddb.putItem(PREFIX + "LevelMap5", new JSONObject().put("userId", new JSONObject().put("S", aws.identityId)));
        // With one item per batch answer, the tables that have results come back over repeated
        // rounds instead of one.
        ddb.setBatchLimit(1);
        MSRemoteObject.batchFindObjects(new String[] {"LevelMap10", "UserFacebook", "LevelMap5"}, 77L);
        // Arguments are the request id, the found table names, their JSON strings in the same
        // order, and the tables left out.
        Object[] batch = AwsTestSupport.awaitCall("MSRemoteObject.nativeOnBatchComplete").args;
        assertEquals(77L, batch[0]);
        assertEquals(2, ((String[]) batch[1]).length);
        assertArrayEquals(new String[] {"LevelMap5"}, (String[]) batch[3]);
        String[] tables = (String[]) batch[1];
        // The order of the two found tables isn't fixed, so the position of UserFacebook is looked
        // up before its JSON is read.
        int at = "UserFacebook".equals(tables[0]) ? 0 : 1;
        assertEquals("Ann", new JSONObject(((String[]) batch[2])[at]).getString("name"));

        // delete by values: only while the values still hold
        profile.deleteObjectByValues("{\"name\":\"Bob\"}");
        // A refused delete gives nothing to wait on, so a fixed pause comes before checking that
        // the item is still there.
        Thread.sleep(500);
        assertNotNull(ddb.item(PREFIX + "UserFacebook", aws.identityId));
        profile.deleteObjectByValues("{\"name\":\"Ann\"}");
        awaitTrue(() -> ddb.item(PREFIX + "UserFacebook", aws.identityId) == null);

        // A plain delete removes the item and also clears the object's own JSON, which becomes
        // null.
        again.deleteObject();
        awaitTrue(() -> ddb.item(PREFIX + "LevelMap10", aws.identityId) == null);
        awaitTrue(() -> again.getJSONString() == null);
        assertNull(again.getJSONString());

        // signed out (the table already checked): no user id to look for, the find fails and its waiting ends
        IdentityManager.getRsc2IdentityProvider(AWSMobileClient.defaultMobileClient().getIdentityManager()).logout();
        AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cOnLogout");
        MSRemoteObject signedOut = new MSRemoteObject("LevelMap10", null);
        signedOut.findObject(4000, true);
        // waitForFind runs on another thread with a 30-second limit, so a wait that never ends
        // fails the test instead of hanging it; it must return false.
        assertFalse(Executors.newSingleThreadExecutor().submit(signedOut::waitForFind).get(30, TimeUnit.SECONDS));
        assertEquals(MSRemoteObject.STATE_FAILED, signedOut.getState());
    }

    /**
     * Builds a DynamoDB list of number attributes; numbers(3, 4) gives [{"N":"3"},{"N":"4"}].
     */
    private static JSONArray numbers(int... values) throws Exception {
        JSONArray list = new JSONArray();
        for (int value : values) {
            list.put(new JSONObject().put("N", String.valueOf(value)));
        }
        return list;
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, then checks once more so that a condition
     * that never held fails as an assertion.
     */
    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
