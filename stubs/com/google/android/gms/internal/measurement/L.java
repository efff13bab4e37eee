// Stands in for the Install Referrer service proxy under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class L extends N4.a_2 implements com.google.android.gms.internal.measurement.J_2 {
}
