/*
 * Holds the text and video asset path for one onboarding page.
 */
package app.onboarding

data class OnboardPageUiModel(
    val videoAssetPath: String,
    val videoPlayerText: String,
    val pageTitle: String,
    val bodyText: String,
)
