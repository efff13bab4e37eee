// Stands in for Play-services measurement's shared preferences under its obfuscated name; called members only.
package V4;

public class a0_2 extends G.l_2 {
    public O0.l_2 D;
    public F0.h0_2 F;
    public F0.h0_2 H;
    public boolean I;
    public O0.l_2 M;
    public O0.l_2 N;
    public V4.o0_2 P;
    public boolean i;
    public android.content.SharedPreferences s;
    public V4.b0_2 v;
    public F0.h0_2 w;
    public O0.l_2 x;

    public void L(android.util.SparseArray p0) {
    }

    public boolean M(long p0) {
        return false;
    }

    public void N(boolean p0) {
    }

    /**
     * Both getters return null here, whereas the measurement store hands back its
     * SharedPreferences.
     */
    public android.content.SharedPreferences O() {
        return null;
    }

    public android.content.SharedPreferences P() {
        return null;
    }

    public android.util.SparseArray Q() {
        return null;
    }

    public V4.y0_2 R() {
        return null;
    }
}
