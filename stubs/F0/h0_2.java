// Stands in for Play-services measurement's long (and boolean) preference under its obfuscated name; called members only.
package F0;

public class h0_2 {
    public void a(boolean p0) {
    }

    public long g() {
        return 0L;
    }

    public void h(long p0) {
    }
}
