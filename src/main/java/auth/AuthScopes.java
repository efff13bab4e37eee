/*
 * Shares one Buffer built with 4; loading the class also constructs profile and email Scope
 * objects.
 */
package auth;

import buffers.Buffer;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final Buffer CONFIG = new Buffer(4);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
