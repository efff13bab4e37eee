/*
 * Provides one shared, wrapped Handler on the main looper whose messages are asynchronous. Any
 * failure while building it during class initialization leaves mainHandler null, so callers must
 * check for null.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object{

        @Volatile
        private var choreographer: Choreographer? = null

        // An async handler on the main looper, wrapped; any failure yields null instead.
        @JvmField
        val mainHandler: HandlerWrapper?

        init {
            mainHandler = try {
                HandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // The receiver is null because createAsync is static, and any reflection failure
            // propagates to the caller.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

    }

}
