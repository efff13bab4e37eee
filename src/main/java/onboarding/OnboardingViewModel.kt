package onboarding

import app.base.ViewModelBase

class OnboardingViewModel : ViewModelBase() {
    // Set once the user pressed Continue on the welcome screen.
    var startClicked = false

    val showReviewPrompt: Boolean
        get() = startClicked
}
