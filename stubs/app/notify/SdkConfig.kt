// Stand-in for the Facebook SDK's FacebookSdk settings: the application context (set when the SDK is
// initialised), the application id, the executor and the Graph API version.
package app.notify

import android.content.Context
import android.os.AsyncTask
import java.util.concurrent.Executor

object SdkConfig {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun applicationContext(): Context = context

    @JvmStatic
    fun getApplicationContext(): Context = context

    @JvmStatic
    fun applicationId(): String = AppInfo.getAppId()

    @JvmStatic
    fun executor(): Executor = AsyncTask.THREAD_POOL_EXECUTOR

    @JvmStatic
    fun graphApiVersion(): String = "v17.0"
}
