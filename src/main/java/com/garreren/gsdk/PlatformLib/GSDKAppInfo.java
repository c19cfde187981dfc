package com.garreren.gsdk.PlatformLib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's info: the Json object the game set; toString gives it back.
 */
public class GSDKAppInfo extends JSONObject {
    public GSDKAppInfo() {
    }

    /**
     * Throws JSONException when jsonStr is not one valid Json object.
     */
    public GSDKAppInfo(String jsonStr) throws JSONException {
        super(jsonStr);
    }
}
