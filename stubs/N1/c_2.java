// Stands in for RecyclerView's AsyncListDiffer background diff task under its obfuscated name; called members only.
package N1;

public class c_2 {
    public Object e;
    public Object s;
    public N1.e_2 t;
}
