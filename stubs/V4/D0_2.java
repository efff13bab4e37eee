// Stands in for Play-services measurement's initialization config under its obfuscated name; called members only.
package V4;

public class D0_2 {
    public long f;
    public com.google.android.gms.internal.measurement.c0_2 g;
}
