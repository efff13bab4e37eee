// Stands in for Play-services measurement's frontend runnable under its obfuscated name; called members only.
package V4;

public class L0_2 {
    public L0_2(V4.F0_2 p0, V4.k0_2 p1, int p2) {
    }
}
