// Stands in for Play-services measurement's component under its obfuscated name; called members only.
package V4;

public class o_2 {
    public o_2(V4.k0_2 p0) {
    }

    public void J() {
    }

    public void z() {
    }
}
