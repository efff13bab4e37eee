// Stands in for Play-services measurement's runnable owner under its obfuscated name; called members only.
package V4;

public class v0_2 {
    public V4.h0_2 c() {
        return null;
    }

    public Object d() {
        return null;
    }
}
