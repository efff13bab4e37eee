// Stands in for Play services' direct task executor under its obfuscated name; called members only.
package Z4;

public class q_2 implements java.util.concurrent.Executor {
    public void execute(Runnable p0) {
        p0.run();
    }
}
