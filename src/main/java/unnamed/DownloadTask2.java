/*
 * Downloads one URL for Cocos2dxDownloader on the thread that calls run(), reading the body in
 * chunks and reporting progress and the outcome to a callback. An empty path keeps the data in
 * memory through DownloadCallback; otherwise bytes go to a temp file through TempFileDownloader,
 * resuming from its current length when the host accepts byte ranges. Per-host range support is
 * read from Cocos2dxDownloader.g(), and a fresh probe result goes to setResumingSupport. Before
 * the blocking call, the holder with the call and callback is passed to e(downloader).put under
 * the request id.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import okio.Buffer;
import okio.BufferedSource;

import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.Logger;

public final class DownloadTask2 implements Runnable {
    public final String path;
    public final int requestId;
    public final String url;
    public final Cocos2dxDownloader downloader;

    public DownloadTask2(Cocos2dxDownloader downloader, int requestId, String url, String path) {
        this.requestId = requestId;
        this.url = url;
        this.path = path;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        int downloadId = this.requestId;
        String downloadUrl = this.url;
        String parent = this.path;
        Logger.d("DownlaodTask", "" + downloadId + "  url=" + downloadUrl + "   path=" + parent);
        DownloadHolder holder = new DownloadHolder();
        Cocos2dxDownloader downloader = this.downloader;
        Request request = null;
        boolean content_length_request;
        // An empty path means no file target, so a plain GET is built and the body is left to
        // DownloadCallback.
        if (parent.length() == 0) {
            Request.Builder request_builder = new Request.Builder();
            request_builder.method("GET", null);
            request_builder.url(downloadUrl);
            request = request_builder.build();
            holder.callback = new DownloadCallback(downloader, downloadId, this);
        } else {
            try {
                String host = new URI(downloadUrl).getHost();
                // getHost returns null for URLs such as relative ones; throwing here sends them to
                // the same catch as unparsable text, leaving request null.
                if (host == null) {
                    throw new URISyntaxException(downloadUrl, "no host");
                }
                if (host.startsWith("")) {
                    host = host.substring(4);
                }

                content_length_request = true;
                boolean is_file_resume = false;
                // A cached entry skips the probe and supplies its stored answer; any value other
                // than TRUE counts as no range support.
                if (Cocos2dxDownloader.g().containsKey(host)) {
                    content_length_request = false;
                    boolean content_length_support = Boolean.TRUE.equals(Cocos2dxDownloader.g().get(host));
                    is_file_resume = content_length_support;
                }
                // The partial data is kept under path followed by the text from
                // Cocos2dxDownloader.f; if that name is a directory no request is built and the
                // task fails below.
                File tempFile = new File(CommonUtils.newStringBuilder(parent).append(Cocos2dxDownloader.f(downloader)).toString());
                if (!tempFile.isDirectory()) {
                    // File.length() is 0 for a missing file, so a first download neither probes
                    // nor resumes.
                    long downloaded_length = tempFile.length();
                    if (content_length_request && downloaded_length > 0) {
                        Logger.d("DownloadTask", "".concat(host));
                        // Probe whether the server accepts byte ranges
                        Request.Builder request_builder = new Request.Builder();
                        request_builder.url(downloadUrl);
                        request_builder.method("HEAD", null);
                        Request request_head = request_builder.build();

                        // The probe is a separate synchronous call on the same client; any failure
                        // is printed and leaves is_file_resume false, and that false is still
                        // passed to setResumingSupport.
                        try (Response head_response = new RealCall(Cocos2dxDownloader.c(downloader), request_head, false).execute()) {
                            boolean content_length_support2 = "bytes".equals(head_response.header("Accept-Ranges"));
                            is_file_resume = content_length_support2;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.d("DownloadTask", host + "" + is_file_resume);
                        Cocos2dxDownloader.setResumingSupport(host, is_file_resume);
                    }
                    boolean is_resume = false;
                    // Resuming needs both range support and bytes already on disk.
                    if (is_file_resume && downloaded_length > 0) {
                        is_resume = true;
                    }
                    Logger.d("DownloadTask", "" + parent + "   isResume=" + is_resume + "  supportResuming=" + is_file_resume + "   fileLen=" + downloaded_length);
                    File fileParent = tempFile.getParentFile();
                    // Parent directories are created on demand; if mkdirs fails, or the target
                    // path is a directory, request stays null.
                    if (fileParent == null || fileParent.isDirectory() || fileParent.mkdirs()) {
                        File target_file = new File(parent);
                        if (!target_file.isDirectory()) {
                            Request.Builder range_builder = new Request.Builder();
                            if (is_resume) {
                                Logger.d("DownloadTask", "" + downloaded_length + "\u5b57\u8282\u5f00\u59cb\u4e0b\u8f7d" + downloadUrl);
                                // Example: 1024 bytes on disk give "Range: bytes=1024-", asking
                                // for everything from offset 1024 on.
                                range_builder.addHeader("Range", "bytes=" + downloaded_length + "-");
                            } else if (downloaded_length > 0) {
                                try {
                                    // The request carries no Range header, so the old partial
                                    // bytes are dropped: opening a PrintWriter on the file
                                    // truncates it to zero length.
                                    PrintWriter writer = new PrintWriter(tempFile);
                                    writer.print("");
                                    writer.close();
                                } catch (FileNotFoundException e2) {
                                    e2.printStackTrace();
                                }
                            }

                            range_builder.url(downloadUrl);
                            request = range_builder.build();
                            holder.callback = new TempFileDownloader(downloader, downloadId, this, tempFile, target_file);
                        }
                    }

                }
            } catch (URISyntaxException e3) {
                // an unparsable URL, or one without a host, leaves the request unset
            }
        }

        // Every failure above ends here: the message is posted to the GL thread through
        // MultiTaskRunnable and nothing is registered.
        if (request == null) {
            String message = Errors.join("Can't create DownloadTask for ", downloadUrl);
            Cocos2dxHelper.runOnGLThread(new MultiTaskRunnable(this, false, message, 5));
            return;
        }
        OkHttpClient client = Cocos2dxDownloader.c(downloader);
        RealCall call = new RealCall(client, request, false);
        holder.call = call;
        // Not null here, since each branch that builds a request also sets holder.callback.
        DownloadCallback downloadCallback = holder.callback;
        // Registered before execute, so the holder and its call stay reachable under the request
        // id for the whole blocking transfer.
        Cocos2dxDownloader.e(downloader).put(downloadId, holder);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                // start receives the body's content length, which OkHttp reports as -1 when
                // unknown.
                downloadCallback.start(body.contentLength());
                BufferedSource source = body.source();
                // The payload buffer is created only if the callback has none yet; every chunk
                // lands in it.
                if (downloadCallback.payload == null) {
                    downloadCallback.payload = new Buffer();
                }
                Buffer buffer = (Buffer) downloadCallback.payload;
                while (true) {
                    // Reads up to 8192 bytes per pass; Okio returns -1 once the body is exhausted,
                    // which ends the loop.
                    long read_len = source.read(buffer, 8192);
                    if (read_len <= 0) {
                        break;
                    }

                    // startTime accumulates the bytes read so far; onProgress gets the chunk size
                    // and that running total.
                    downloadCallback.startTime += read_len;
                    ((Cocos2dxDownloader) downloadCallback.owner).onProgress(downloadCallback.hashCode, read_len, downloadCallback.startTime, downloadCallback.startMark);
                }

                // The status is checked only after the whole body is read; integer division makes
                // any 2xx, including 206 for a ranged reply, count as success.
                int response_code = response.code();
                if (response_code / 100 == 2) {
                    Logger.d("DownloadTask", "");
                    downloadCallback.finishWithData();
                } else {
                    Logger.d("DownloadTask", "" + response_code);
                    downloadCallback.finishWithError(response_code, response.message());
                }
            } else {
                Logger.e("DownloadTask", "");
                downloadCallback.finishWithError(-1, "Body is empty!");
            }

        } catch (Exception e) {
            // Network and I/O failures, and exceptions thrown by the callback inside the try, are
            // reported as code -1 with the exception message.
            Logger.e("DownloadTask", "" + e.getMessage());
            downloadCallback.finishWithError(-1, e.getMessage());
        }
        Logger.d("DownloadTask", "" + downloadUrl);
    }
}
