// Stands in for Play services' BaseProxy (a binder proxy) under its obfuscated name; called members only.
package N4;

public class a_2 {
    public android.os.Parcel B(android.os.Parcel p0, int p1) {
        return null;
    }

    public android.os.Parcel b() {
        return null;
    }
}
