// Stands in for Play-services measurement's session tracker under its obfuscated name; called members only.
package V4;

public class c0_2 {
    public V4.k0_2 a;

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }
}
