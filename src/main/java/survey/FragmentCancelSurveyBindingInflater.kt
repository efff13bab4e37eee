package survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentCancelSurveyBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.callevel.videogen.R
import binding.BindingInflater

/**
 * BindingInflater used to inflate instances of [FragmentCancelSurveyBinding].
 */
internal object FragmentCancelSurveyBindingInflater : BindingInflater<FragmentCancelSurveyBinding> {
    /**
     * Create a new [FragmentCancelSurveyBinding] instance based on the [layoutInflater] provided.
     *
     * If [attachToParent] is set, the inflated layout will have its root added to the [view]
     * as a child before being returned.
     *
     * @param layoutInflater Inflater used to inflate layout files.
     * @param view Parent view the inflated root is attached to.
     * @param attachToParent Flag used to indicate whether to attach the inflated root to the
     * [view] as a child.
     * @return new instance of the [FragmentCancelSurveyBinding] inflated from layout.
     */
    override fun invoke(
            layoutInflater: LayoutInflater,
            view: ViewGroup?,
            attachToParent: Boolean
    ): FragmentCancelSurveyBinding {
        val root = layoutInflater.inflate(R.layout.fragment_cancel_survey, view, false)
            if (attachToParent) {
                view!!.addView(root)
            }
            val appbar = root.findViewById<AppBarLayout?>(R.id.appbar)
            if (appbar == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.appbar)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val button = root.findViewById<MaterialButton?>(R.id.button)
            if (button == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.button)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val end = root.findViewById<Guideline?>(R.id.end)
            if (end == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.end)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val topGuide = root.findViewById<Guideline?>(R.id.topGuide)
            if (topGuide == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.topGuide)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val toolbar = root.findViewById<MaterialToolbar?>(R.id.toolbar)
            if (toolbar == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val pager = root.findViewById<ViewPager2?>(R.id.pager)
            if (pager == null) {
               val missingNullIdResName = root.resources.getResourceName(R.id.pager)
               throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            return FragmentCancelSurveyBinding(root as ConstraintLayout, appbar, button, toolbar, pager)
        }
}
