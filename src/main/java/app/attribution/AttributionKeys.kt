package app.attribution

// The AppsFlyer conversion keys that are passed on to the billing service as attributes.
object AttributionKeys {
    val allowed = setOf("media_source", "campaign", "adgroup", "adset", "af_channel", "af_status")
}
