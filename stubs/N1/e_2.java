// Stands in for RecyclerView's AsyncListDiffer under its obfuscated name; called members only.
package N1;

public class e_2 {
    public C3.b_2 a;
    public java.util.List e;
    public java.util.List f;
    public Object g;

    public void a() {
    }
}
