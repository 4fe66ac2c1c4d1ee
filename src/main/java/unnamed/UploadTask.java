/*
 * Runs one step of a video upload, or the action that follows it, on the VideoUploader it was
 * built with, with phase choosing the step. Phase 0 checks the video's stream and size and then
 * sends a start request. Phase 1 sends a finish request carrying the upload session id. Any other
 * phase either shares a link to the uploaded video with the uploader's share targets or posts the
 * title and description to the video. Each request is handed a GraphCallbackHandler tagged 1, 3 or
 * 4, or a ShareResultCallback tagged 1, for its reply.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.talmedor.game.MSInterface.FBAdapater.VideoUploader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public final class UploadTask implements Runnable
{
    /**
     * 0 selects the start request and 1 the finish request; every other value runs the final
     * share-or-update step.
     */
    public final int phase;
    public final VideoUploader uploader;

    public UploadTask(VideoUploader uploader, int phase)
    {
        this.phase = phase;
        this.uploader = uploader;
    }

    @Override
    public final void run()
    {
        int phase = this.phase;
        VideoUploader uploader = this.uploader;
        switch (phase) {
            case 0:
                try {
                    // A null stream, an IOException while opening or sizing, or a size of zero or
                    // less each end the upload as failed through notifyFinished(uploader, false).
                    InputStream stream = VideoUploader.openStream(uploader, VideoUploader.getVideoSource(uploader));
                    if (stream == null) {
                        VideoUploader.notifyFinished(uploader, false);
                    } else {
                        try {
                            // The size comes from available(), which is what the stream reports as
                            // readable without blocking, and it is stored on the uploader for the
                            // start request.
                            VideoUploader.setFileSize(uploader, stream.available());
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            VideoUploader.notifyFinished(uploader, false);
                            VideoUploader.closeStream(uploader, stream);
                            return;
                        }
                        if (VideoUploader.getFileSize(uploader) <= 0) {
                            VideoUploader.notifyFinished(uploader, false);
                            VideoUploader.closeStream(uploader, stream);
                        } else {
                            // The stream was only needed to find the size, so it is closed before
                            // the request is built.
                            stream.close();
                            // reading the static field makes sure its class is initialized
                            Date date = com.facebook.b.l;
                            com.facebook.b accessToken = com.facebook.appevents.g.h();
                            Bundle bundle = new Bundle();
                            // The start request carries upload_phase=start and file_size, and its
                            // reply goes to the handler tagged 1.
                            bundle.putString("upload_phase", "start");
                            bundle.putInt("file_size", VideoUploader.getFileSize(uploader));
                            com.facebook.g0 request = new com.facebook.g0(accessToken,
                                    "me/videos", bundle);
                            request.l(new GraphCallbackHandler(
                                    this, 1));
                            request.d();
                        }
                    }
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                    VideoUploader.notifyFinished(uploader, false);
                }
                return;
            case 1:
                // The finish request identifies the upload by the session id stored on the
                // uploader, and its reply goes to the handler tagged 3.
                Bundle bundle = AttributeWriter.bundleOf("upload_phase", "finish");
                bundle.putString("upload_session_id", VideoUploader.getUploadSessionId(uploader));
                Date date = com.facebook.b.l;
                com.facebook.b accessToken = com.facebook.appevents.g.h();
                com.facebook.g0 request = new com.facebook.g0(accessToken,
                        "me/videos", bundle);
                request.l(new GraphCallbackHandler(
                        this, 3));
                request.d();
                return;
            default:
                // A non-null, non-empty target array chooses the share path; otherwise the video's
                // metadata is updated.
                if (VideoUploader.getShareTargets(uploader) != null && VideoUploader.getShareTargets(uploader).length > 0) {
                    LinkContentBuilder builder = new LinkContentBuilder();
                    if (VideoUploader.getTitle(uploader) != null) {
                        VideoUploader.getTitle(uploader).getClass();
                    }
                    if (VideoUploader.getDescription(uploader) != null) {
                        VideoUploader.getDescription(uploader).getClass();
                    }
                    // The link is the site prefix followed by the video id; the targets are copied
                    // into an unmodifiable list for the link content.
                    builder.contentUri = Uri.parse((new StringBuilder()).append("http://www.facebook.com/").append(VideoUploader.getVideoId(uploader)).toString());
                    builder.shareTargets = Collections.unmodifiableList(new ArrayList(
                            Arrays.asList(VideoUploader.getShareTargets(uploader))));
                    com.facebook.share.b.j((new LinkShareContent(builder)), new ShareResultCallback(
                            this, 1));
                } else {
                    // The metadata request goes to the path "/" plus the video id (for example
                    // /123) with the category, name and description, and its reply goes to the
                    // handler tagged 4.
                    bundle = AttributeWriter.bundleOf("content_category", "VIDEO_GAMING");
                    bundle.putString("name", VideoUploader.getTitle(uploader));
                    bundle.putString("description", VideoUploader.getDescription(uploader));
                    date = com.facebook.b.l;
                    accessToken = com.facebook.appevents.g.h();
                    request = new com.facebook.g0(accessToken,
                            (new StringBuilder()).append("/").append(VideoUploader.getVideoId(uploader)).toString(), bundle);
                    request.l(new GraphCallbackHandler(
                            this, 4));
                    request.d();
                }
                return;
        }
    }
}
