/*
 * Each instance sends one chunk: run puts the phase, the session id read from the uploader at run
 * time, the start offset and the bytes into a Bundle, then gives it with the path me/videos to a
 * new g0 along with a GraphCallbackHandler of kind 2.
 */
package unnamed;

import android.os.Bundle;

import com.talmedor.game.MSInterface.FBAdapater.VideoUploader;

/** Sends one chunk of a video upload (the transfer phase); GraphCallbackHandler kind 2 answers. */
public final class VideoUploadHolderTwo implements Runnable {
    public final VideoUploader uploader;
    public final int startOffset;
    public final byte[] chunk;

    public VideoUploadHolderTwo(VideoUploader uploader, int startOffset, byte[] chunk) {
        this.uploader = uploader;
        this.startOffset = startOffset;
        this.chunk = chunk;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putString("upload_phase", "transfer");
        bundle.putString("upload_session_id", VideoUploader.getUploadSessionId(uploader));
        // The offset goes as decimal text, so 1048576 becomes "1048576".
        bundle.putString("start_offset", String.valueOf(startOffset));
        bundle.putByteArray("video_file_chunk", chunk);
        com.facebook.g0 request = new com.facebook.g0(com.facebook.appevents.g.h(), "me/videos", bundle);
        request.l(new GraphCallbackHandler(this, 2));
        request.d();
    }
}
