// Stands in for Play-services measurement's bundle receiver under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class V_2 {
    public void h(Object p0) throws android.os.RemoteException {
    }
}
