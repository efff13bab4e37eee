// Stands in for Play-services measurement's Parcel helpers under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class G_2 {
    public static android.os.Bundle a(android.os.Parcel p0, android.os.Parcelable.Creator p1) {
        return null;
    }

    public static void c(android.os.Parcel p0, android.os.Bundle p1) {
    }
}
