// Stands in for Play-services measurement's InitializationParams under its obfuscated name; called members only.
package com.google.android.gms.internal.measurement;

public class c0_2 {
    public Object t;
    public android.os.Bundle v;
}
