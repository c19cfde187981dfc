/*
 * Callback that receives the result of one main version check.
 */
package com.garreren.gsdk.PlatformLib.mainUpgrade;

public interface IMainUpgradeHandler {
    void Callback(MainUpgradeResultInfo resultInfo);
}
