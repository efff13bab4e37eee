// Stands in for Play-services measurement's trigger URI under its obfuscated name; called members only.
package V4;

public class p1 {
    public String d;
    public long e;
    public int i;
}
