// Stand-in for Firebase Remote Config. It serves the in-app defaults that setDefaultsAsync reads
// from an XML resource (<defaultsMap><entry><key/><value/></entry>...). There is no server:
// fetchAndActivate changes nothing.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        // The XML is read and the defaults are set before the Task is returned, which is already
        // complete, and an unreadable resource makes the Task fail. Remote Config instead stores
        // its defaults in the background, and its XML parser logs a parse error and keeps the
        // entries it has read.
        defaults = app.applicationContext.resources.getXml(resourceId).use(::readDefaults)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Log.e(TAG, "Could not read the defaults of resource $resourceId", e)
        Tasks.forException(e)
    }

    // Nothing is ever fetched, so the fetch settings have nothing to act on.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    // No server to fetch from: no new values, nothing activated.
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { values[it] = value ?: "" }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
        return values
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            instance?.let { if (it.app === app) return it }
            return FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
