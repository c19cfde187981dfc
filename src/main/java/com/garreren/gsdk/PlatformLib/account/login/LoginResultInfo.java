/*
 * Login outcome; toString writes ResultCode, UserID and Token as Json and skips the static Success
 * constant.
 */
package com.garreren.gsdk.PlatformLib.account.login;

import com.garreren.gsdk.PlatformLib.util.Util;

public class LoginResultInfo {
    public static final int Success = 0;

    public int ResultCode;
    public String UserID;
    public String Token;

    @Override
    public String toString() {
        return Util.ToJson(this);
    }
}
