package app.onboarding

data class OnboardPageUiModel(
    val videoUri: String,
    val videoPrompt: String,
    val title: String,
    val description: String,
)
