// Stands in for Play Billing's logging helper under its obfuscated name; called members only.
package x9;

public class d_2 {
    public static Object i(int p0, int p1, I2.l_2 p2) {
        return null;
    }
}
