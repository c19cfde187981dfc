package com.garreren.gsdk;

import android.app.Activity;
import android.os.Bundle;

import com.garreren.gsdk.PlatformLib.ChannelPlatform;
import com.unity3d.player.UnityPlayer;

/**
 * 启动Activity: shows the Unity player view and hands the platform to GSDKJNI.
 */
public class GSDKActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The player view is created before Initialize because ChannelPlatform receives it as the
        // platform's MainView.
        super.onCreate(savedInstanceState);
        UnityPlayer unityPlayer = new UnityPlayer(this);
        setContentView(unityPlayer);
        GSDKJNI.Initialize(new ChannelPlatform(this, unityPlayer));
    }
}
