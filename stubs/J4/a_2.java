// Stands in for Play services' InstantApps check under its obfuscated name; called members only.
package J4;

public class a_2 {
    public static boolean s(android.content.Context p0) {
        return false;
    }
}
