/*
 * Drives the static GSDKJNI entry points through Robolectric against a real GSDKActivity, whose
 * onCreate hands a ChannelPlatform to GSDKJNI.Initialize. Answers are checked either as return
 * values or as the last UnitySendMessage text kept by the UnityPlayer stub. That text is parsed
 * back from Json. SetUp builds a fresh activity and clears LastMessage before each test, so a null
 * message means nothing was sent during that test.
 */
package com.garreren.gsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.garreren.gsdk.PlatformLib.account.login.LoginResultInfo;
import com.garreren.gsdk.PlatformLib.pay.PayResultInfo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSDKJNITest {
    private GSDKActivity activity;

    @Before
    public void SetUp() {
        // setup runs the lifecycle through onCreate, so GSDKJNI receives this activity's platform
        // before the test body runs.
        activity = Robolectric.buildActivity(GSDKActivity.class).setup().get();
        // LastMessage is static and outlives a test, so it must be cleared here.
        UnityPlayer.LastMessage = null;
    }

    // The Json of the last message sent to GSDKObject.<method>
    private static JSONObject Message(String method) throws JSONException {
        // The stub formats a message as receiver, dot, method, space, then Json; only the text
        // after that prefix is parsed.
        String prefix = "GSDKObject." + method + " ";
        assertTrue(UnityPlayer.LastMessage.startsWith(prefix));
        return new JSONObject(UnityPlayer.LastMessage.substring(prefix.length()));
    }

    @Test
    public void RelaunchGameStartsLaunchIntentWithClearTop() {
        GSDKJNI.RelaunchGame();
        // Robolectric records started intents instead of launching them, so the relaunch intent
        // can be inspected for its target class and CLEAR_TOP flag.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSDKActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void LoginSendsSuccessWithUserAndNewToken() throws JSONException {
        GSDKJNI.StartLoginWithGUI();
        // The reply must already be present when the call returns, since nothing waits for it.
        JSONObject first = Message("OnJavaLoginResult");
        assertEquals(LoginResultInfo.Success, first.getInt("ResultCode"));
        assertFalse(first.getString("UserID").isEmpty());
        // A second login must produce a different token from the first.
        GSDKJNI.StartLoginWithGUI();
        assertNotEquals(first.getString("Token"), Message("OnJavaLoginResult").getString("Token"));
    }

    @Test
    public void PayAnswersUnpaidForTheOrder() throws JSONException {
        // The second argument is the extra Json for the order; the reply must echo PropID gem100
        // with code Unpaid, which is 1.
        GSDKJNI.StartPayWithGUI("{\"PropID\":\"gem100\",\"PriceInCurrency\":6}", "{\"Channel\":1}");
        JSONObject result = Message("OnJavaPayResult");
        assertEquals("gem100", result.getString("PropID"));
        assertEquals(PayResultInfo.Unpaid, result.getInt("ResultCode"));
    }

    @Test
    public void MalformedPayIsAbandoned() {
        // Each call has one malformed argument, first the order and then the extra Json; neither
        // may send anything, so LastMessage stays null.
        GSDKJNI.StartPayWithGUI("{\"PropID\":", null);
        GSDKJNI.StartPayWithGUI("{\"PropID\":\"gem100\"}", "{\"Channel\":");
        assertNull(UnityPlayer.LastMessage);
    }

    @Test
    public void DeviceInfoReadsTheDevice() throws JSONException {
        assertTrue(GSDKJNI.APIAvailableGetDeviceInfo());
        JSONObject info = new JSONObject(GSDKJNI.GetDeivceInfo());
        assertEquals(Build.MODEL, info.getString("Model"));
        assertEquals(Build.VERSION.RELEASE, info.getString("OSVersion"));
        // Clearing the device provider must turn the availability check false rather than throw.
        GSDKJNI.PlatformImpl.DeviceProvider = null;
        assertFalse(GSDKJNI.APIAvailableGetDeviceInfo());
    }

    @Test
    public void NewerMainVersionOpensDownload() throws JSONException {
        // The installed versionCode is 1 here, as the next test asserts, so MainVersion 2 counts
        // as newer.
        GSDKJNI.StartMainVerUpgrade("{\"MainVersion\":2,\"DownloadURL\":\"https://x.test/game.apk\"}");
        assertTrue(Message("OnJavaMainUpgradeResult").getBoolean("NeedUpgrade"));
        // The download must be opened with ACTION_VIEW on the exact URL given.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://x.test/game.apk", intent.getDataString());
    }

    @Test
    public void InstalledOrMalformedMainVersionNeedsNoUpgrade() throws JSONException {
        // Equal versions need no upgrade, because 1 is not less than 1.
        GSDKJNI.StartMainVerUpgrade("{\"MainVersion\":1}");
        JSONObject result = Message("OnJavaMainUpgradeResult");
        assertFalse(result.getBoolean("NeedUpgrade"));
        assertEquals(1, result.getInt("InstalledVersion"));
        // Cleared so that the next Message call cannot pass on the earlier reply.
        UnityPlayer.LastMessage = null;
        // Malformed Json must still get a reply, with NeedUpgrade false.
        GSDKJNI.StartMainVerUpgrade("{\"MainVersion\":");
        assertFalse(Message("OnJavaMainUpgradeResult").getBoolean("NeedUpgrade"));
        // Neither call may have opened an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void AppInfoIsKeptAndMalformedSetIsCancelled() throws JSONException {
        GSDKJNI.SetGSDKAppInfoJson("{\"AppID\":\"demo\"}");
        // A malformed set must leave the earlier app info in place.
        GSDKJNI.SetGSDKAppInfoJson("{\"AppID\":");
        assertEquals("demo", new JSONObject(GSDKJNI.GetGSDKAppInfoJson()).getString("AppID"));
    }

    @Test
    public void GuiAvailability() {
        // Login must be the only screen reported as available.
        assertTrue(GSDKJNI.GuiAvailableLogin());
        assertFalse(GSDKJNI.GuiAvailableRegist());
        assertFalse(GSDKJNI.GuiAvailableChangePass());
        assertFalse(GSDKJNI.GuiAvailableChangeAccount());
    }

    @Test
    public void RoleReachesTheAccountProvider() {
        GSDKJNI.SetServerID(7);
        GSDKJNI.SetCharacterID("hero");
        // Both values must land on the AccountBase that the platform holds.
        assertEquals(7, GSDKJNI.PlatformImpl.AccountProvider.ServerID);
        assertEquals("hero", GSDKJNI.PlatformImpl.AccountProvider.CharacterID);
    }

    @Test
    public void CurrencyIsTheChannels() {
        // The expected values match the ChannelPlatform built in onCreate: rate 10 and name CNY.
        assertEquals(10f, GSDKJNI.GetExchangeRate(), 0f);
        assertEquals("CNY", GSDKJNI.GetExchangeName());
    }

    @Test
    public void ExitFinishesTheActivity() {
        GSDKJNI.OnAppExiting();
        // Exit must leave the activity in the finishing state.
        assertTrue(activity.isFinishing());
    }
}
