// Stands in for Play-services measurement's log level writer under its obfuscated name; called members only.
package V4;

public class S_2 {
    public void f(Object p0, String p1) {
    }

    public void g(java.lang.String p0) {
    }

    public void h(String p0, Object p1, Object p2) {
    }
}
