// Stands in for RecyclerView's DiffUtil.PostponedUpdate under its obfuscated name; called members only.
package N1;

public class q_2 {
    public int a;
    public int b;
    public boolean c;

    public q_2(int p0, int p1, boolean p2) {
    }
}
