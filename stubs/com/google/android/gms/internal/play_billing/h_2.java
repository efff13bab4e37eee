// Stands in for a Play Billing internal value under its obfuscated name; called members only.
package com.google.android.gms.internal.play_billing;

public class h_2 {
    public static com.google.android.gms.internal.play_billing.h_2 t;
}
