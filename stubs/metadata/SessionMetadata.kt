// Stands in for Firebase Crashlytics' UserMetadata: the user id reference and the metadata file store.
package metadata

class SessionMetadata(val userIdRef: Any?, val store: Any?)
