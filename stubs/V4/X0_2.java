// Stands in for Play-services measurement's service-client task under its obfuscated name; called members only.
package V4;

public class X0_2 implements Runnable {
    public Object e;

    public X0_2(int p0) {
    }

    public void run() {
    }
}
