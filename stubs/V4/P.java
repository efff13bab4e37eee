// Stands in for Play-services measurement's log under its obfuscated name; called members only.
package V4;

public class P {
    public V4.S_2 A;
    public V4.S_2 B;
    public V4.S_2 C;
    public V4.S_2 D;
    public V4.S_2 v;
    public V4.S_2 w;
    public V4.S_2 y;

    public static V4.Q_2 L(java.lang.String p0) {
        return null;
    }
}
