// Stands in for Play-services measurement's service-client accessor under its obfuscated name; called members only.
package I1;

public class a_2 {
    public static V4.Y0_2 e(V4.k0_2 p0) {
        return null;
    }
}
