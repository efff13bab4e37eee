// Stands in for Play services' GoogleApiAvailabilityLight version constant under its obfuscated name; called members only.
package D4;

public class a_2 {
    public static int c;
}
