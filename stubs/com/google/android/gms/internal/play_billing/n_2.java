// Stands in for Play Billing's logging helper under its obfuscated name; called members only.
package com.google.android.gms.internal.play_billing;

public class n_2 {
    public static Object e(java.lang.String p0, java.lang.String p1) {
        return null;
    }
}
