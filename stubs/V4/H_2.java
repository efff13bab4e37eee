// Stands in for Play-services measurement's measurement service under its obfuscated name; called members only.
package V4;

public class H_2 {
    public void u(long p0, String p1, String p2, String p3) throws android.os.RemoteException {
    }
}
