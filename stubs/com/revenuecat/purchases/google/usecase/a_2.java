// Stands in for a RevenueCat Play Billing use case callback under its obfuscated name; called members only.
package com.revenuecat.purchases.google.usecase;

public class a_2 {
    public Object c(I2.l_2 p0) {
        return null;
    }
}
