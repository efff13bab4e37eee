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
        val view = inflater.inflate(R.layout.fragment_generate, parent, false)

        if (attachToParent) {
            parent!!.addView(view)
        }

        // Views the binding does not keep are still required; the lookups in `also` keep the layout order.
        return FragmentGenerateBinding(
            view as MotionLayout,
            view.findView<MaterialButton>(2131361987),
            view.findView<MaterialButton>(2131361989),
            view.findView<MaterialTextView>(2131362059),
            view.findView<Chip>(R.id.durationChip),
            view.findView<TextInputEditText>(2131362129),
            view.findView<RecyclerView>(2131362207),
            view.findView<MaterialTextView>(2131362208),
            view.findView<MaterialButton>(2131362242),
            view.findView<MaterialTextView>(2131362256),
            view.findView<ImageView>(2131362285),
            view.findView<ImageView>(2131362293),
            view.findView<MaterialButton>(2131362306),
            view.findView<ShapeableImageView>(2131362317),
            view.findView<Group>(2131362318),
            view.findView<MaterialButton>(2131362320)
                .also { view.findView<Chip>(2131362321) },
            view.findView<MaterialCardView>(2131362407),
            view.findView<MaterialTextView>(2131362464)
                .also { view.findView<ChipGroup>(2131362499) },
            view.findView<ConstraintLayout>(2131362574),
            view.findView<Chip>(R.id.ratioChip),
            view.findView<Chip>(R.id.resolutionChip)
                .also {
                    view.findView<HorizontalScrollView>(2131362628)
                    view.findView<Chip>(2131362719)
                },
            view.findView<MaterialButton>(2131362720)
                .also { view.findView<MaterialCardView>(2131362763) },
            view.findView<TextInputLayout>(2131362766),
            view.findView<MaterialButton>(2131362772)
                .also { view.findView<Barrier>(2131362793) },
            view.findView<MaterialCardView>(2131362816),
            view.findView<MaterialTextView>(2131362817)
        )
    }

    private inline fun <reified T> View.findView(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
