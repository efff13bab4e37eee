// Stands in for Play Billing's BillingClientImpl as its broadcast manager reads it under its obfuscated name; called members only.
package I2;

public class K_2 {
    public U6.g_2 a;
    public static int e;
}
