package com.garreren.gsdk.PlatformLib;

import android.app.Activity;
import android.view.View;

import com.garreren.gsdk.PlatformLib.account.AccountBase;
import com.garreren.gsdk.PlatformLib.account.login.ILoginHandler;
import com.garreren.gsdk.PlatformLib.account.login.LoginResultInfo;
import com.garreren.gsdk.PlatformLib.device.DeviceBase;
import com.garreren.gsdk.PlatformLib.pay.IPayHandler;
import com.garreren.gsdk.PlatformLib.pay.PayBase;
import com.garreren.gsdk.PlatformLib.pay.PayInfo;
import com.garreren.gsdk.PlatformLib.pay.PayResultInfo;

import java.util.UUID;

/**
 * Stand-in for a store channel's sign-in and billing SDK: login signs in a guest at once, and
 * billing always answers unpaid.
 */
public class ChannelPlatform extends PlatformBase {
    // the channel's guest account, generated once per start
    private String GuestID = "guest-" + UUID.randomUUID();

    public ChannelPlatform(Activity mainActivity, View mainView) {
        super(mainActivity, mainView);
        AccountProvider = new AccountBase();
        DeviceProvider = new DeviceBase(mainActivity);
        PayProvider = new PayBase(10f, "CNY");
    }

    @Override
    public void StartLoginWithGUI(ILoginHandler handler) {
        LoginResultInfo resultInfo = new LoginResultInfo();
        resultInfo.ResultCode = LoginResultInfo.Success;
        resultInfo.UserID = GuestID;
        resultInfo.Token = UUID.randomUUID().toString();
        handler.Callback(resultInfo);
    }

    @Override
    public void StartPayWithGUI(PayInfo payInfo, IPayHandler handler) {
        PayResultInfo resultInfo = new PayResultInfo();
        resultInfo.ResultCode = PayResultInfo.Unpaid;
        resultInfo.PropID = payInfo.PropID;
        resultInfo.Message = "unpaid";
        handler.Callback(resultInfo);
    }
}
