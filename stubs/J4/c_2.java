// Stands in for Play services' Wrappers package-manager wrapper under its obfuscated name; called members only.
package J4;

public class c_2 {
    public static J4.c_2 a(android.content.Context p0) {
        return null;
    }

    public boolean f() {
        return false;
    }
}
