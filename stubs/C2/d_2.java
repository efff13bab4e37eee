// Stands in for the AndroidX font request that holds a ResourcesCompat.FontCallback under its obfuscated name; called members only.
package C2;

public class d_2 {
    public J.a_2 e;
}
