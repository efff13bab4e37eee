// Stands in for Play-services measurement's consent settings under its obfuscated name; called members only.
package V4;

public class y0_2 {
    public java.util.EnumMap a;
    public int b;

    public y0_2(java.util.EnumMap p0, int p1) {
    }

    public y0_2(int p0) {
    }

    public static V4.y0_2 b(int p0, android.os.Bundle p1) {
        return null;
    }

    public static boolean h(int p0, int p1) {
        return false;
    }

    public boolean i(V4.x0_2 p0) {
        return false;
    }
}
