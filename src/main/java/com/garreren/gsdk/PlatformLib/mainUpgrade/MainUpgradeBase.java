/*
 * Compares the installed package's versionCode with the newest main version. When the installed
 * one is older, it opens the download URL in a viewing activity. It then reports the result to the
 * handler on the calling thread.
 */
package com.garreren.gsdk.PlatformLib.mainUpgrade;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

/**
 * 主版本更新: opens the download URL when the installed versionCode is older than the newest.
 */
public class MainUpgradeBase {
    private Activity Activity;

    public MainUpgradeBase(Activity activity) {
        Activity = activity;
    }

    public void StartMainUpgradeCheck(MainUpgradeInfo info, IMainUpgradeHandler handler) {
        MainUpgradeResultInfo resultInfo = new MainUpgradeResultInfo();
        try {
            resultInfo.InstalledVersion = Activity.getPackageManager()
                    .getPackageInfo(Activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("MainUpgradeBase", "StartMainUpgradeCheck() " + ex.getMessage());
        }
        // Example: installed 1 and MainVersion 2 give true; MainVersion 1, or an info left at its
        // default 0, gives false.
        resultInfo.NeedUpgrade = resultInfo.InstalledVersion < info.MainVersion;
        if (resultInfo.NeedUpgrade)
            Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.DownloadURL)));
        // The handler is called whether or not a download was opened.
        handler.Callback(resultInfo);
    }
}
