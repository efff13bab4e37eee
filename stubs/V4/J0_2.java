// Stands in for Play-services measurement's TCF preference listener under its obfuscated name; called members only.
package V4;

public class J0_2 implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    public Object a;

    public void onSharedPreferenceChanged(android.content.SharedPreferences p0, String p1) {
    }
}
