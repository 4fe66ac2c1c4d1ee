/*
 * Wraps one named Cognito sync Dataset for a Cocos2d-x game, converting between its string
 * key/value map and a JSON object string, and tracking dirty, fetching and saving flags. Saving
 * and fetching each start a background thread that runs a task object given this instance, and the
 * flags stop a second start while one is pending. Results come back through notifyFetchedOf and
 * notifySavedOf, which drop a result whose Dataset is no longer the current one and otherwise post
 * a notifier to the GL thread. The dataset opens lazily, and only for a signed-in user, so the
 * read and write methods do nothing until then. The static "Of" helpers let other classes reach
 * the private members.
 */
package com.talmedor.game.MSInterface;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.user.RSC2CognitoIdentityProvider;
import com.amazonaws.mobileconnectors.cognito.Dataset;

import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginResultNotifier;
import unnamed.FetchTask;
import unnamed.SaveTask;
import unnamed.FetchNotifier;

public class MSAWSDataSet {
    private Dataset mDataSet = null;
    private String mDatasetName;
    /**
     * Raised by a changed put or by clear; nothing in this class sets it back to false.
     */
    private boolean mIsDirty = false;
    private boolean mIsFetching = false;
    private boolean mIsSaving = false;
    private Cocos2dxActivity mAct = (Cocos2dxActivity) Cocos2dxActivity.getContext();


    public MSAWSDataSet(String datasetName) {
        mDatasetName = datasetName;
    }

    public static boolean waitForLoginOf(MSAWSDataSet dataSet) {
        return dataSet.waitForLogin();
    }

    public static void setWithJsonOf(MSAWSDataSet dataSet, String json) {
        dataSet.setWithJSONString(json);
    }

    public static void savedToServerOf(MSAWSDataSet dataSet, boolean success) {
        dataSet.onSaved2Server(success);
    }

    public static void fetchedFromServerOf(MSAWSDataSet dataSet, boolean success, String json) {
        dataSet.onFetchedFromServer(success, json);
    }

    /**
     * Declared native, so its body lives in native code; other classes reach it through
     * fetchedFromServerOf.
     */
    private native void onFetchedFromServer(boolean success, String json);

    private native void onSaved2Server(boolean success);

    /**
     * mIsSaving is assigned only through setSaving. It is raised here before the thread starts, so
     * a second call right away returns.
     */
    public void save2Server(String jsonObj) {
        if (mIsSaving) return;

        setSaving(this, true);
        Thread save = new Thread(new SaveTask(this, jsonObj));
        save.start();
    }

    public void fetchFromServer() {
        if (mIsFetching) return;

        // Raised before the thread starts, so an immediate second call returns instead of starting
        // a parallel fetch.
        mIsFetching = true;
        Thread fetch = new Thread(new FetchTask(this));
        fetch.start();
    }

    public static void notifySavedOf(MSAWSDataSet dataSet, Dataset ds, boolean success) {
        dataSet.notifySaved2Server(ds, success);
    }

    public static String dataJsonOf(MSAWSDataSet dataSet) {
        return dataSet.getDataJSONString();
    }

    public static void openDataSetOf(MSAWSDataSet dataSet) {
        dataSet.createOrOpenDataSet();
    }

    public static void setSaving(MSAWSDataSet dataSet, boolean saving) {
        dataSet.mIsSaving = saving;
    }

    public static void notifyFetchedOf(MSAWSDataSet dataSet, Dataset ds, boolean success, String json) {
        dataSet.notifyFetchedFromServer(ds, success, json);
    }

    public void reloadDataset() {
        // Dropping the reference makes a later fetch or save result for the old Dataset fail the
        // identity check in the notify methods, and clearing mIsFetching lets a new fetch start.
        mDataSet = null;
        mIsFetching = false;
        createOrOpenDataSet();
    }

    /**
     * Leaves mDataSet null when the name is null or empty or nobody is signed in, so callers that
     * check for null simply do nothing.
     */
    private void createOrOpenDataSet() {
        if (mDataSet == null) {
            if (mDatasetName != null && mDatasetName.length() > 0) {
                if (AWSMobileClient.defaultMobileClient().getIdentityManager().isUserSignedIn()) {
                    mDataSet = AWSMobileClient.defaultMobileClient().getSyncManager()
                            .openOrCreateDataset(mDatasetName);
                }
            }
        }
    }

    private String getDataJSONString() {
        if (mDataSet == null) return null;

        Map<String, String> values = mDataSet.getAll();
        // An empty dataset yields null rather than "{}".
        if (values.size() <= 0) return null;

        JSONObject obj = new JSONObject(values);
        return obj.toString();
    }

    /**
     * Makes the dataset mirror the JSON: a stored key that is absent from the object is removed,
     * and each present key is stored as text, so {"gold":5} stores "5".
     */
    private void setWithJSONString(String json) {
        if (mDataSet == null) return;

        try {
            JSONObject obj = new JSONObject(json);

            Map<String, String> values = mDataSet.getAll();
            for (String aKey: values.keySet()) {
                if (obj.opt(aKey) == null) {
                    mDataSet.remove(aKey);
                }
            }

            for (Iterator iter = obj.keys(); iter.hasNext();) {
                String aKey = iter.next().toString();

                String value = String.valueOf(obj.get(aKey));
                mDataSet.put(aKey, value);
                if (mDataSet.isChanged(aKey)) {
                    mIsDirty = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // Still marks the set dirty even if it held no keys.
        if (mDataSet == null) return;

        Map<String, String> values = mDataSet.getAll();
        for (String aKey: values.keySet()) {
            mDataSet.remove(aKey);
        }
        mIsDirty = true;
    }

    public static Dataset getDataSet(MSAWSDataSet dataSet) {
        return dataSet.mDataSet;
    }

    public static void stopFetching(MSAWSDataSet dataSet) {
        dataSet.mIsFetching = false;
    }

    public static boolean isDirty(MSAWSDataSet dataSet) {
        return dataSet.mIsDirty;
    }

    private void notifyFetchedFromServer(Dataset ds, boolean success, String json) {
        // Cleared before the identity check, so a result for a replaced Dataset still frees the
        // fetch guard while being dropped.
        mIsFetching = false;
        if (mDataSet != ds) return;

        // Runs the callback on the Cocos2d-x GL thread rather than on the worker thread that
        // delivered the result.
        mAct.runOnGLThread(new FetchNotifier(this, success, json));
    }

    private void notifySaved2Server(Dataset ds, boolean success) {
        if (mDataSet != ds) return;

        mAct.runOnGLThread(new LoginResultNotifier(1, this, success));
    }

    // Polls once a second for up to about a minute until the user is signed in.
    private boolean waitForLogin() {
        int count = 0;
        while (!RSC2CognitoIdentityProvider.isSignedIn()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
            // After 61 one-second sleeps the count passes 60 and this gives up; the calling thread
            // stays blocked the whole time.
            if (count > 60) return false;
        }
        return true;
    }
}
