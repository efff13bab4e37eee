// Stands in for Play services' ResolveAccountResponse under its obfuscated name; called members only.
package D4;

public class t_2 {
    public android.os.IBinder e;
    public A4.b_2 i;
}
