// Stands in for a RevenueCat Play Billing use case callback under its obfuscated name; called members only.
package com.revenuecat.purchases.google.usecase;

public class c_2 {
    public Object a(I2.l_2 p0, Object p1) {
        return null;
    }
}
