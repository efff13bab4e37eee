// Stands in for a Play-services callback and logger merged by R8 under its obfuscated name; called members only.
package V4;

public class M0_2 {
    public V4.p1 e;
    public Object i;

    public void O(java.lang.Throwable p0) {
    }

    public void R(Object p0) {
    }
}
