// Stand-in for the shimmer effect's settings (colours, stops, timing, size) that BasePlayer fills from attributes.
package shimmer

class GradientState {
    @JvmField var shape = 0
    @JvmField val colors = IntArray(4)
    @JvmField val positions = FloatArray(4)
    @JvmField var baseColor = 0
    @JvmField var highlightColor = 0
    @JvmField var intensity = 0.0f
    @JvmField var dropoff = 0.0f
    @JvmField var widthRatio = 0.0f
    @JvmField var heightRatio = 0.0f
    @JvmField var tilt = 0.0f
    @JvmField var clipToChildren = false
    @JvmField var autoStart = false
    @JvmField var animationDuration = 0L
    @JvmField var repeatCount = 0
    @JvmField var repeatDelay = 0L
    @JvmField var repeatMode = 0
    @JvmField var direction = 0
    @JvmField var fixedWidth = 0
    @JvmField var fixedHeight = 0
}
