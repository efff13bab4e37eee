// Stands in for RecyclerView's DiffUtil.Callback (p: getChangePayload) under its obfuscated name; called members only.
package C2;

public class c_2 {
    public void p(int p0, int p1) {
    }
}
