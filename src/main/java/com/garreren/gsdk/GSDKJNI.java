/*
 * Bridges the Unity game and a PlatformBase implementation through static methods, so Initialize
 * must run before any other call because the rest dereference PlatformImpl or the cached Activity
 * without null checks. The login, payment and main-version-upgrade flows are posted to the UI
 * thread and return at once. Their results arrive later as strings sent with UnitySendMessage to
 * the "GSDKObject" game object. The remaining methods pass queries and settings to the platform's
 * account, pay and device providers, or turn JSON text into info objects before handing it on.
 */
package com.garreren.gsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.garreren.gsdk.PlatformLib.GSDKAppInfo;
import com.garreren.gsdk.PlatformLib.PlatformBase;
import com.garreren.gsdk.PlatformLib.account.login.ILoginHandler;
import com.garreren.gsdk.PlatformLib.account.login.LoginResultInfo;
import com.garreren.gsdk.PlatformLib.mainUpgrade.IMainUpgradeHandler;
import com.garreren.gsdk.PlatformLib.mainUpgrade.MainUpgradeInfo;
import com.garreren.gsdk.PlatformLib.mainUpgrade.MainUpgradeResultInfo;
import com.garreren.gsdk.PlatformLib.pay.IPayHandler;
import com.garreren.gsdk.PlatformLib.pay.PayInfo;
import com.garreren.gsdk.PlatformLib.pay.PayResultInfo;
import com.garreren.gsdk.PlatformLib.util.Util;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GSDKJNI {
    public static String TAG = GSDKJNI.class.getSimpleName();

    public static int LoginResultLuaCallback = 0;
    public static int BindResultLuaCallback = 0;
    public static int RegistResultLuaCallback = 0;
    public static int ChangePassResultLuaCallback = 0;
    public static int PayResultLuaCallback = 0;
    public static int GetDeviceInfoLuaCallback = 0;
    public static int MainUpgradeLuaCallback = 0;

    public static PlatformBase PlatformImpl = null;
    public static Activity Activity = null;
    public static View View = null;

    ///////////////////////////////////////////////////////////////////
    // 初始化
    public static void Initialize(PlatformBase initPlatformImpl) {
        // Activity and View are copied from the platform object only here, so a later change to
        // PlatformImpl.MainActivity or MainView is not seen by methods that use these static
        // fields.
        PlatformImpl = initPlatformImpl;
        Activity = PlatformImpl.MainActivity;
        View = PlatformImpl.MainView;
    }

    public static void OnAppExiting() {
        Log.i("GSDKJNI", "OnAppExiting() called  ");
        PlatformImpl.OnAppExiting();
    }

    ///////////////////////////////////////////////////////////////////
    // GUI接口调用
    public static void StartLoginWithGUI(){
        Log.i(TAG, "GSDKJNI:StartLoginWithGUI called");

        // The platform login GUI is started on the UI thread, so this method returns before login
        // finishes, and the caller gets the outcome only through the Unity message.
        Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformImpl.StartLoginWithGUI(new ILoginHandler() {
                    @Override
                    public void Callback(LoginResultInfo resultInfo) {
                        String retVal = resultInfo.toString();
                        Log.i(this.getClass().getSimpleName(), "StartLoginWithGUI结果: " + retVal);
                        // The receiving Unity object must be named "GSDKObject" and have an
                        // "OnJavaLoginResult" method taking the string form of LoginResultInfo.
                        UnityPlayer.UnitySendMessage("GSDKObject", "OnJavaLoginResult", retVal);
                    }
                });
            }
        });
    }

    public static void RelaunchGame() {
        Context context = PlatformImpl.MainActivity.getBaseContext();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // The package's own launch intent is used to start the game's entry activity again,
        // through PlatformImpl.MainActivity rather than the cached Activity field.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the entry activity is already in the task, the
        // activities above it are finished, so the game returns to its entry screen instead of
        // stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PlatformImpl.MainActivity.startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////
    // GUI是否可用
    public static boolean GuiAvailableLogin(){
        return PlatformImpl.AccountProvider.GuiAvailableLogin();
    }
    public static boolean GuiAvailableRegist(){
        return PlatformImpl.AccountProvider.GuiAvailableRegist();
    }
    public static boolean GuiAvailableChangePass(){
        return PlatformImpl.AccountProvider.GuiAvailableChangePass();
    }
    // 不支持换账号
    public static boolean GuiAvailableChangeAccount(){
        // Account switching is reported as unavailable whatever the account provider supports.
        return false;
    }


    // API是否可用
    public static boolean APIAvailableGetDeviceInfo(){
        // A platform without a DeviceProvider is treated as not offering device info, whereas the
        // account checks above assume AccountProvider is set.
        return PlatformImpl.DeviceProvider != null ?
                PlatformImpl.DeviceProvider.APIAvailableGetDeviceInfo() :
                false;
    }
    ///////////////////////////////////////////////////////////////////
    // 其他接口
    public static String GetDeivceInfo(){
        // Runs synchronously on the calling thread and hands the string form of the platform's
        // device info straight back to the caller.
        String retStr = PlatformImpl.GetDeviceInfo().toString();
        Log.i("GSDKJNI", "GetDeviceInfo returns:" + retStr);
        return retStr;
    }

    // 解析Json，构造PayInfo后发起支付
    public static void StartPayWithGUI(String payInfoJsonStr, String extraJsonStr) {
        Log.i(TAG, "GSDKJNI:StartPayWithGUI called!");

        // Any key missing from the JSON leaves that PayInfo field at its default. For example,
        // {"PropID":"p1","PriceInCurrency":600} sets only PropID and PriceInCurrency.
        PayInfo payinfo = new PayInfo();

        JSONObject payinfojo;
        try {
            // The cast expects the top-level JSON value to be an object.
            payinfojo = (JSONObject) new JSONTokener(payInfoJsonStr).nextValue();
            if (payinfojo.has("PropName"))
                payinfo.PropName = payinfojo.getString("PropName");
            if (payinfojo.has("PriceInCurrency"))
                payinfo.PriceInCurrency = payinfojo.getLong("PriceInCurrency");
            if (payinfojo.has("PropID"))
                payinfo.PropID = payinfojo.getString("PropID");
            if (payinfojo.has("ExchangeRate"))
                payinfo.ExchangeRate = payinfojo.getLong("ExchangeRate");
            if (payinfojo.has("UserID"))
                payinfo.UserID = payinfojo.getString("UserID");
            if (payinfojo.has("UserAccount"))
                payinfo.UserAccount = payinfojo.getString("UserAccount");
            if (payinfojo.has("ServerID"))
                payinfo.ServerID = payinfojo.getString("ServerID");
        } catch (JSONException ex) {
            String errStr = ex.getMessage() + "\r\n" + Util.GetStackTraceString(ex);
            Log.e("GSDKJNI", "JSON错误: " + errStr);
            // A parse failure ends the call after logging, so no payment starts and Unity receives
            // no OnJavaPayResult for this request.
            return;
        }

        // Extra JSON is optional, and a null or empty string leaves ExtraJson unset. Invalid extra
        // JSON, however, cancels the whole payment just like invalid pay info.
        if (!Util.StringIsNullOrEmpty(extraJsonStr)) {
            try {
                payinfo.ExtraJson = (JSONObject) new JSONTokener(extraJsonStr).nextValue();
            } catch (JSONException ex) {
                String errStr = ex.getMessage() + "\r\n" + Util.GetStackTraceString(ex);
                Log.e("GSDKJNI", "JSON错误: " + errStr);
                return;
            }
        }

        Log.i("PlatformJNO", "构建PayInfo:" + payinfo.toString());
        StartPayWithGUI(payinfo);
    }

    /**
     * payInfo is final so the anonymous Runnable can capture it, and the payment GUI is started on
     * the UI thread.
     */
    public static void StartPayWithGUI(final PayInfo payInfo) {
        Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformImpl.StartPayWithGUI(payInfo, new IPayHandler() {
                    @Override
                    public void Callback(PayResultInfo resultInfo) {
                        String retVal = resultInfo.toString();
                        Log.i("GSDKJNI", "返回给native层的支付信息:" + retVal);
                        Log.i(this.getClass().getSimpleName(), "StartPayWithGUI结果: " + retVal);
                        // The result string goes to "GSDKObject.OnJavaPayResult" after the
                        // platform invokes the handler.
                        UnityPlayer.UnitySendMessage("GSDKObject", "OnJavaPayResult", retVal);
                    }
                });
            }
        });
    }

    public static void SetServerID(int serverID) {
        Log.i("GSDKJNI", "SetServerID:" + serverID);
        // Forwarded to the account provider so that later account operations can use the chosen
        // server and character.
        PlatformImpl.AccountProvider.SetServerID(serverID);
    }

    public static void SetCharacterID(String characterID){
        Log.i("GSDKJNI", "SetCharacterID:" + characterID);
        PlatformImpl.AccountProvider.SetCharacterID(characterID);
    }

    public static float GetExchangeRate() {
        return PlatformImpl.PayProvider.GetExchangeRate();
    }

    public static String GetExchangeName() {
        return PlatformImpl.PayProvider.GetExchangeName();
    }

    /**
     * The JSON is parsed inside the UI-thread runnable, so this method returns before parsing or
     * any upgrade check happens.
     */
    public static void StartMainVerUpgrade(final String mainUpgradeInfoJsonStr) {
        Log.i("GSDKJNI", "StartMainVerUpgrade called <mainUpgradeInfoJsonStr> " + mainUpgradeInfoJsonStr);

        Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainUpgradeInfo mainUpgradeInfo;
                try {
                    mainUpgradeInfo = new MainUpgradeInfo(mainUpgradeInfoJsonStr);
                } catch (JSONException ex) {
                    Log.e("PlatformJNI ", "StartMainVerUpgrade()" +
                            " MainUpgradeInfo处理时出现json错误，采用默认值!");
                    // Unlike payment, a JSON error does not abort: a default-constructed
                    // MainUpgradeInfo is used and the upgrade check still runs.
                    mainUpgradeInfo = new MainUpgradeInfo();
                }
                PlatformImpl.MainUpgradeBase.StartMainUpgradeCheck(mainUpgradeInfo, new IMainUpgradeHandler() {
                    @Override
                    public void Callback(MainUpgradeResultInfo resultInfo) {
                        String retVal = resultInfo.toString();
                        Log.i("GSDKJNI",
                                "StartMainVerUpgrade callback with resultInfo: " + retVal);
                        // The upgrade outcome is delivered to "GSDKObject.OnJavaMainUpgradeResult"
                        // as the string form of MainUpgradeResultInfo.
                        UnityPlayer.UnitySendMessage("GSDKObject",
                                "OnJavaMainUpgradeResult", retVal);
                    }
                });
            }
        });
    }

    ///////////////////////////////////////////////////////////////////
    // 逻辑接口调用
    public static String GetGSDKAppInfoJson() {
        // Returns the string form of the platform's current app info for the Unity side to read.
        return PlatformImpl.GetGSDKAppInfo().toString();
    }

    public static void SetGSDKAppInfoJson(String jsonStr) {
        Log.i("GSDKJNI", "SetGSDKAppInfoJson() called <jsonStr> " + jsonStr);
        GSDKAppInfo rawInfo;
        try {
            // If the text is not valid JSON for GSDKAppInfo, the method returns without calling
            // SetGSDKAppInfo, so the platform keeps its previous app info.
            rawInfo = new GSDKAppInfo(jsonStr);
        } catch (JSONException ex) {
            Log.e("GSDKJNI", "SetGSDKAppInfoJson()" +
                    " GSDKAppInfo在做json解析时出现问题，取消操作 <jsonStr> " + jsonStr);
            return;
        }
        PlatformImpl.SetGSDKAppInfo(rawInfo);
    }
}
