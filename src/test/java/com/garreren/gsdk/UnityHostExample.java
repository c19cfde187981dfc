/*
 * Plays the game's side: it starts the activity, then calls the GSDKJNI entries in turn. The order
 * is: set and read app info, query screens and device, log in, set the role, read the currency,
 * pay, check for an upgrade, relaunch and exit. Values returned directly are printed here, and
 * replies sent to Unity are printed by the UnityPlayer stub. Nothing is asserted, so the test
 * fails only if a call throws.
 */
package com.garreren.gsdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Does Unity's part: starts GSDKActivity and calls each GSDKJNI entry once, as a game's scripts would.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void RunAsUnity() {
        // Must come first, because onCreate is what hands the platform to GSDKJNI.
        Robolectric.buildActivity(GSDKActivity.class).setup();
        GSDKJNI.SetGSDKAppInfoJson("{\"AppID\":\"demo\"}");
        System.out.println("GetGSDKAppInfoJson: " + GSDKJNI.GetGSDKAppInfoJson());
        System.out.println("GuiAvailableLogin: " + GSDKJNI.GuiAvailableLogin() + ", Regist: " + GSDKJNI.GuiAvailableRegist()
                + ", ChangePass: " + GSDKJNI.GuiAvailableChangePass() + ", ChangeAccount: " + GSDKJNI.GuiAvailableChangeAccount());
        System.out.println("APIAvailableGetDeviceInfo: " + GSDKJNI.APIAvailableGetDeviceInfo());
        System.out.println("GetDeivceInfo: " + GSDKJNI.GetDeivceInfo());
        GSDKJNI.StartLoginWithGUI();
        GSDKJNI.SetServerID(1);
        GSDKJNI.SetCharacterID("hero");
        System.out.println("GetExchangeRate: " + GSDKJNI.GetExchangeRate() + " " + GSDKJNI.GetExchangeName());
        // The extra Json is passed as an empty string here, where the test class uses a Json
        // object or null.
        GSDKJNI.StartPayWithGUI("{\"PropID\":\"gem100\",\"PriceInCurrency\":6}", "");
        GSDKJNI.StartMainVerUpgrade("{\"MainVersion\":2,\"DownloadURL\":\"https://x.test/game.apk\"}");
        GSDKJNI.RelaunchGame();
        // Exit comes last, as it finishes the activity the earlier calls rely on.
        GSDKJNI.OnAppExiting();
    }
}
