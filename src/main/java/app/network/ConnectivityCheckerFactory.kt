/*
 * Provides a function-reference object that builds a connectivity checker from a Context;
 * HttpFetcherFactory uses the shared instance as its one-time initializer.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.PermissionChecker
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ConnectivityCheckerFactory(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(context: Any?): Any? {
        val appContext = (context as Context).applicationContext
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        if (connectivityManager != null) {
            // checkSelfPermission returns 0 only when the permission is granted. A missing
            // service, a missing permission or a throwing ComponentManager constructor all fall
            // back to ConnectivityChecker.DEFAULT.
            val permValue = PermissionChecker.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE")
            if (permValue == 0) {
                try {
                    return ComponentManager(connectivityManager)
                } catch (_: Exception) {
                    // permissive fallthrough
                }
            }
        }
        return ConnectivityChecker.DEFAULT
    }

    companion object {
        @JvmField
        val instance = ConnectivityCheckerFactory(
            1, BaseEncoder::class.java, "ConnectivityChecker",
            "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1
        )
    }
}
