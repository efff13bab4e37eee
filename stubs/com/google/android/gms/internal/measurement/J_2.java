// Stands in for the Install Referrer service interface under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public interface J_2 {
}
