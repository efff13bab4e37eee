/*
 * Lists the app's screens as screen-view events. Each entry reports its enum name as screenName,
 * no screenClass, and a description such as "screen_view Home".
 */
package analytics

enum class Screen : ScreenViewEvent {
    Splash,
    Welcome,
    Onboarding1,
    Onboarding2,
    Review,
    Home,
    History,
    GenerationResult,
    Showcase,
    GenerationInProgress,
    Settings,
    HelpCenter,
    Legal,
    ManageSubscriptions,
    CancelSurvey,
    PaywallCancelSurvey,
    PaywallCredit,
    PaywallSubscriptions,
    PaywallFlashSale,
    AiHuggingVideo,
    AssistedGenerateTxt2Vid,
    AssistedGenerateImg2Vid;

    /**
     * Renaming an entry changes both its screenName and its description.
     */
    override val screenName: String
        get() = name

    override val screenClass: String?
        get() = null

    override val description: String
        get() = "screen_view $name"
}
