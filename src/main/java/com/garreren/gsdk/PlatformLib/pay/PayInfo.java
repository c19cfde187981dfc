/*
 * An order to pay for. Its fields start as empty text, 0 or null, and toString writes all eight
 * public fields as Json through Util.ToJson.
 */
package com.garreren.gsdk.PlatformLib.pay;

import com.garreren.gsdk.PlatformLib.util.Util;

import org.json.JSONObject;

public class PayInfo {
    public String PropName = "";
    public long PriceInCurrency = 0;
    public String PropID = "";
    public long ExchangeRate = 0;
    public String UserID = "";
    public String UserAccount = "";
    public String ServerID = "";
    public JSONObject ExtraJson = null;

    @Override
    public String toString() {
        return Util.ToJson(this);
    }
}
