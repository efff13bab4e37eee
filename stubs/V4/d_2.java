// Stands in for Play-services measurement's settings under its obfuscated name; called members only.
package V4;

public class d_2 extends G.l_2 {
    public String s;

    public android.os.BaseBundle L() {
        return null;
    }

    public V4.A0_2 O(java.lang.String p0, boolean p1) {
        return null;
    }

    public Boolean Q(java.lang.String p0) {
        return null;
    }

    public boolean S(Object p0, java.lang.Object p1) {
        return false;
    }

    public boolean V() {
        return false;
    }
}
