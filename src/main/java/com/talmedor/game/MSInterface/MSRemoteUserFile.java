/*
 * Connects a Cocos2d-x game to AWS Mobile user-file storage for uploading, listing, reading and
 * deleting files per sns_type and sns_id. Public calls start work on a new thread and return at
 * once, except readCache and isCached, which block until their worker thread ends. Results reach
 * the engine through the native on* methods; the notify* methods post them to the GL thread with
 * runOnGLThread. Two static maps are shared by all instances and locked on themselves: one holds
 * built UserFileManagers, the other holds cached content lists. The static call* accessors let the
 * worker tasks reach this class's private members.
 */
package com.talmedor.game.MSInterface;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.AWSConfiguration;
import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.content.UserFileManager;
import com.amazonaws.mobile.user.RSC2CognitoIdentityProvider;
import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

import unnamed.DispatchRunnable;
import unnamed.StringBuilderHelper;
import unnamed.ContentListHandler;
import unnamed.BooleanTask;
import unnamed.UploadProgressTask;
import unnamed.Errors;
import unnamed.ByteArrayHolder;
import unnamed.IndexedTask;
import unnamed.ManagerReadyCallback;
import unnamed.BooleanHolder;
import unnamed.ContentListCallback;
import unnamed.CallbackTask;
import unnamed.RemoteFileCallback;

public class MSRemoteUserFile {
    private static final String LOGTAG = "MSRemoteUserFile";

    /**
     * One manager per key string: the key is whatever createUserFileManager gets as sns_type, and
     * executeRequest passes a prefix there.
     */
    private static final HashMap<String, UserFileManager> mFileManagerMap = new HashMap<>();

    /**
     * Keyed by prefix plus sns_id, e.g. "public/fbX/" + "123"; executeRequest drops every key that
     * starts with a prefix.
     */
    private static final HashMap<String, MSRemoteUserFile$FileContent[]>
        mContentListMap = new HashMap<>();

    /**
     * Set once in the constructor and used only to post results to the GL thread.
     */
    private Cocos2dxActivity mAct;


    private void listMoreContents(UserFileManager userFileMgrw,
                                  String sns_type,
                                  String sns_id,
                                  List<MSRemoteUserFile$FileContent> contentList,
                                  ContentListCallback callback){

        // sns_type and sns_id are joined with no separator in this log line.
        Logger.d(LOGTAG,"going to list contents for "+sns_type+sns_id);
        // The trailing '/' limits the listing to that folder, e.g. sns_id "123" lists "123/".
        String prefixed_sns_id = sns_id + '/';
        // The handler gets the growing list and the callback, so one listing can build on an
        // earlier one.
        userFileMgrw.listAvailableContent(
                prefixed_sns_id,
                new ContentListHandler(this,
                        sns_type,prefixed_sns_id,contentList, callback)
        );
    }

    public void getFileContent(final String sns_type,
                               final String sns_id,
                                      final boolean use_sns_id)
    {
        // Returns at once; the work and any report to the engine happen on the new thread.
        new Thread(new BooleanTask(this,sns_type,sns_id,use_sns_id)).start();
    }

    public void deleteResource(final String sns_type, final String sns_id)
    {
        // Returns at once; executeRequest deletes the file, clears cached lists and reports
        // onResourceDeleteResult.
        new Thread(new DispatchRunnable(this,sns_type,10,sns_id)).start();
    }
    public void listContentsForUser(
            final String sns_type,
            final String sns_id){

        // sns_type, not sns_id, picks the prefix, e.g. "X" gives "public/fbX/"; null or empty
        // gives null.
        String prefixed_sns_id = getPrefixBySNSId(sns_type);
        String retrieve_key = Errors.concat(prefixed_sns_id, sns_id);
        MSRemoteUserFile$FileContent []content_list;
        // Only the read is locked, so two callers that both miss can each start a fetch for the
        // same key.
        synchronized (mContentListMap) {
            content_list = mContentListMap.get(retrieve_key);
        }
        if(content_list == null){
            // On a miss a worker thread fetches the list; on a hit the cached array is reported
            // through the GL thread without any network call.
            new Thread(new CallbackTask(this,prefixed_sns_id,sns_id,retrieve_key,sns_type,2)).start();
        }else{
            notifyContentList(sns_type,sns_id,content_list);
        }
    }

    public void uploadFile(final String sns_type, final String sns_id, final String filename)
    {
        new Thread(new IndexedTask(this,sns_type,filename,sns_id,3)).start();
    }


    public MSRemoteUserFile(){
        // Must run while the static context is a Cocos2dxActivity, or the cast throws
        // ClassCastException.
        mAct = (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }

    private void createUserFileManager(String sns_type, ManagerReadyCallback callback){
        UserFileManager mgr;
        synchronized (mFileManagerMap) {
            mgr = mFileManagerMap.get(sns_type);
        }

        // On a miss the manager is built asynchronously and stored before the callback runs. On a
        // hit the callback runs at once on the caller's thread.
        if(mgr == null){
            Regions region = AWSConfiguration.AMAZON_COGNITO_REGION;

            String bucket = "YOUR_USERFILES_BUCKET";

            // Two misses on the same key at the same time can each build a manager; the later put
            // replaces the earlier one.
            AWSMobileClient.defaultMobileClient().createUserFileManager(
                    bucket,
                    sns_type,
                    region,
                    new UserFileManager.BuilderResultHandler() {
                        @Override
                        public void onComplete(final UserFileManager userFileMgr) {
                            synchronized (mFileManagerMap) {
                                mFileManagerMap.put(sns_type,userFileMgr);
                            }
                            callback.onManagerReady(userFileMgr);
                        }
                    }
            );
        }else{
            callback.onManagerReady(mgr);
        }
    }

    /**
     * Polls once a second and returns true at once if already signed in. e.g. never signed in:
     * secs goes 1, 2 … 61, and the 61st sleep makes it return false after about 61 s, blocking the
     * calling thread throughout.
     */
    private boolean waitForLogin(){
        int secs = 0;
        while( (! RSC2CognitoIdentityProvider.isSignedIn())) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed; polling goes on and still counts that pass.
                e.printStackTrace();
            }
            if ((++secs) > 60) return false;
        }
        return true;
    }
    //Native interface

    private native void onFileUploadResult(String sns_type,
                                           String sns_id,
                                           boolean success);

    private native void onFileUploadProgress(String sns_type,
                                             String sns_id,
                                             int percentage);

    private native void onContentsList(String sns_type,
                                       String sns_id,
                                       MSRemoteUserFile$FileContent[] contents);

    private native void onResourceDeleteResult(String sns_type,
                                               String sns_id,
                                               boolean success);

    private native void onGetFileContent(String sns_type,
                                         String sns_id,
                                         byte[] contents);

    /**
     * Callers pass sns_type here despite the parameter name.
     */
    private String getPrefixBySNSId(String sns_id){

        if(sns_id== null || sns_id.length() <= 0)
            return null;

        // e.g. "X" becomes "public/fbX/".
        String prefixed_sns_id = StringBuilderHelper.concat("public/fb", sns_id, "/");

        return prefixed_sns_id;
    }
    private void notifyContentList(final String sns_type,
                                   final String sns_id,
                                   final MSRemoteUserFile$FileContent[] contents){
        // Hands the array to the GL thread, so the engine sees the list on its own thread whether
        // it came from the cache or a fetch.
        mAct.runOnGLThread(new IndexedTask(this,sns_type,sns_id,contents,6));
    }
    private void notifyGetFileContent(final String sns_type,
                                   final String sns_id,
                                   final byte[] contents){
        mAct.runOnGLThread(new IndexedTask(this,sns_type,sns_id,contents,2));
    }
    private void notifyFileUploadProgress(final String sns_type,
                                          final String sns_id,
                                          final int percentage)
    {
        mAct.runOnGLThread(new UploadProgressTask(this,sns_type,sns_id,percentage));
    }
    private void notifyFileUploadResult(final String sns_type,
                                        final String sns_id,
                                final boolean success)
    {
        mAct.runOnGLThread(new BooleanTask(this,sns_type,sns_id,success,0));
    }
    private void notifyResourceDeleteResult(final String sns_type,
                                        final String sns_id,
                                        final boolean success)
    {
        mAct.runOnGLThread(new BooleanTask(this,sns_type,sns_id,success,1));
    }
    /**
     * Blocks the caller until the worker thread has ended, because the worker fills result.
     */
    public byte[] readCache(final String sns_type,
                                  final String sns_id)
    {
        final ByteArrayHolder result = new ByteArrayHolder();
        result.value = null;

        Thread t = new Thread(new IndexedTask(this,sns_type,sns_id,result,5));
        t.start();
        try {
            t.join();
        }catch (InterruptedException e){
            // If the wait is interrupted, the method returns whatever the holder has by then,
            // possibly null.
            e.printStackTrace();
        }
        return result.value;
    }
    
    public boolean isCached(final String sns_type,
                   final String sns_id)
    {

       // Defaults to false, so a worker that sets nothing, or an interrupted wait, yields false.
       final BooleanHolder result = new BooleanHolder();
       result.value = false;

        Thread t = new Thread(new IndexedTask(this,sns_type,sns_id,result,4));
        t.start();
        try {
            t.join();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        return result.value;
    }

    // Static accessors of the worker tasks (unnamed.*).

    public static boolean callWaitForLogin(MSRemoteUserFile r) {
        return r.waitForLogin();
    }

    public static void callCreateUserFileManager(MSRemoteUserFile r, String prefix, ManagerReadyCallback callback) {
        r.createUserFileManager(prefix, callback);
    }

    public static String callGetPrefix(MSRemoteUserFile r, String sns_type) {
        return r.getPrefixBySNSId(sns_type);
    }

    public static void callListMoreContents(MSRemoteUserFile r, UserFileManager mgr, String sns_type, String sns_id,
                                            List<MSRemoteUserFile$FileContent> contentList, ContentListCallback callback) {
        r.listMoreContents(mgr, sns_type, sns_id, contentList, callback);
    }

    /**
     * Gives out the live map, so callers must lock on it as this class does.
     */
    public static HashMap<String, MSRemoteUserFile$FileContent[]> contentListMap() {
        return mContentListMap;
    }

    public static void callNotifyContentList(MSRemoteUserFile r, String sns_type, String sns_id, MSRemoteUserFile$FileContent[] contents) {
        r.notifyContentList(sns_type, sns_id, contents);
    }

    public static void callNotifyGetFileContent(MSRemoteUserFile r, String sns_type, String sns_id, byte[] contents) {
        r.notifyGetFileContent(sns_type, sns_id, contents);
    }

    public static void callNotifyFileUploadProgress(MSRemoteUserFile r, String sns_type, String sns_id, int percentage) {
        r.notifyFileUploadProgress(sns_type, sns_id, percentage);
    }

    public static void callNotifyFileUploadResult(MSRemoteUserFile r, String sns_type, String sns_id, boolean success) {
        r.notifyFileUploadResult(sns_type, sns_id, success);
    }

    public static void callOnFileUploadResult(MSRemoteUserFile r, String sns_type, String sns_id, boolean success) {
        r.onFileUploadResult(sns_type, sns_id, success);
    }

    public static void callOnFileUploadProgress(MSRemoteUserFile r, String sns_type, String sns_id, int percentage) {
        r.onFileUploadProgress(sns_type, sns_id, percentage);
    }

    public static void callOnContentsList(MSRemoteUserFile r, String sns_type, String sns_id, MSRemoteUserFile$FileContent[] contents) {
        r.onContentsList(sns_type, sns_id, contents);
    }

    public static void callOnResourceDeleteResult(MSRemoteUserFile r, String sns_type, String sns_id, boolean success) {
        r.onResourceDeleteResult(sns_type, sns_id, success);
    }

    public static void callOnGetFileContent(MSRemoteUserFile r, String sns_type, String sns_id, byte[] contents) {
        r.onGetFileContent(sns_type, sns_id, contents);
    }

    // deleteResource's worker (DispatchRunnable kind 10): arg1 is the sns_type, arg0 the sns_id.

    public static boolean isCloudAvailable(MSRemoteUserFile r) {
        // Same wait as callWaitForLogin: up to about 61 s on the calling thread.
        return r.waitForLogin();
    }

    /**
     * Gives the same prefix as getPrefixBySNSId, e.g. "X" gives "public/fbX/".
     */
    public static String createRequest(MSRemoteUserFile r, String sns_type) {
        return r.getPrefixBySNSId(sns_type);
    }

    /** Deletes the file; cached lists under the prefix are dropped, the engine gets the result. */
    public static void executeRequest(MSRemoteUserFile r, String prefix, RemoteFileCallback callback) {
        // callback.owner must be a DispatchRunnable or the cast throws ClassCastException.
        DispatchRunnable task = (DispatchRunnable) callback.owner;
        String sns_type = (String) task.arg1;
        String sns_id = (String) task.arg0;
        // The lambda runs inline if the manager is cached, otherwise when the builder completes.
        r.createUserFileManager(prefix, mgr -> {
            boolean success = true;
            try {
                // Only sns_id names the file; the prefix is used only as the manager key.
                mgr.deleteRemoteContent(sns_id);
            } catch (AmazonClientException e) {
                Logger.e(LOGTAG, "delete " + prefix + sns_id + " failed: " + e);
                success = false;
            }
            synchronized (mContentListMap) {
                // Runs even when the delete fails; e.g. prefix "public/fbX/" drops the lists for
                // "public/fbX/123" and "public/fbX/456", so the next listContentsForUser fetches
                // again.
                mContentListMap.keySet().removeIf(key -> key.startsWith(prefix));
            }
            // Posted after the cache is cleared, so a listing the engine asks for on this result
            // will fetch fresh data.
            r.notifyResourceDeleteResult(sns_type, sns_id, success);
        });
    }

    public static void saveLocally(MSRemoteUserFile r, String sns_type, String sns_id, boolean success) {
        // Only forwards the given flag to the engine as a delete result on the GL thread.
        r.notifyResourceDeleteResult(sns_type, sns_id, success);
    }
}
