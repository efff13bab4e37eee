// Stands in for Play-services measurement's utilities under its obfuscated name; called members only.
package V4;

/**
 * Returns false or 0 for any input, f0 does nothing; the real utilities compute these.
 */
public class F1_2 extends G.l_2 {
    public boolean i;
    public java.util.concurrent.atomic.AtomicLong t;

    public boolean E0(String p0, String p1) {
        return false;
    }

    public static boolean G0(android.content.Context p0) {
        return false;
    }

    public boolean I0(java.lang.String p0, java.lang.Object p1) {
        return false;
    }

    public boolean J0(java.lang.String p0) {
        return false;
    }

    public int L0() {
        return 0;
    }

    public long Q0() {
        return 0L;
    }

    public void f0(com.google.android.gms.internal.measurement.V_2 p0, java.lang.Long p1) {
    }

    public static boolean o0(android.content.Context p0) {
        return false;
    }

    public static boolean u0(String p0, String p1, String p2, String p3) {
        return false;
    }
}
