/*
 * Defines the events the analytics code passes around. Parameter events carry a name and a string
 * map, and screen events carry a screen name and an optional class. Every event exposes a
 * description, which AnalyticManager logs after the tools receive the event. The predefined events
 * are single shared instances, created once by the companion object.
 */
package analytics

interface AnalyticsEvent {
    val description: String

    /**
     * Each constant is a CustomParamEvent with a snake_case name and no params, so its description
     * is the name followed by the empty map's text, e.g. "add_photo_click {}".
     */
    companion object {
        val AddPhotoClick: AnalyticsEvent = CustomParamEvent("add_photo_click")
        val CreditButtonClick: AnalyticsEvent = CustomParamEvent("credit_button_click")
        val CreditPurchase: AnalyticsEvent = CustomParamEvent("credit_purchase")
        val DownloadVideoClick: AnalyticsEvent = CustomParamEvent("download_video_click")
        val ExploreDetailClick: AnalyticsEvent = CustomParamEvent("explore_detail_click")
        val ExploreTryClick: AnalyticsEvent = CustomParamEvent("explore_try_click")
        val GenerateButtonClick: AnalyticsEvent = CustomParamEvent("generate_button_click")
        val GenerateStudioTxt2VidClick: AnalyticsEvent = CustomParamEvent("generate_studio_txt2vid_click")
        val HistoryVideoClick: AnalyticsEvent = CustomParamEvent("history_video_click")
        val InspireMeClick: AnalyticsEvent = CustomParamEvent("inspire_me_click")
        val MonthlyPurchase: AnalyticsEvent = CustomParamEvent("monthly_purchase")
        val PresetsClick: AnalyticsEvent = CustomParamEvent("presets_click")
        val ProButtonClick: AnalyticsEvent = CustomParamEvent("pro_button_click")
        val SeeGuideClicked: AnalyticsEvent = CustomParamEvent("see_guide_clicked")
        val ShareVideoClick: AnalyticsEvent = CustomParamEvent("share_video_click")
        val StudioTxt2VidEditPromptClicked: AnalyticsEvent = CustomParamEvent("studio_txt2vid_edit_prompt_clicked")
        val UsePromo: AnalyticsEvent = CustomParamEvent("use_promo")
        val TryVideoClick: AnalyticsEvent = CustomParamEvent("try_video_click")
        val WeeklyPurchase: AnalyticsEvent = CustomParamEvent("weekly_purchase")
        val YearlyPurchase: AnalyticsEvent = CustomParamEvent("yearly_purchase")
    }
}

interface ParamEvent : AnalyticsEvent

/**
 * The class is open, and params defaults to an empty map. The description joins the name and the
 * map's toString with a space: name "credit_purchase" with params {plan=weekly} gives
 * "credit_purchase {plan=weekly}".
 */
open class CustomParamEvent(val name: String, val params: Map<String, String> = emptyMap()) : ParamEvent {
    override val description: String
        get() = "$name $params"
}

interface ScreenEvent : AnalyticsEvent

/**
 * screenClass is nullable, and Screen returns null for every entry.
 */
interface ScreenViewEvent : ScreenEvent {
    val screenName: String
    val screenClass: String?
}
