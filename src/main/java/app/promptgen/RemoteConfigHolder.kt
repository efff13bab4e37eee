package app.promptgen

import app.model.ToolCategory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList

// The Studio's tool catalog from remote config; ToolRegistry hands out the same list.
class RemoteConfigHolder(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) {
    // An empty value leaves the catalog as it is (the Studio then falls back to its bundled one).
    fun fetchTools() {
        val value = remoteConfig.getString(TOOL_CATALOG_KEY)
        if (value.isBlank()) return
        val groups = gson.fromJson(value, Array<ToolCategory>::class.java).toList()
        if (groups.isEmpty()) return
        toolGroups.clear()
        toolGroups.addAll(groups)
    }

    companion object {
        const val TOOL_CATALOG_KEY = "tool_catalog"

        val toolGroups: MutableList<ToolCategory> = CopyOnWriteArrayList()
    }
}
