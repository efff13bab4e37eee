// Stands in for Play-services measurement's service task (and bundle preference) under its obfuscated name; called members only.
package V4;

public class o0_2 {
    public V4.v1_2 b;

    public android.os.Bundle U() {
        return null;
    }
}
