// Stands in for Play-services measurement's screen info under its obfuscated name; called members only.
package V4;

public class V0_2 {
    public String a;
    public String b;
    public long c;
}
