// Stands in for Play Billing's BillingResults constants under its obfuscated name; called members only.
package I2;

public class H_2 {
    public static I2.l_2 k;
}
