// Stands in for RecyclerView's DiffUtil.DiffResult under its obfuscated name; called members only.
package N1;

public class p_2 {
    public java.util.ArrayList a;
    public int[] b;
    public int[] c;
    public C2.c_2 d;
    public int e;
    public int f;

    public static N1.q_2 a(java.util.ArrayDeque p0, int p1, boolean p2) {
        return null;
    }
}
