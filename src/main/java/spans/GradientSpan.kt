package spans

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

// Paints the spanned text with a horizontal gradient of the colours across textWidth pixels.
class GradientSpan(
    private val colors: IntArray,
    private val textWidth: Float,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        paint.shader = LinearGradient(0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP)
    }
}
