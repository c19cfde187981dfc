/*
 * Callback through which a login screen delivers its result object.
 */
package com.garreren.gsdk.PlatformLib.account.login;

public interface ILoginHandler {
    void Callback(LoginResultInfo resultInfo);
}
