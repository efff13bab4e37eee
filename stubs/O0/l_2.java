// Stands in for Play-services measurement's string preference under its obfuscated name; called members only.
package O0;

public class l_2 {
    public String m() {
        return null;
    }

    public void n(Object p0) {
    }
}
