// Stands in for the AndroidX font request that holds a ResourcesCompat.FontCallback under its obfuscated name; called members only.
package C2;

public class d_2 {
    public androidx.core.content.res.ResourcesCompat.FontCallback e;
}
