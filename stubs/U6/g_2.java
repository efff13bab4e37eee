// Stands in for RevenueCat's Play Billing wrapper (purchases-updated listener) under its obfuscated name; called members only.
package U6;

public class g_2 {
    public Object a(I2.l_2 p0, java.util.ArrayList p1) {
        return null;
    }

    public Object b(I2.l_2 p0, com.google.android.gms.internal.play_billing.h_2 p1) {
        return null;
    }

    public void onPurchasesUpdated(I2.l_2 p0, java.util.List p1) {
    }
}
