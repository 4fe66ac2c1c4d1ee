/* Stand-in for Google's User Messaging Platform (UMP): debug settings, a forced geography and the
 * test devices. */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike UMP, whose DebugGeography also offers other regions such as a non-EEA one, this stub
 * defines only the disabled and EEA geographies, so no other region can be forced.
 */
public final class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    final int debugGeography;
    final List<String> testDeviceHashedIds;
    final boolean testDevice;

    ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        testDeviceHashedIds = builder.testDeviceHashedIds;
        testDevice = builder.context != null && testDeviceHashedIds.contains(
                unnamed.DeviceIdHasher.hashedId((android.app.Application) builder.context.getApplicationContext()));
    }

    public boolean isTestDevice() {
        return testDevice;
    }

    public static final class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
