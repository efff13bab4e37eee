// Stands in for Play-services measurement's service-client holder under its obfuscated name; called members only.
package V4;

public class f1_2 {
    public V4.Y0_2 c;
}
