/*
 * Finds the target size for an ImageView, suspending until layout gives it a positive width and
 * height. size() first tries computeSize; on null it registers a pre-draw listener that retries
 * before each frame, resumes with the first non-null size and unregisters itself, while
 * cancellation also unregisters it. computeSize resolves each axis with computeDimension, which
 * prefers the layout-param size, then the measured size, both less padding when subtractPadding is
 * set.
 */
package coil.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RealViewSizeResolver2(
    @JvmField val view: ImageView,
    @JvmField val subtractPadding: Boolean
) : SizeResolver {

    override suspend fun size(): Size = computeSize() ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver

        // Create a new pre-draw listener.
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            // Guards against a second resume if onPreDraw runs again before the removal takes
            // effect.
            private var isResumed = false

            override fun onPreDraw(): Boolean {
                if (isResumed) return true

                // Resume the coroutine with our new size.
                val size = computeSize()
                if (size != null) {
                    isResumed = true
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    cont.resume(size)
                }
                return true
            }
        }

        // Add the pre-draw listener.
        observer.addOnPreDrawListener(preDrawListener)

        // Remove the pre-draw listener if the coroutine is cancelled.
        cont.invokeOnCancellation {
            // The observer captured at registration may have died; then the listener is removed
            // from the view's current observer instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    /** Return the [view]'s size if it's non-zero, null otherwise. */
    fun computeSize(): Size? {
        // Missing layout params count as View.NO_ID, which is negative, so the measured size
        // decides.
        val widthParam = view.layoutParams?.width ?: View.NO_ID
        val width = computeDimension(
            layoutParamSize = widthParam,
            paramSize = view.width,
            paddingSize = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        ) ?: return null

        val heightParam = view.layoutParams?.height ?: View.NO_ID
        val height = computeDimension(
            layoutParamSize = heightParam,
            paramSize = view.height,
            paddingSize = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        ) ?: return null

        return Size(width, height)
    }

    override fun equals(other: Any?) = this === other ||
        (other is RealViewSizeResolver2 && view == other.view && subtractPadding == other.subtractPadding)

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()

    override fun toString() = "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"

    companion object {
        @JvmStatic
        fun computeDimension(layoutParamSize: Int, paramSize: Int, paddingSize: Int): Dimension? {
            if (layoutParamSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return Dimension.Undefined
            }

            // Fixed dimens.
            val maybeWidth = layoutParamSize - paddingSize
            // With subtractPadding and 16 px padding each side: a 200 px param gives 168;
            // MATCH_PARENT is negative, so a measured 400 gives 368, and an unmeasured 0 gives
            // null, which makes size() wait.
            if (maybeWidth > 0) {
                return Dimension(maybeWidth)
            }

            // MATCH_PARENT dimens.
            val maybeMatchParentWidth = paramSize - paddingSize
            if (maybeMatchParentWidth > 0) {
                return Dimension(maybeMatchParentWidth)
            }
            return null
        }
    }
}
