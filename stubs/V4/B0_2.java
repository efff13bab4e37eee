// Stands in for Play-services measurement's package-name helper under its obfuscated name; called members only.
package V4;

public class B0_2 {
    public static String b(android.content.Context p0) {
        return null;
    }
}
