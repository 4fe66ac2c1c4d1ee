package com.talmedor.game.MSInterface;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDB;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException;
import com.amazonaws.services.dynamodbv2.model.ExpectedAttributeValue;
import com.amazonaws.services.dynamodbv2.model.GetItemResult;
import com.amazonaws.services.dynamodbv2.model.PutItemRequest;
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException;
import com.amazonaws.services.dynamodbv2.model.UpdateItemRequest;
import com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDBBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;
import org.json.JSONObject;

import unnamed.ErrorReporter;
import unnamed.ErrorTask;
import unnamed.FindRemoteObjectTask;
import unnamed.MultiTaskRunnable;
import unnamed.RemoteObjectTask;

/**
 * The engine's handle on one DynamoDB record: the record class is AWSDDB_ + the class name and
 * its table that name after the Mobile Hub prefix. The record is the signed-in user's own (no SNS
 * id, keyed by userId) or a friend's (found by facebookId through the "facebook" index). Finds,
 * saves and deletes run on worker threads; values go in and out as JSON text.
 */
public class MSRemoteObject {
    private static final String LOGTAG = "RemoteObject";
    private static final String TABLE_PREFIX = "risingsuperchef-mobilehub-2105111629-";
    private static final String RECORD_PACKAGE = "com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDB_";

    // State: 0 not found yet, 1 found on the server, 2 created here and not stored yet, 5 failed.
    public static final int STATE_NONE = 0;
    public static final int STATE_FOUND = 1;
    public static final int STATE_CREATED = 2;
    public static final int STATE_FAILED = 5;

    // Tables that answered DescribeTable, so each is checked once.
    private static final Set<String> sCheckedTables = new HashSet<>();

    private final String mClassName;
    private final String mSnsId;
    private final Class mDataClass;
    private final Object mLock = new Object();
    private volatile AWSDDBBase mData;
    private volatile int mState = STATE_NONE;
    private volatile boolean mFinding;
    private int mRetryCount;
    private boolean mOwnedByCurrentUser;
    // A record found on the server is stored there; a created one is not until saved.
    private boolean mStoredRemotely = true;

    /**
     * @param className the table's suffix, e.g. "GameItem"
     * @param snsId     a friend's facebook id, or null or empty for the signed-in user's own record
     */
    public MSRemoteObject(String className, String snsId) {
        mClassName = className;
        mSnsId = snsId == null || snsId.isEmpty() ? null : snsId;
        Class dataClass = null;
        try {
            dataClass = Class.forName(RECORD_PACKAGE + className);
        } catch (ClassNotFoundException e) {
            Logger.e(LOGTAG, "no record class for " + className);
        }
        mDataClass = dataClass;
    }

    //Native interface
    public static native void nativeOnBatchComplete(long handle, String[] tables, String[] jsons, String[] failedTables);

    /** Looks the record up on a worker thread; createIfMissing makes a new own record if none. */
    public void findObject(long timestamp, boolean createIfMissing) {
        synchronized (mLock) {
            mFinding = true;
            mState = STATE_NONE;
        }
        new Thread(new FindRemoteObjectTask(this, timestamp, createIfMissing)).start();
    }

    /** Blocks until the last find has finished; true when a record is there to use. */
    public boolean waitForFind() {
        synchronized (mLock) {
            while (mFinding) {
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return isReady(this);
    }

    public int getState() {
        return mState;
    }

    public boolean isOwnedByCurrentUser() {
        return mOwnedByCurrentUser;
    }

    /** The record's values as JSON text (timestamps left out), or null without a record. */
    public String getJSONString() {
        AWSDDBBase data = mData;
        return data == null ? null : data.getJSONString();
    }

    /** Puts the JSON's values into the record; they are written by the next save. */
    public void setJSONString(String json) {
        AWSDDBBase data = mData;
        if (data != null) {
            data.setWithJSONString(json);
        }
    }

    /**
     * Merges the record as loaded from the server into the engine's local JSON by the record
     * class's rules; the merged JSON, or null when the local JSON needs no change.
     */
    public String syncWithRemote(String localJson) {
        AWSDDBBase data = mData;
        return data == null ? null : data.syncWithRemote(localJson);
    }

    /** Writes the record's changes on a worker thread. */
    public void save(long timestamp) {
        AWSDDBBase data = mData;
        if (data != null) {
            new Thread(new RemoteObjectTask(this, data, timestamp)).start();
        }
    }

    public void deleteObject() {
        new Thread(new ErrorTask(this, false, mData, 18)).start();
    }

    /** Deletes the record only while its attributes still hold the JSON's values. */
    public void deleteObjectByValues(String json) {
        AWSDDBBase converter = new AWSDDBBase();
        Map<String, AttributeValue> values = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, converter.getValueForObject(object.get(key)));
            }
        } catch (org.json.JSONException e) {
            ErrorReporter.getInstance().recordException(e);
            return;
        }
        new Thread(new MultiTaskRunnable(this, false, values, 16)).start();
    }

    /** Fetches the user's records of several tables at once; nativeOnBatchComplete gets them. */
    public static void batchFindObjects(String[] tables, long handle) {
        new Thread(new RemoteObjectTask((Cocos2dxActivity) Cocos2dxActivity.getContext(),
                new HashSet<>(Arrays.asList(tables)), handle)).start();
    }

    /** Starts a new own record of the class, keyed by the signed-in user's id. */
    public boolean createValueMap(Class clazz, long timestamp) {
        try {
            AWSDDBBase data = (AWSDDBBase) clazz.newInstance();
            data.putString(AWSDDBBase.KEY_USER_ID, getIdentityManager().getCachedUserID());
            data.setCreateNew(timestamp);
            mData = data;
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Writes the record: a new one whole (PutItem), a stored one by its changes (UpdateItem) on
     * the condition that nobody else wrote it since it was loaded. When somebody did, the server's
     * copy is read, the local values are merged into it by the record class's rules, and that is
     * written instead.
     */
    public synchronized void saveProcess(AWSDDBBase data, long timestamp) {
        try {
            for (int attempt = 0; attempt < 3; attempt++) {
                String loadedTime = data.getNumber(AWSDDBBase.KEY_UPDATE_TIME);
                data.setUpdateTime(timestamp);
                try {
                    if (data.isForcePut() || !mStoredRemotely) {
                        getDynamoDB().putItem(new PutItemRequest(getTableName(this), data.getValueMap()));
                    } else {
                        Map<String, ExpectedAttributeValue> expected = new HashMap<>();
                        expected.put(AWSDDBBase.KEY_UPDATE_TIME, new ExpectedAttributeValue(new AttributeValue().withN(loadedTime)));
                        getDynamoDB().updateItem(new UpdateItemRequest().withTableName(getTableName(this))
                                .withKey(keyOf(data)).withAttributeUpdates(data.getUpdateValueMap()).withExpected(expected));
                    }
                    data.resetUpdateState();
                    mStoredRemotely = true;
                    mState = STATE_FOUND;
                    return;
                } catch (ConditionalCheckFailedException e) {
                    Logger.d(LOGTAG, "save " + getObjectName(this) + ": changed on the server, merging");
                    GetItemResult remote = getDynamoDB().getItem(getTableName(this), keyOf(data));
                    AWSDDBBase merged = newData();
                    if (remote.getItem() == null || merged == null) {
                        mStoredRemotely = false;
                        continue;
                    }
                    merged.setWithValueMap(remote.getItem(), true);
                    String json = merged.syncWithRemote(data.getJSONString());
                    merged.setWithJSONString(json != null ? json : data.getJSONString());
                    mData = merged;
                    data = merged;
                }
            }
        } catch (AmazonClientException e) {
            // Any other failure, also while reading the server's copy after a conflict, ends the
            // save.
            ErrorReporter.getInstance().recordException(e);
            ErrorReporter.getInstance().recordError("RemoteObjectError", "saveObject:" + getObjectName(this));
            Logger.e(LOGTAG, "save " + getObjectName(this) + " failed! " + e);
            return;
        }
        ErrorReporter.getInstance().recordError("RemoteObjectError", "saveObject:" + getObjectName(this));
        Logger.e(LOGTAG, "save " + getObjectName(this) + " failed! changed on the server on every attempt");
    }

    /** The key of the object's record: its user id. */
    public static Map<String, AttributeValue> getKey(MSRemoteObject r) {
        return keyOf(r.mData);
    }

    private static Map<String, AttributeValue> keyOf(AWSDDBBase data) {
        Map<String, AttributeValue> key = new HashMap<>();
        key.put(AWSDDBBase.KEY_USER_ID, new AttributeValue().withS(data.getString(AWSDDBBase.KEY_USER_ID)));
        return key;
    }

    private AWSDDBBase newData() {
        try {
            return mDataClass == null ? null : (AWSDDBBase) mDataClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            ErrorReporter.getInstance().recordException(e);
            return null;
        }
    }

    // Accessors of the worker tasks.

    public static Class getDataClass(MSRemoteObject r) {
        return r.mDataClass;
    }

    public static String getClassName(MSRemoteObject r) {
        return r.mClassName;
    }

    public static String getObjectName(MSRemoteObject r) {
        return r.mSnsId == null ? r.mClassName : r.mClassName + ":" + r.mSnsId;
    }

    public static String getTableName(MSRemoteObject r) {
        return TABLE_PREFIX + r.mClassName;
    }

    public static String getSnsId(MSRemoteObject r) {
        return r.mSnsId;
    }

    public static Object getLock(MSRemoteObject r) {
        return r.mLock;
    }

    /** Callers hold the lock. */
    public static void notifyWaiters(MSRemoteObject r) {
        r.mFinding = false;
        r.mLock.notifyAll();
    }

    public static void onFindFinished(MSRemoteObject r) {
        Logger.d(LOGTAG, "find " + getObjectName(r) + " finished in state " + r.mState);
    }

    /** The table answers DescribeTable (asked once a table). */
    public static boolean checkTable(MSRemoteObject r) {
        String table = getTableName(r);
        synchronized (sCheckedTables) {
            if (sCheckedTables.contains(table)) {
                return true;
            }
        }
        try {
            getDynamoDB().describeTable(table);
        } catch (ResourceNotFoundException e) {
            Logger.e(LOGTAG, "no table " + table);
            return false;
        } catch (AmazonClientException e) {
            ErrorReporter.getInstance().recordException(e);
            return false;
        }
        synchronized (sCheckedTables) {
            sCheckedTables.add(table);
        }
        return true;
    }

    /** The signed-in user's own record (not a friend's). */
    public static boolean isAWSRemoteObject(MSRemoteObject r) {
        return r.mSnsId == null;
    }

    public static boolean isReady(MSRemoteObject r) {
        return r.mState == STATE_FOUND || r.mState == STATE_CREATED;
    }

    public static boolean isAvailable(MSRemoteObject r) {
        return isReady(r) && r.mData != null;
    }

    public static AWSDDBBase getData(MSRemoteObject r) {
        return r.mData;
    }

    public static void setData(MSRemoteObject r, AWSDDBBase data) {
        r.mData = data;
    }

    /** A failed find is over on whichever path set it, so its waiters are woken. */
    public static void setState(MSRemoteObject r, int state) {
        r.mState = state;
        if (state == STATE_FAILED) {
            synchronized (r.mLock) {
                notifyWaiters(r);
            }
        }
    }

    public static int getRetryCount(MSRemoteObject r) {
        return r.mRetryCount;
    }

    public static void setRetryCount(MSRemoteObject r, int count) {
        r.mRetryCount = count;
    }

    public static void setOwnedByCurrentUser(MSRemoteObject r, boolean owned) {
        r.mOwnedByCurrentUser = owned;
    }

    public static void setStoredRemotely(MSRemoteObject r, boolean stored) {
        r.mStoredRemotely = stored;
    }

    public static void onDeleteFinished(MSRemoteObject r, boolean success) {
        Logger.d(LOGTAG, "delete " + getObjectName(r) + (success ? " done" : " failed"));
        if (success) {
            r.mData = null;
            r.mStoredRemotely = false;
            r.mState = STATE_NONE;
        }
    }

    public static IdentityManager getIdentityManager() {
        return AWSMobileClient.defaultMobileClient().getIdentityManager();
    }

    public static IdentityManager getCredentialsProvider() {
        return getIdentityManager();
    }

    public static AmazonDynamoDB getDynamoDB() {
        return AWSMobileClient.defaultMobileClient().getDynamoDBClient();
    }

    public static AmazonDynamoDB getDynamoDBClient() {
        return getDynamoDB();
    }

    public static AmazonDynamoDB getDdbClient() {
        return getDynamoDB();
    }

    public static AmazonDynamoDB getDbClient() {
        return getDynamoDB();
    }
}
