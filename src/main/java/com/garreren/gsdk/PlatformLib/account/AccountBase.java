package com.garreren.gsdk.PlatformLib.account;

// 账号: only the platform's login screen exists; keeps the role the game set.
public class AccountBase {
    /**
     * Only stored; 0 and null until the game sets them.
     */
    public int ServerID;
    public String CharacterID;

    /**
     * Fixed answers: only login has a screen, register and change password report false.
     */
    public boolean GuiAvailableLogin() {
        return true;
    }

    public boolean GuiAvailableRegist() {
        return false;
    }

    public boolean GuiAvailableChangePass() {
        return false;
    }

    public void SetServerID(int serverID) {
        ServerID = serverID;
    }

    public void SetCharacterID(String characterID) {
        CharacterID = characterID;
    }
}
