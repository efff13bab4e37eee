// Stands in for AndroidX's ResourcesCompat.FontCallback under its obfuscated name; called members only.
package J;

public class a_2 {
    public void h(android.graphics.Typeface p0) {
    }
}
