// Stands in for Play services' zact, the sign-in coordinator under its obfuscated name; called members only.
package C4;

public class x_2 {
    public java.util.Set f;
    public C4.n_2 h;
    public C4.p_2 i;
}
