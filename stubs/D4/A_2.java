// Stands in for Play services' Preconditions under its obfuscated name; called members only.
package D4;

public class A_2 {
    public static void a(boolean p0) {
    }

    public static void d(java.lang.String p0) {
    }

    public static void h(D4.t_2 p0) {
    }

    public static void h(java.lang.String p0) {
    }

    public static void j(java.lang.String p0, boolean p1) {
    }
}
