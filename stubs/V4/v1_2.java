// Stands in for Play-services measurement's service under its obfuscated name; called members only.
package V4;

public class v1_2 {
    public java.util.List E;

    public void K(V4.c_2 p0, V4.y1_2 p1) {
    }

    public V4.y1_2 P(java.lang.String p0) {
        return null;
    }

    public V4.h0_2 c() {
        return null;
    }

    public void e0() {
    }

    public void g0() {
    }

    public void n(V4.c_2 p0, V4.y1_2 p1) {
    }
}
