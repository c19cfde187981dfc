/*
 * Device facts filled by DeviceBase; toString writes the four public fields as Json text.
 */
package com.garreren.gsdk.PlatformLib.device;

import com.garreren.gsdk.PlatformLib.util.Util;

public class GetDeviceInfoResultInfo {
    public String DeviceID;
    public String Manufacturer;
    public String Model;
    public String OSVersion;

    @Override
    public String toString() {
        return Util.ToJson(this);
    }
}
