// Stands in for Play-services measurement's delayed runnable under its obfuscated name; called members only.
package V4;

public class m_2 {
    public long c;

    public Object c() {
        return null;
    }
}
