package studio

import app.binding.FragmentStudioBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import androidx.viewbinding.ViewBindings

class StudioBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudioBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentStudioBinding {
        val view = inflater.inflate(2131558496, container, false)
        if (attach) {
            container!!.addView(view)
        }
        val firstList = ViewBindings.findChildViewById(view, 2131362066) as RecyclerView?
            ?: throw missingView(view, 2131362066)
        ViewBindings.findChildViewById(view, 2131362067) as MaterialTextView?
            ?: throw missingView(view, 2131362067)
        val secondList = ViewBindings.findChildViewById(view, 2131362132) as RecyclerView?
            ?: throw missingView(view, 2131362132)
        ViewBindings.findChildViewById(view, 2131362133) as MaterialTextView?
            ?: throw missingView(view, 2131362133)
        ViewBindings.findChildViewById(view, 2131362211) as MaterialCardView?
            ?: throw missingView(view, 2131362211)
        val thirdList = ViewBindings.findChildViewById(view, 2131362212) as RecyclerView?
            ?: throw missingView(view, 2131362212)
        val indicator = ViewBindings.findChildViewById(view, 2131362312) as ScrollingPagerIndicator?
            ?: throw missingView(view, 2131362312)
        val scrollView = ViewBindings.findChildViewById(view, 2131362628) as NestedScrollView?
            ?: throw missingView(view, 2131362628)
        val fourthList = ViewBindings.findChildViewById(view, 2131362808) as RecyclerView?
            ?: throw missingView(view, 2131362808)
        ViewBindings.findChildViewById(view, 2131362809) as MaterialTextView?
            ?: throw missingView(view, 2131362809)
        return FragmentStudioBinding(
            view as MotionLayout,
            firstList,
            secondList,
            thirdList,
            indicator,
            scrollView,
            fourthList
        )
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudioBinding = StudioBindingInflater()
    }
}
