/*
 * Int codes for permission requests (1001–1006) and activity results (2001–2003), so each result
 * can be matched to the call that made it.
 */
package com.talmedor.game;

public class RequestCodes {
    public static final int PERMISSION_PHONE_STATE = 1001;
    public static final int PERMISSION_STORAGE_STATE = 1002;
    public static final int PERMISSION_RECORD_AUDIO_STATE = 1003;
    public static final int PERMISSION_CAMERA_STATE = 1004;
    public static final int PERMISSION_ALBUM_STATE = 1005;

    public static final int REQUEST_CAMERA_CODE = 2001;
    public static final int REQUEST_ALBUM_CODE = 2002;
    public static final int REQUEST_RECORD_CODE = 2003;
    /**
     * Uses the 1000 range with the other permission codes, despite being declared last.
     */
    public static final int PERMISSION_POST_NOTIFICATION = 1006;
}
