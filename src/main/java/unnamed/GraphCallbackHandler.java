/*
 * Graph request callback that routes each response by kind. Kind 0 hands it to
 * GraphAPICall.handleResponse; kinds 1, 2 and 3 and the default drive the start, chunk-transfer,
 * finish and caption steps of a VideoUploader reached through the target. Each upload step first
 * checks response.d: when it is non-null the step logs it and ends the upload as failed, except
 * the caption step, which only logs. Otherwise the step reads the JSONObject in response.c and
 * either schedules the next chunk or ends the upload.
 */
package unnamed;

import android.util.Log;

import com.facebook.b0;
import com.facebook.j0;
import com.facebook.w;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FBAdapater.VideoUploader;

import org.cocos2dx.utils.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallbackHandler implements b0 {
    public final Object target;
    public final int kind;

    public GraphCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.facebook.b0
    public final void a(j0 response) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                JSONObject object = response.c;
                if (object != null) {
                    object.optJSONArray("data");
                }
                GraphAPICall.handleResponse((GraphAPICall) callbackAdapter.target, response);
                break;
            case 1:
                UploadTask uploadTask = (UploadTask) target;
                VideoUploader videoUploader = uploadTask.uploader;
                w startError = response.d;
                if (startError != null) {
                    Logger.e(VideoUploader.getTag(), "Start uploading video failed! ".concat(startError.toString()));
                    // A failed start also clears the active request, so a later upload is not tied
                    // to this one.
                    VideoUploader.completeUpload(videoUploader, false);
                    VideoUploader.setActiveRequest(videoUploader, null);
                } else {
                    JSONObject object1 = response.c;
                    if (object1 != null) {
                        try {
                            // Both ids are cleared first, so a missing upload_session_id, which
                            // makes getString throw, leaves neither a stale session nor a stale
                            // video id.
                            VideoUploader.setVideoId(videoUploader, null);
                            VideoUploader.setSessionId(videoUploader, null);
                            VideoUploader.setSessionId(videoUploader, object1.getString("upload_session_id"));
                            VideoUploader.setVideoId(videoUploader, object1.optString("video_id"));
                            String strOptString = object1.optString("start_offset");
                            String strOptString2 = object1.optString("end_offset");
                            int startOffset = Integer.parseInt(strOptString);
                            int endOffset = Integer.parseInt(strOptString2);
                            VideoUploader.onUploadStarted(videoUploader);
                            // Sends the first chunk using the byte range the server returned.
                            VideoUploader.transferChunk(videoUploader, startOffset, endOffset);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            VideoUploader.completeUpload(videoUploader, false);
                            VideoUploader.setActiveRequest(videoUploader, null);
                        }
                    }
                }
                break;
            case 2:
                VideoUploader videoUploader2 = ((VideoUploadHolderTwo) target).uploader;
                w transferError = response.d;
                if (transferError != null) {
                    Logger.e(VideoUploader.getTag(), "Transfer video failed! ".concat(transferError.toString()));
                    // A failed transfer ends the upload but, unlike the start step, leaves the
                    // active request set.
                    VideoUploader.completeUpload(videoUploader2, false);
                } else {
                    JSONObject result = response.c;
                    Log.v("UpdateVideo", "resultObj : " + result.toString());
                    try {
                        String start = result.getString("start_offset");
                        String end = result.getString("end_offset");
                        if (start == null || end == null) {
                            VideoUploader.completeUpload(videoUploader2, false);
                        } else {
                            int startOffset = Integer.parseInt(start);
                            int endOffset = Integer.parseInt(end);
                            // 100L forces long arithmetic: startOffset 5,000,000 of a
                            // 20,000,000-byte file gives 25, whereas 5,000,000 * 100 in int would
                            // overflow.
                            VideoUploader.setProgress(videoUploader2, (int) ((startOffset * 100L) / VideoUploader.getFileSize(videoUploader2)));
                            // Each successful transfer response requests the next range the server
                            // names.
                            VideoUploader.transferChunk(videoUploader2, startOffset, endOffset);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        VideoUploader.completeUpload(videoUploader2, false);
                    }
                }
                break;
            case 3:
                UploadTask uploadTask2 = (UploadTask) target;
                VideoUploader videoUploader3 = uploadTask2.uploader;
                w finishError = response.d;
                if (finishError != null) {
                    Logger.e(VideoUploader.getTag(), "Finsh uploading video failed! ".concat(finishError.toString()));
                    VideoUploader.completeUpload(videoUploader3, false);
                } else {
                    JSONObject result2 = response.c;
                    // Success is accepted as boolean true or a positive number, so both
                    // {"success":true} and {"success":1} finish the upload.
                    if (result2.optBoolean("success", false) || result2.optInt("success", 0) > 0) {
                        VideoUploader.onFinished(videoUploader3);
                    } else {
                        VideoUploader.completeUpload(videoUploader3, false);
                    }
                }
                break;
            default:
                UploadTask uploadTask3 = (UploadTask) target;
                VideoUploader videoUploader4 = uploadTask3.uploader;
                w captionError = response.d;
                if (captionError != null) {
                    Logger.e(VideoUploader.getTag(), "Update video caption failed! ".concat(captionError.toString()));
                }
                // The caption step ends the upload as successful even when response.d is non-null;
                // the error is only logged.
                VideoUploader.completeUpload(videoUploader4, true);
                break;
        }
    }
}
