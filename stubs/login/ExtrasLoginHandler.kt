// Stand-in for Facebook Login's NativeAppLoginMethodHandler (DispatchRunnable mode 5): validate checks the
// extras a login came back with; onSuccess and onFailure end it.
package login

import android.os.Bundle
import errors.AuthException

abstract class ExtrasLoginHandler {
    @Throws(AuthException::class)
    abstract fun validate(request: LoginRequest, extras: Bundle)

    abstract fun onSuccess(request: LoginRequest, extras: Bundle)

    abstract fun onFailure(request: LoginRequest, errorType: String?, errorMessage: String?, errorCode: String?)
}
