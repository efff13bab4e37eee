// Stands in for RecyclerView's BatchingListUpdateCallback under its obfuscated name; called members only.
package N1;

public class f_2 {
    public int b;
    public int c;
    public int d;

    public f_2(C3.b_2 p0) {
    }

    public void a() {
    }

    public void b(int p0, int p1) {
    }

    public void c(int p0, int p1) {
    }
}
