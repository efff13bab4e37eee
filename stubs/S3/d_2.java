// Stands in for Play-services measurement's triggers-available broadcast receiver under its obfuscated name; called members only.
package S3;

public class d_2 extends android.content.BroadcastReceiver {
    public d_2(V4.k0_2 p0) {
    }

    public void onReceive(android.content.Context p0, android.content.Intent p1) {
    }
}
