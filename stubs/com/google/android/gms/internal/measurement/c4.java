// Stands in for Play-services measurement's flag check under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class c4 {
    public static void a() {
    }
}
