// Stands in for AndroidX's Consumer under its obfuscated name; called members only.
package R;

public class e_2 {
    public Object accept(java.lang.Object p0) {
        return null;
    }
}
