// Stands in for Play-services measurement's local store under its obfuscated name; called members only.
package V4;

public class J_2 {
    public J_2(V4.k0_2 p0) {
    }

    public void M() {
    }

    public void Q() {
    }
}
