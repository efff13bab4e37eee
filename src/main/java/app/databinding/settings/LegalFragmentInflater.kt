/*
 * Builds the legal screen's view binding: inflates its layout, attaches it if asked, then finds
 * the required web view and wraps both in FragmentLegalBinding. Callers use the shared INFLATER
 * instance and invoke it like a function.
 */
package app.databinding.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevel.videogen.R
import app.binding.FragmentLegalBinding
import binding.BindingInflater

class LegalFragmentInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : BindingInflater<FragmentLegalBinding> {

    companion object  {
        @JvmField
        val INFLATER: LegalFragmentInflater = LegalFragmentInflater(
            3,
            FragmentLegalBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/callevel/videogen/databinding/FragmentLegalBinding;",
            0
        )
    }

    override operator fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?,
                                 attachToParent: Boolean): FragmentLegalBinding {
        // The layout is inflated unattached so it can be added by hand below; passing
        // attachToParent with a null container fails at the non-null assertion.
        val root = layoutInflater.inflate(R.layout.fragment_legal, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        val webView: WebView? = root.findViewById(R.id.webView)
        // A layout without the web view fails at once, with the missing ID's resource name in the
        // message.
        if (webView == null) {
            val missingId: String = root.resources.getResourceName(R.id.webView)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        return FragmentLegalBinding(root as ConstraintLayout, webView)
    }
}
