// Stands in for Play-services measurement's Install Referrer service connection under its obfuscated name; called members only.
package S3;

public class b_2 {
    public Object b;
    public V4.c0_2 c;
}
