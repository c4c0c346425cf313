/*
 * Takes a message and discards it, so calls have no effect.
 */
package com.sytalor.fingerprint;

public class FPLog {

    public static void log(String msg) {
    }
}
