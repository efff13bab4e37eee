// Stands in for Play services' SignInResponse under its obfuscated name; called members only.
package X4;

public class f_2 {
    public A4.b_2 e;
    public D4.t_2 i;
}
