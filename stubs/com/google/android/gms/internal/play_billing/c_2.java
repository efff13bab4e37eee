// Stands in for a Play Billing internal value under its obfuscated name; called members only.
package com.google.android.gms.internal.play_billing;

public class c_2 {
}
