// Stand-in for the Facebook Audience Network settings: keeps what it is given.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    public static IntegrationErrorMode integrationErrorMode;
    public static final List<String> testDevices = new ArrayList<>();

    private AdSettings() {
    }

    /**
     * The mode is only stored here, whereas Audience Network acts on it when integration errors
     * occur.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
