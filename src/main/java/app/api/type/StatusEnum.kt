/*
 * Status values whose raw strings equal their names, the same entries that VideoStatus lists.
 */
package app.api.type

enum class StatusEnum(val rawValue: String) {
    QUEUED("QUEUED"),
    IN_PROGRESS("IN_PROGRESS"),
    CREATING("CREATING"),
    VALIDATING("VALIDATING"),
    RUNNING("RUNNING"),
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED"),
    UNKNOWN__("UNKNOWN__")
}
