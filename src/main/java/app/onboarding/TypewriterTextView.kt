/*
 * Reveals text one character at a time. animateText resets the state and schedules a runnable,
 * which lengthens the shown prefix by one character and reposts itself until the whole text is
 * visible.
 */
package app.onboarding

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

// A text view that types its text out one character every [delay] milliseconds.
class TypewriterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {
    var delay: Long = 50
    private var fullText: CharSequence = ""
    private var typed = 0

    private val typeNext = object : Runnable {
        override fun run() {
            // For the text "abc", successive runs show "a", "ab" and "abc" at one, two and three
            // delays, and then stop posting.
            typed++
            setText(fullText.subSequence(0, typed))
            if (typed < fullText.length) postDelayed(this, delay)
        }
    }

    fun animateText(text: CharSequence) {
        // Cancels any pending step, so restarting cannot mix two texts or index past the end of a
        // shorter new text.
        removeCallbacks(typeNext)
        fullText = text
        typed = 0
        setText("")
        if (text.isNotEmpty()) postDelayed(typeNext, delay)
    }
}
