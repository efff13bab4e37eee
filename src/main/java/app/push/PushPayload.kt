/*
 * What a push notification asks for: a video by id, a paywall plan by id, or a push type, each
 * type with its own shortcut key.
 */
package app.push

enum class PushType(val shortcutKey: String) {
    PAYWALL("shortcut_offer"),
    NEW_GENERATION("shortcut_help"),
}

sealed interface PushPayload

data class PushPayloadVideo(val videoId: String) : PushPayload

data class PushPayloadPaywall(val planId: String) : PushPayload

data class PushPayloadById(val target: PushType) : PushPayload
