// Stands in for Play services' IAccountAccessor proxy under its obfuscated name; called members only.
package D4;

public class M_2 implements D4.i {
    public M_2(android.os.IBinder p0, java.lang.String p1, int p2) {
    }
}
