// Stands in for Play services' Objects.ToStringHelper under its obfuscated name; called members only.
package D1;

public class i {
    public Object s;

    public i(java.lang.String p0) {
    }
}
