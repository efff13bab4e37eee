// Stand-in for Facebook Login's WebLoginMethodHandler (DispatchRunnable mode 4): validate checks the
// values a login came back with and throws AuthException when they do not hold a login; complete ends it.
package login

import android.os.Bundle
import errors.AuthException

abstract class ValuesLoginHandler {
    @Throws(AuthException::class)
    abstract fun validate(request: LoginRequest, values: Bundle)

    abstract fun complete(request: LoginRequest, values: Bundle?, error: AuthException?)
}
