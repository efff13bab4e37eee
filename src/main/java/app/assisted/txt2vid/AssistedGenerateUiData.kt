/*
 * Holds the prompt text shown and edited on the text-to-video screen.
 */
package app.assisted.txt2vid

data class AssistedGenerateUiData(val prompt: String)
