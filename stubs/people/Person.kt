package people

// Stands in for the fields of androidx.core's Person that a shortcut's extras carry.
class Person {
    @JvmField var name: CharSequence? = null
    @JvmField var uri: String? = null
    @JvmField var key: String? = null
    @JvmField var isBot: Boolean = false
    @JvmField var isImportant: Boolean = false
}
