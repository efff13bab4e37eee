// Stands in for RecyclerView's DiffUtil.Diagonal under its obfuscated name; called members only.
package N1;

public class o_2 {
    public int a;
    public int b;
    public int c;
}
