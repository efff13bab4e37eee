package app.model

enum class GenerateMode {
    TEXT_TO_VIDEO,
    IMAGE_TO_VIDEO,
    TOOL_IMAGE_TO_VIDEO;

    companion object {
        /** The mode the Generate screen starts in. */
        val DEFAULT = TEXT_TO_VIDEO
    }
}
