// Stands in for the Facebook SDK's LoggingBehavior under its obfuscated name.
package C3

enum class K_2 {
    APP_EVENTS,
    GRAPH_API_DEBUG_INFO,
    GRAPH_API_DEBUG_WARNING,
}
