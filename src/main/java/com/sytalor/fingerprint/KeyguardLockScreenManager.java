package com.sytalor.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Holds the system's lock-screen service for the screen that unlocks with the device password;
 * released in onDestroy.
 */
public class KeyguardLockScreenManager {
    private KeyguardManager keyguardManager;

    public KeyguardLockScreenManager(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public void onDestroy() {
        keyguardManager = null;
    }
}
