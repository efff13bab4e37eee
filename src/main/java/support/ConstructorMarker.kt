package support

import kotlin.jvm.internal.DefaultConstructorMarker

// Empty holder; the marker parameter is not used.
class ConstructorMarker(marker: DefaultConstructorMarker?)
