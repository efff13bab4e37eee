package auth;

import api.Options;

import util.Equality;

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
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
