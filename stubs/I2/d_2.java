// Stands in for Play Billing's purchases-updated broadcast receiver under its obfuscated name; called members only.
package I2;

public class d_2 {
    public V4.M0_2 d;
    public V4.M0_2 f;
}
