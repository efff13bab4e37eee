/*
 * Implements Options with no instance fields, so equals and hashCode treat every instance as one
 * value; DEFAULT is the shared instance.
 */
package auth;

import api.Options;

import com.google.common.base.Objects;

import java.util.Arrays;

public final class DefaultAuthOptions implements Options {
    public static final DefaultAuthOptions DEFAULT = new DefaultAuthOptions();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultAuthOptions)) {
            return false;
        }
        DefaultAuthOptions defaultAuthOptions = (DefaultAuthOptions) obj;
        defaultAuthOptions.getClass();
        // Every term compares null with null, so any two instances are equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    public final int hashCode() {
        // A fixed array gives every instance the same hash, which matches equals.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
