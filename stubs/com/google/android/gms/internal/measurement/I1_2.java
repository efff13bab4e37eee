// Stands in for Play services' ToStringHelper value holder under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class I1_2 {
    public Object e;
    public Object i;

    public I1_2(char p0, int p1) {
    }
}
