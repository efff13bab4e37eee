package model

// Stands in for the library object whose attributes a log record is built from.
interface SourceModel {
    fun attributes(): Map<String, Any?>
}
