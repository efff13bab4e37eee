// Stands in for Play-services measurement's AppMeasurementDynamiteService (its measurement) under its obfuscated name; called members only.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public V4.k0_2 b;
}
