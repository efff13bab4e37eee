/*
 * Holds a single Duration and carries no serialization annotation itself.
 */
package app.model

data class DurationFeature(
    val duration: Duration
)
