/*
 * Inflates the generate screen layout and builds its FragmentGenerateBinding, looking up each
 * child by resource ID. It fails fast, naming the resource, when a child is absent. The singleton
 * is invoked like a function with the usual inflater, parent and attach flag. The layout root is
 * cast to MotionLayout, and every other view is found beneath it through one private extension
 * that casts to the requested type.
 */
package app.generate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentGenerateBinding
import binding.BindingInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R

object GenerateBindingInflater : BindingInflater<FragmentGenerateBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentGenerateBinding {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, which the MotionLayout cast below relies on; attaching is then done by hand.
        val view = inflater.inflate(R.layout.fragment_generate, parent, false)

        if (attachToParent) {
            // A true attach flag with a null parent throws NullPointerException here, after
            // inflation has already happened.
            parent!!.addView(view)
        }

        // Views the binding does not keep are still required; the lookups in `also` keep the layout order.
        return FragmentGenerateBinding(
            view as MotionLayout,
            view.findView<MaterialButton>(R.id.buttonCredits),
            view.findView<MaterialButton>(R.id.buttonPro),
            view.findView<MaterialTextView>(R.id.costText),
            view.findView<Chip>(R.id.durationChip),
            view.findView<TextInputEditText>(R.id.editText),
            view.findView<RecyclerView>(R.id.exploreRecycler),
            view.findView<MaterialTextView>(R.id.exploreTitle),
            view.findView<MaterialButton>(R.id.generateButton),
            view.findView<MaterialTextView>(R.id.header),
            view.findView<ImageView>(R.id.iconCredits),
            view.findView<ImageView>(R.id.imagePlaceholderIcon),
            view.findView<MaterialButton>(R.id.imageToVideoButton),
            view.findView<ShapeableImageView>(R.id.inputImage),
            view.findView<Group>(R.id.inputImageGroup),
            view.findView<MaterialButton>(R.id.inspireButton)
                .also { view.findView<Chip>(R.id.inspireChip) },
            view.findView<MaterialCardView>(R.id.modeButtonContainer),
            view.findView<MaterialTextView>(R.id.noServiceText)
                .also { view.findView<ChipGroup>(R.id.optionsChipGroup) },
            view.findView<ConstraintLayout>(R.id.promptSection),
            view.findView<Chip>(R.id.ratioChip),
            view.findView<Chip>(R.id.resolutionChip)
                .also {
                    // Both lookups run only for their presence check. also hands resolutionChip
                    // through unchanged as the constructor argument.
                    view.findView<HorizontalScrollView>(R.id.scrollView)
                    view.findView<Chip>(R.id.stylesBadgeChip)
                },
            view.findView<MaterialButton>(R.id.stylesPresetsButton)
                .also { view.findView<MaterialCardView>(R.id.textInputCard) },
            view.findView<TextInputLayout>(R.id.textInputLayout),
            view.findView<MaterialButton>(R.id.textToVideoButton)
                .also { view.findView<Barrier>(R.id.topBarrier) },
            view.findView<MaterialCardView>(R.id.uploadImageCard),
            view.findView<MaterialTextView>(R.id.uploadImageText)
        )
    }

    /**
     * Searches this view's descendants with ViewBindings.findChildViewById, then casts to T.
     * Because T is reified, the cast is checked at runtime, so a view of the wrong class raises
     * ClassCastException. A missing view yields null, which becomes a NullPointerException
     * carrying the full resource name, such as "com.callevel.videogen:id/topBarrier" for
     * R.id.topBarrier.
     */
    private inline fun <reified T> View.findView(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
