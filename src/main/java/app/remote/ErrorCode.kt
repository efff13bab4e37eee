/*
 * Codes that requireData matches by name against a GraphQL error's extensions.code; any code that
 * does not match becomes UNKNOWN.
 */
package app.remote

enum class ErrorCode {
    MODERATION_VIOLATION,
    UNKNOWN,
}
