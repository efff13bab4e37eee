// Stands in for Play-services measurement's component base (owner e, log, prefs, utils) under its obfuscated name; called members only.
package G;

public class l_2 {
    public V4.k0_2 e;

    public V4.a0_2 F() {
        return null;
    }

    public V4.F1_2 G() {
        return null;
    }

    public void H() {
    }

    public V4.P b() {
        return null;
    }
}
