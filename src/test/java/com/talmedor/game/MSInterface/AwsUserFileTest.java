/*
 * Runs the S3 user-file wrapper against a local bucket in one ordered test: a generated file is
 * uploaded, listed, downloaded into the cache and deleted, then a missing file is requested. Each
 * operation reports to the engine through a native callback, read with AwsTestSupport.awaitCall,
 * whose argument 2 carries the result.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.AwsTestSupport;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AwsUserFileTest {
    private static final String BUCKET = "YOUR_USERFILES_BUCKET";

    @Test
    public void uploadsListsGetsCachesAndDeletes() throws Exception {
        AwsTestSupport aws = AwsTestSupport.signedIn("player-3");
        aws.server.s3().createBucket(BUCKET);
        // Each byte is i modulo 256, so any reordering or truncation shows up in the byte-array
        // comparisons.
        byte[] photo = new byte[3000];
        for (int i = 0; i < photo.length; i++) {
            photo[i] = (byte) i;
        }
        File local = new File(Cocos2dxActivity.getContext().getCacheDir(), "photo.png");
        Files.write(local.toPath(), photo);
        MSRemoteUserFile files = new MSRemoteUserFile();

        // For user "1" and path "42/photo.png", the object is stored under
        // public/fb1/42/photo.png, as the check below shows.
        files.uploadFile("1", "42/photo.png", local.getPath());
        assertEquals(true, AwsTestSupport.awaitCall("MSRemoteUserFile.onFileUploadResult").args[2]);
        assertEquals(100, AwsTestSupport.awaitCall("MSRemoteUserFile.onFileUploadProgress").args[2]);
        assertArrayEquals(photo, aws.server.s3().object(BUCKET, "public/fb1/42/photo.png"));

        files.listContentsForUser("1", "42");
        // Listing folder "42" returns paths relative to the user, without the public/fb1 part.
        MSRemoteUserFile$FileContent[] listed = (MSRemoteUserFile$FileContent[]) AwsTestSupport.awaitCall("MSRemoteUserFile.onContentsList").args[2];
        assertEquals(1, listed.length);
        assertEquals("42/photo.png", listed[0].filePath);
        assertEquals(photo.length, listed[0].size);

        assertFalse(files.isCached("1", "42/photo.png"));
        // With true, the downloaded bytes are also kept in the cache, which is why isCached turns
        // true afterwards.
        files.getFileContent("1", "42/photo.png", true);
        assertArrayEquals(photo, (byte[]) AwsTestSupport.awaitCall("MSRemoteUserFile.onGetFileContent").args[2]);
        assertTrue(files.isCached("1", "42/photo.png"));
        assertArrayEquals(photo, files.readCache("1", "42/photo.png"));

        files.deleteResource("1", "42/photo.png");
        assertEquals(true, AwsTestSupport.awaitCall("MSRemoteUserFile.onResourceDeleteResult").args[2]);
        // Clears the recorded calls so the next awaitCall sees the new, empty listing rather than
        // the earlier one.
        NativeCalls.clear();
        files.listContentsForUser("1", "42");
        assertEquals(0, ((Object[]) AwsTestSupport.awaitCall("MSRemoteUserFile.onContentsList").args[2]).length);

        // a missing file: the download error is only logged, the engine gets no content
        files.getFileContent("1", "42/none.png", false);
        // A failed download produces no callback to wait for, so the test pauses and drains the GL
        // thread before asserting that none arrived.
        Thread.sleep(1000);
        org.cocos2dx.lib.Cocos2dxHelper.waitForGLThread();
        assertTrue(NativeCalls.calls("MSRemoteUserFile.onGetFileContent").isEmpty());
        assertNull(files.readCache("1", "42/none.png"));
    }
}
