/*
 * Holds a single boolean flag and compares by value, as a data class does.
 */
package app.api.model

data class FlaggedData(val flagged: Boolean)
