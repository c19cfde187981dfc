package com.garreren.gsdk.PlatformLib.mainUpgrade;

import org.json.JSONException;
import org.json.JSONObject;

// 最新主版本: its version code and the download URL of its package
public class MainUpgradeInfo {
    public int MainVersion = 0;
    public String DownloadURL = "";

    public MainUpgradeInfo() {
    }

    public MainUpgradeInfo(String jsonStr) throws JSONException {
        JSONObject jo = new JSONObject(jsonStr);
        // Missing keys keep the defaults; malformed text throws before any field is set.
        MainVersion = jo.optInt("MainVersion", MainVersion);
        DownloadURL = jo.optString("DownloadURL", DownloadURL);
    }
}
