// Stands in for Play services' GoogleApiManager.zabu, the sign-in connection of a client under its obfuscated name; called members only.
package C4;

public class p_2 {
    public boolean a;
    public B4.c_2 b;
    public Object c_3;
    public D4.i d;
    public Object e;
    public Object f;

    public void c(A4.b_2 p0) {
    }
}
