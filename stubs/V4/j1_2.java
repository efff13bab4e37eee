// Stands in for Play-services measurement's session manager under its obfuscated name; called members only.
package V4;

public class j1_2 {
    public V4.o_2 u;
}
