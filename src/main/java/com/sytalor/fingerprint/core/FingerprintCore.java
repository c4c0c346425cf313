/*
 * Wraps FingerprintManager for one authentication at a time. A caller sets the listener, checks
 * isSupport, then calls startAuthenticate. cancellationSignal is non-null only while a session is
 * running, and marks which session is current. Results reach the listener, which onDestroy drops
 * after cancelling any running session.
 */
package com.sytalor.fingerprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.sytalor.fingerprint.FPLog;

/**
 * Fingerprint check through the system's FingerprintManager. Without a fingerprint sensor (or
 * before Android 6) isSupport() is false and nothing is started, so callers fall back to the
 * password.
 */
public class FingerprintCore {

    /**
     * onStartAuthenticateResult reports whether startAuthenticate actually began reading.
     */
    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        /**
         * A finger that was not recognised, or a hint (helpId) while reading it; reading goes on.
         */
        void onAuthenticateFailed(int helpId);

        /**
         * Reading stopped for good (errMsgId is the system's error code).
         */
        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    /**
     * Null below Android 6, and every check then answers false.
     */
    private final FingerprintManager manager;
    private IFingerprintResultListener listener;
    private CancellationSignal cancellationSignal;

    public FingerprintCore(Context context) {
        manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        this.listener = listener;
    }

    public boolean isSupport() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isHasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public boolean isAuthenticating() {
        return cancellationSignal != null;
    }

    public void startAuthenticate() {
        // Without hardware or an enrolled finger, the listener gets false and nothing starts.
        if (!isSupport() || !isHasEnrolledFingerprints()) {
            if (listener != null) {
                listener.onStartAuthenticateResult(false);
            }
            return;
        }
        // Any earlier session is cancelled first, so only one is ever running.
        cancelAuthenticate();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // No crypto object, flags 0 and a null handler are passed.
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // Cleared on success so isAuthenticating turns false.
                cancellationSignal = null;
                if (listener != null) {
                    listener.onAuthenticateSuccess();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (listener != null) {
                    // A plain mismatch has no help code, so 0 is passed.
                    listener.onAuthenticateFailed(0);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (listener != null) {
                    listener.onAuthenticateFailed(helpCode);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                FPLog.log("fingerprint error " + errorCode + ": " + errString);
                // Cancelling an older session reports an error on that session's callback. If a
                // newer session has already replaced the signal, that late error is ignored, so
                // the new session stays marked as running. After cancelAuthenticate the field is
                // null, so the error is still reported.
                if (cancellationSignal != null && cancellationSignal != signal) {
                    return;
                }
                cancellationSignal = null;
                if (listener != null) {
                    listener.onAuthenticateError(errorCode);
                }
            }
        }, null);
        if (listener != null) {
            // Reported as soon as authenticate has been called.
            listener.onStartAuthenticateResult(true);
        }
    }

    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Cleared so isAuthenticating turns false right away.
            cancellationSignal = null;
        }
    }

    public void onDestroy() {
        cancelAuthenticate();
        // Dropped after cancelling, so any late callback reaches no listener.
        listener = null;
    }
}
