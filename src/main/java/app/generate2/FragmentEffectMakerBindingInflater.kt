package app.generate2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.callevel.toggleicon.rounded.SoundOnOff
import com.callevel.videogen.databinding.FragmentEffectMakerBinding
import androidx.viewbinding.ViewBindings

object FragmentEffectMakerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEffectMakerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentEffectMakerBinding {
        val rootView = inflater.inflate(2131558476, parent, false)
        if (attachToRoot) {
            parent!!.addView(rootView)
        }
        val viewById = ViewBindings.findChildViewById(rootView, 2131361957) as ImageView?
        if (viewById != null) {
            val viewById2 = ViewBindings.findChildViewById(rootView, 2131362059) as MaterialTextView?
            if (viewById2 != null) {
                val viewById3 = ViewBindings.findChildViewById(rootView, 2131362087) as MaterialTextView?
                if (viewById3 != null) {
                    val viewById4 = ViewBindings.findChildViewById(rootView, 2131362242) as MaterialButton?
                    if (viewById4 != null) {
                        val viewById5 = ViewBindings.findChildViewById(rootView, 2131362256) as MaterialTextView?
                        if (viewById5 != null) {
                            val viewById6 = ViewBindings.findChildViewById(rootView, 2131362301) as ImageView?
                            if (viewById6 != null) {
                                val viewById7 = ViewBindings.findChildViewById(rootView, 2131362303) as MaterialCardView?
                                if (viewById7 != null) {
                                    val viewById8 = ViewBindings.findChildViewById(rootView, 2131362307) as MaterialButton?
                                    if (viewById8 != null) {
                                        val viewById9 = ViewBindings.findChildViewById(rootView, 2131362542) as MaterialCardView?
                                        if (viewById9 != null) {
                                            val viewById10 = ViewBindings.findChildViewById(rootView, 2131362543) as PlayerView?
                                            if (viewById10 != null) {
                                                val viewById11 = ViewBindings.findChildViewById(rootView, 2131362692) as SoundOnOff?
                                                if (viewById11 != null) {
                                                    return FragmentEffectMakerBinding(rootView as ConstraintLayout, viewById, viewById2, viewById4, viewById5, viewById6, viewById7, viewById8, viewById10, viewById11)
                                                }
                                                val resourceName = rootView.resources.getResourceName(2131362692);
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                            val resourceName2 = rootView.resources.getResourceName(2131362543);
                                                throw NullPointerException("Missing required view with ID: " + resourceName2)
                                        }
                                        val resourceName3 = rootView.resources.getResourceName(2131362542);
                                            throw NullPointerException("Missing required view with ID: " + resourceName3)
                                    }
                                    val resourceName4 = rootView.resources.getResourceName(2131362307);
                                        throw NullPointerException("Missing required view with ID: " + resourceName4)
                                }
                                val resourceName5 = rootView.resources.getResourceName(2131362303);
                                    throw NullPointerException("Missing required view with ID: " + resourceName5)
                            }
                            val resourceName6 = rootView.resources.getResourceName(2131362301);
                                throw NullPointerException("Missing required view with ID: " + resourceName6)
                        }
                        val resourceName7 = rootView.resources.getResourceName(2131362256);
                            throw NullPointerException("Missing required view with ID: " + resourceName7)
                    }
                    val resourceName8 = rootView.resources.getResourceName(2131362242);
                        throw NullPointerException("Missing required view with ID: " + resourceName8)
                }
                val resourceName9 = rootView.resources.getResourceName(2131362087);
                    throw NullPointerException("Missing required view with ID: " + resourceName9)
            }
            val resourceName10 = rootView.resources.getResourceName(2131362059);
            throw NullPointerException("Missing required view with ID: " + resourceName10)
        }
        val resourceName11 = rootView.resources.getResourceName(2131361957);
            throw NullPointerException("Missing required view with ID: " + resourceName11)
    }
}
