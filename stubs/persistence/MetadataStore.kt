// Stands in for Firebase Crashlytics' MetaDataStore.
package persistence

interface MetadataStore {
    fun writeUserId(sessionId: String, userId: String)

    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean)

    fun writeRollouts(sessionId: String, rollouts: List<*>)
}
