// Stands in for Play-services measurement's frontend under its obfuscated name; called members only.
package V4;

/**
 * Every method is empty or returns null; the measurement frontend's methods do real work.
 */
public class F0_2 extends G.l_2 {
    public V4.c0_2 G;
    public V4.J0_2 J;
    public V4.L0_2 K;
    public V4.M0_2 t;
    public Object y;
    public Object z;

    public G.l_2 K() {
        return null;
    }

    public void L() {
    }

    public void R(V4.n_2 p0, boolean p1) {
    }

    public void S(V4.y0_2 p0) {
    }

    public void T(V4.y0_2 p0, long p1, boolean p2) {
    }

    public Object X(java.lang.Boolean p0, boolean p1) {
        return null;
    }

    public void b0(java.lang.Object p0, java.lang.String p1, java.lang.String p2, boolean p3, long p4) {
    }

    public java.util.Collection c0() {
        return null;
    }

    public void d0() {
    }

    public void g0() {
    }

    public void h0() {
    }

    public void k0(String p0) {
    }
}
