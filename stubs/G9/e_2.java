// Stands in for Play-services measurement's service-client task under its obfuscated name; called members only.
package G9;

public class e_2 implements Runnable {
    public e_2(V4.Y0_2 p0, V4.y1_2 p1, android.os.Bundle p2, int p3) {
    }

    public void run() {
    }
}
