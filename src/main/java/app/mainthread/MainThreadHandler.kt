package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object{

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Wraps an async handler on the main looper; any failure yields null instead.
            val mainHandler = try {
                HandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

    }

}
