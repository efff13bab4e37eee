// Stands in for Play services' GoogleApiManager (clients by api key) under its obfuscated name; called members only.
package C4;

public class d_2 {
    public java.util.Map y;
}
