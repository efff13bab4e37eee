// Stands in for Play-services measurement's health monitor under its obfuscated name; called members only.
package V4;

public class b0_2 {
    public long d;
    public String e;
    public String i;
    public String s;
    public V4.a0_2 t;
}
