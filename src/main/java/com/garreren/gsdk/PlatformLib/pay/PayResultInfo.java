/*
 * Pay outcome; toString writes ResultCode, PropID and Message as Json and omits the static Unpaid
 * code.
 */
package com.garreren.gsdk.PlatformLib.pay;

import com.garreren.gsdk.PlatformLib.util.Util;

public class PayResultInfo {
    public static final int Unpaid = 1;

    public int ResultCode;
    public String PropID;
    public String Message;

    @Override
    public String toString() {
        return Util.ToJson(this);
    }
}
