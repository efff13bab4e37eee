// Stands in for a Play Billing internal holder under its obfuscated name; called members only.
package com.google.android.gms.internal.play_billing;

public class e_2 {
    public static com.google.android.gms.internal.play_billing.c_2 e;
}
