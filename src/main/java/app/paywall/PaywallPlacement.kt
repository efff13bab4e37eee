package app.paywall

enum class PaywallPlacement(override val id: String, override val isEnabled: Boolean = true) : PlanId {
    AppLaunch("app_launch"),
    AfterPreview("after_preview"),
    Shortcut("shortcut"),
    GenerateButton("generate_button"),
    OutOfCredits("out_of_credits"),
    ProButton("pro_button"),
    CreditButton("credit_button"),
    SettingsBanner("settings_banner"),
    CancelOffer("cancel_offer"),
    FALLBACK("fallback");

    val placementId: String
        get() = id

    companion object {
        // Placements the app opens by itself; dismissing one of them brings up the fallback paywall.
        val relaunchIds = setOf(AppLaunch.id, AfterPreview.id, Shortcut.id)
    }
}
