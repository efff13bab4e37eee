// Stands in for Play-services measurement's log value (and flag) under its obfuscated name; called members only.
package V4;

public class Q_2 {
    public Object a() {
        return null;
    }

    public Object a(Object p0) {
        return null;
    }
}
