// Stands in for a Play services Api.Client under its obfuscated name; called members only.
package B4;

public class c_2 {
    public void b(D4.i p0, java.util.Set p1) {
    }

    public java.util.Set c() {
        return null;
    }

    public void d(java.lang.String p0) {
    }

    public boolean l() {
        return false;
    }
}
