/*
 * Upgrade check outcome; toString writes NeedUpgrade and InstalledVersion as Json text.
 */
package com.garreren.gsdk.PlatformLib.mainUpgrade;

import com.garreren.gsdk.PlatformLib.util.Util;

public class MainUpgradeResultInfo {
    public boolean NeedUpgrade;
    public int InstalledVersion;

    @Override
    public String toString() {
        return Util.ToJson(this);
    }
}
