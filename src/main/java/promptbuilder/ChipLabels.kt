/*
 * Six enums of prompt fragments, one per chip group in the presets sheet. Each constant's label
 * holds the text it adds to a prompt, with spaces and mixed case that constant names cannot carry.
 */
package promptbuilder

// The prompt parts the presets sheet offers, one enum per chip group.

enum class ContainerChipLabel(val label: String) {
    CINEMATIC("cinematic"),
    ANIME("anime style"),
    REALISTIC("photorealistic"),
    RENDER_3D("3D render"),
    WATERCOLOR("watercolor painting"),
}

enum class HeaderChipLabel(val label: String) {
    CLOSE_UP("close-up shot"),
    WIDE_SHOT("wide shot"),
    DRONE("drone view"),
    SLOW_MOTION("slow motion"),
    TRACKING("tracking shot"),
}

enum class FooterChipLabel(val label: String) {
    GOLDEN_HOUR("golden hour light"),
    NEON("neon lights"),
    SOFT_LIGHT("soft light"),
    SUNSET("sunset"),
    NIGHT("at night"),
}

/**
 * Mood words.
 */
enum class EmptyChipLabel(val label: String) {
    DREAMY("dreamy"),
    EPIC("epic"),
    PEACEFUL("peaceful"),
    MYSTERIOUS("mysterious"),
    JOYFUL("joyful"),
}

/**
 * Quality terms. This group and HintChipLabel have four entries each; the other four groups have
 * five.
 */
enum class ListChipLabel(val label: String) {
    HIGH_DETAIL("highly detailed"),
    SHARP_FOCUS("sharp focus"),
    HDR("HDR"),
    RESOLUTION_4K("4K"),
}

/**
 * Colour and tone words.
 */
enum class HintChipLabel(val label: String) {
    VIBRANT("vibrant colors"),
    PASTEL("pastel colors"),
    BLACK_AND_WHITE("black and white"),
    WARM("warm tones"),
}
