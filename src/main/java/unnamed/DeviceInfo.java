/*
 * Holds device details in a generated lite message. The static setters fill the platform, OS
 * release, model and API level on a given instance, and each one also sets that field's own bit in
 * bitField0. dynamicMethod answers the framework's requests for a new instance, a builder, the
 * default instance and the message info.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends GeneratedMessageLite2 {
    private int apiLevel_;
    /**
     * Presence bits: 1 for platform, 2 for osVersion, 4 for model and 8 for apiLevel.
     */
    private int bitField0;
    private String model_;
    private String osVersion_;
    private int platform_;

    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

    static {
        GeneratedMessageLite2.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    public DeviceInfo() {
        this.osVersion_ = "";
        this.model_ = "";
    }

    public static WrappedRequest newBuilder() {
        return (WrappedRequest) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setApiLevel(DeviceInfo _this, int value) {
        _this.bitField0 |= 8;
        _this.apiLevel_ = value;
    }

    public static void setModel(DeviceInfo _this) {
        String str = Build.MODEL;
        // Throws NullPointerException if Build.MODEL is null, before the presence bit is set.
        str.getClass();
        _this.bitField0 |= 4;
        _this.model_ = str;
    }

    public static void setOsVersion(DeviceInfo _this) {
        String str = Build.VERSION.RELEASE;
        str.getClass();
        _this.bitField0 |= 2;
        _this.osVersion_ = str;
    }

    public static void setPlatform(DeviceInfo _this) {
        // Platform is always stored as 1, whatever the device.
        _this.platform_ = 1;
        _this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is shifted by one, so i == 2 and any value outside 1 to 6 reach the throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] strArr = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", strArr);
            case 3:
                return new DeviceInfo();
            case 4:
                return new WrappedRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
