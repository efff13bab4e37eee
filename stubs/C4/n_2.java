// Stands in for Play services' GoogleApiManager.zabq, the per-api client holder under its obfuscated name; called members only.
package C4;

public class n_2 {
    public void k() {
    }

    public void n(A4.b_2 p0, Object p1) {
    }
}
