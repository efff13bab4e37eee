package measurement

// Stands in for where a consent setting of the measurement internals came from; each is written
// as one digit.
enum class ConsentStatus {
    UNSET,
    TCF,
    API,
    MANIFEST,
    INITIALIZATION;

    val code: Char
        get() = '0' + ordinal
}
