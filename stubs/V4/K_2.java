// Stands in for Play-services measurement's app identity under its obfuscated name; called members only.
package V4;

public class K_2 extends G.l_2 {
    public int A;
    public String B;
    public String C;
    public long E;
    public String F;
    public boolean i;
    public String s;
    public String t;
    public int u;
    public String v;
    public long w;
    public long x;
    public java.util.List y;

    public K_2(V4.k0_2 p0) {
    }

    public void L() {
    }

    public void M() {
    }

    public String O() {
        return null;
    }

    public String P() {
        return null;
    }

    public void Q() {
    }
}
