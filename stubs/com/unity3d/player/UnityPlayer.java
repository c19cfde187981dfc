package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine: a blank view in place of the game's, and UnitySendMessage, which
 * prints each message to standard output and keeps the last one.
 */
public class UnityPlayer extends FrameLayout {
    public static String LastMessage = null;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        LastMessage = gameObject + "." + method + " " + message;
        System.out.println(LastMessage);
    }
}
