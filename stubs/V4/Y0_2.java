// Stands in for Play-services measurement's service client under its obfuscated name; called members only.
package V4;

public class Y0_2 extends G.l_2 {
    public V4.H_2 t;

    public Y0_2(V4.k0_2 p0) {
    }

    public void L() {
    }

    public void M() {
    }

    public void Q(Runnable p0) {
    }

    public void R(java.util.concurrent.atomic.AtomicReference p0) {
    }

    public void S(boolean p0) {
    }

    public void T() {
    }

    public void U() {
    }

    public boolean X() {
        return false;
    }

    public void Z() {
    }

    public V4.y1_2 a0(boolean p0) {
        return null;
    }
}
