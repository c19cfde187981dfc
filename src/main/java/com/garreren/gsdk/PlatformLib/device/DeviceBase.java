/*
 * Reads device facts from Android and builds a fresh result on each call. The ID comes from the
 * Secure ANDROID_ID setting, read through the given context's content resolver. Manufacturer,
 * model and OS release come from Build.
 */
package com.garreren.gsdk.PlatformLib.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceBase {
    private Context Context;

    public DeviceBase(Context context) {
        Context = context;
    }

    /**
     * Answers true unconditionally; it doesn't check whether a provider instance is in place.
     */
    public boolean APIAvailableGetDeviceInfo() {
        return true;
    }

    public GetDeviceInfoResultInfo GetDeviceInfo() {
        GetDeviceInfoResultInfo info = new GetDeviceInfoResultInfo();
        info.DeviceID = Settings.Secure.getString(Context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.Manufacturer = Build.MANUFACTURER;
        info.Model = Build.MODEL;
        info.OSVersion = Build.VERSION.RELEASE;
        return info;
    }
}
