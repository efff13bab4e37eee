// Stands in for Play-services measurement's trigger task under its obfuscated name; called members only.
package V4;

public class n0_2 implements Runnable {
    public Object e;

    public n0_2(int p0) {
    }

    public void run() {
    }
}
