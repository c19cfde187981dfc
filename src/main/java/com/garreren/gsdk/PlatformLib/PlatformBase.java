/*
 * Holds the activity, the view and the account, device, pay and upgrade providers, and keeps the
 * app info the game sets. The constructor sets only the activity, the view and the upgrade
 * checker. The account, device and pay providers start null, so a subclass constructor must assign
 * them before GetDeviceInfo or any other reader of them is called. Each channel subclass supplies
 * its own login and pay screens.
 */
package com.garreren.gsdk.PlatformLib;

import android.app.Activity;
import android.view.View;

import com.garreren.gsdk.PlatformLib.account.AccountBase;
import com.garreren.gsdk.PlatformLib.account.login.ILoginHandler;
import com.garreren.gsdk.PlatformLib.device.DeviceBase;
import com.garreren.gsdk.PlatformLib.device.GetDeviceInfoResultInfo;
import com.garreren.gsdk.PlatformLib.mainUpgrade.MainUpgradeBase;
import com.garreren.gsdk.PlatformLib.pay.IPayHandler;
import com.garreren.gsdk.PlatformLib.pay.PayBase;
import com.garreren.gsdk.PlatformLib.pay.PayInfo;

// The platform layer that GSDKJNI calls; a channel gives the login and pay screens and the providers.
public abstract class PlatformBase {
    public Activity MainActivity;
    public View MainView;
    public AccountBase AccountProvider;
    public DeviceBase DeviceProvider;
    public PayBase PayProvider;
    public MainUpgradeBase MainUpgradeBase;

    /**
     * Starts as an empty Json object, so the app info reads back as "{}" until the game sets one.
     */
    private GSDKAppInfo AppInfo = new GSDKAppInfo();

    public PlatformBase(Activity mainActivity, View mainView) {
        MainActivity = mainActivity;
        MainView = mainView;
        MainUpgradeBase = new MainUpgradeBase(mainActivity);
    }

    public abstract void StartLoginWithGUI(ILoginHandler handler);

    public abstract void StartPayWithGUI(PayInfo payInfo, IPayHandler handler);

    /**
     * Delegates without a null check, so it throws if no device provider was assigned or it was
     * cleared.
     */
    public GetDeviceInfoResultInfo GetDeviceInfo() {
        return DeviceProvider.GetDeviceInfo();
    }

    public GSDKAppInfo GetGSDKAppInfo() {
        return AppInfo;
    }

    /**
     * Replaces the held object outright; a null argument is stored as given.
     */
    public void SetGSDKAppInfo(GSDKAppInfo appInfo) {
        AppInfo = appInfo;
    }

    public void OnAppExiting() {
        MainActivity.finish();
    }
}
