// Stands in for Play-services measurement's DMA consent settings under its obfuscated name; called members only.
package V4;

public class n_2 {
    public int a;
    public String b;
    public java.util.EnumMap e;

    public n_2(java.util.EnumMap p0, int p1, Object p2, Object p3) {
    }

    public n_2(java.lang.Boolean p0, int p1, java.lang.Boolean p2, java.lang.String p3) {
    }

    public static V4.n_2 a(int p0, android.os.Bundle p1) {
        return null;
    }

    public static V4.n_2 b(String p0) {
        return null;
    }

    public static Boolean c(android.os.Bundle p0) {
        return null;
    }
}
