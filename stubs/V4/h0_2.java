// Stands in for Play-services measurement's worker under its obfuscated name; called members only.
package V4;

public class h0_2 {
    public void H() {
    }

    public void Q(Runnable p0) {
    }
}
