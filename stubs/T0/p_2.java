// Stands in for a main-thread check under its obfuscated name; called members only.
package T0;

public class p_2 {
    public static boolean b() {
        return false;
    }
}
