package survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCancelSurveyPageBinding
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import binding.BindingInflater

/**
 * BindingInflater used to inflate instances of [FragmentCancelSurveyPageBinding].
 */
internal object FragmentCancelSurveyPageBindingInflater : BindingInflater<FragmentCancelSurveyPageBinding> {
    /**
     * Create a new [FragmentCancelSurveyPageBinding] instance based on the [layoutInflater] provided.
     *
     * If [attachToParent] is set, the inflated layout will have its root added to the [view]
     * as a child before being returned.
     *
     * @param layoutInflater Inflater used to inflate layout files.
     * @param view Parent view the inflated root is attached to.
     * @param attachToParent Flag used to indicate whether to attach the inflated root to the
     * [view] as a child.
     * @return new instance of the [FragmentCancelSurveyPageBinding] inflated from layout.
     */
    override fun invoke(
            layoutInflater: LayoutInflater,
            view: ViewGroup?,
            attachToParent: Boolean
    ): FragmentCancelSurveyPageBinding {
        val root = layoutInflater.inflate(R.layout.fragment_cancel_survey_page, view, false)
            if (attachToParent) {
                view!!.addView(root)
            }
            val list = root.findViewById<RecyclerView?>(R.id.list)
            if (list == null) {
               val missingNullIdResName = root.resources.getResourceName(R.id.list)
               throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val end = root.findViewById<Guideline?>(R.id.end)
            if (end == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.end)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val title = root.findViewById<MaterialTextView?>(R.id.title)
            if (title == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.title)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            val topGuide = root.findViewById<Guideline?>(R.id.topGuide)
            if (topGuide == null) {
                val missingNullIdResName = root.resources.getResourceName(R.id.topGuide)
                throw NullPointerException("Missing required view with ID: $missingNullIdResName")
            }
            return FragmentCancelSurveyPageBinding(root as ConstraintLayout, list, title)
        }
}
