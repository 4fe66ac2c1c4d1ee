package unnamed;

import android.os.VibrationEffect;

/** Vibration effects for MSSysUtils.vibrate on API 26 and later. */
public final class VibrationCompat {
    /** One pulse of durationMs milliseconds at the device's default strength. */
    public static VibrationEffect effectForDuration(long durationMs) {
        return VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
