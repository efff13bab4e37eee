// Stand-in for the Facebook SDK's FacebookSdk settings that TypedHolder reads: the application context
// (set when the SDK is initialised) and the Graph API version.
package app.notify

import android.content.Context

object SdkConfig {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun applicationContext(): Context = context

    @JvmStatic
    fun getApplicationContext(): Context = context

    @JvmStatic
    fun graphApiVersion(): String = "v17.0"
}
