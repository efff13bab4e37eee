// Stands in for Play-services measurement's main object (zzio) under its obfuscated name; called members only.
package V4;

public class k0_2 {
    public V4.F1_2 A;
    public V4.F0_2 E;
    public String H;
    public V4.J_2 I;
    public V4.Y0_2 J;
    public V4.o_2 K;
    public V4.K_2 L;
    public boolean M;
    public int T;
    public java.util.concurrent.atomic.AtomicInteger V;
    public long W;
    public android.content.Context d;
    public String e;
    public String i;
    public V4.d_2 v;
    public V4.a0_2 w;
    public V4.P x;
    public V4.h0_2 y;
    public V4.j1_2 z;

    /**
     * These static checks do nothing in this stub, whereas Play-services measurement throws
     * IllegalStateException when the given component is null or not yet initialised.
     */
    public static void g(V4.F1_2 p0) {
    }

    public static void g(V4.a0_2 p0) {
    }

    public static void h(V4.F0_2 p0) {
    }

    public static void h(V4.j1_2 p0) {
    }

    public static void i(V4.P p0) {
    }

    public static void i(V4.h0_2 p0) {
    }

    public boolean j() {
        return false;
    }

    public boolean k() {
        return false;
    }

    public int l() {
        return 0;
    }

    public V4.K_2 o() {
        return null;
    }

    public V4.J_2 p() {
        return null;
    }

    public V4.Y0_2 r() {
        return null;
    }

    public void s() {
    }
}
