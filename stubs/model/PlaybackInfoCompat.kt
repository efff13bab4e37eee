package model

// Stands in for the library log record: its attributes and resource.
class PlaybackInfoCompat {
    @JvmField var attributes: Map<String, Any?>? = null
    @JvmField var resource: ContentModel? = null
}
