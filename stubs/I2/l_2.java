// Stands in for Play Billing's BillingResult under its obfuscated name; called members only.
package I2;

public class l_2 {
}
