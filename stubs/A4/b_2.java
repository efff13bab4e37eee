// Stands in for Play services' ConnectionResult (error code e) under its obfuscated name; called members only.
package A4;

public class b_2 {
    public int e;

    public b_2(int p0) {
    }
}
