package appevents

// Stands in for the Facebook SDK app-events class whose static tag the install-referrer callback touches.
object PaywallEvents {
    @JvmField
    val tag: String = PaywallEvents::class.java.simpleName
}
