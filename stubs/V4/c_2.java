// Stands in for Play-services measurement's conditional user property under its obfuscated name; called members only.
package V4;

public class c_2 {
    public String d;
    public V4.Q_2 i;
}
