/*
 * Inflates the assisted text-to-video layout and builds its view binding by hand. Each required
 * view is looked up by id. A missing view stops inflation with an exception naming the resource,
 * so a layout that drops one of these views fails as soon as it is inflated.
 */
package app.assisted.txt2vid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import com.callevel.videogen.databinding.FragmentTxt2vidGenerateBinding

object Txt2VidBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTxt2vidGenerateBinding {
	override fun invoke(
		inflater: LayoutInflater,
		root: ViewGroup?,
		attachToRoot: Boolean,
	): FragmentTxt2vidGenerateBinding {
		// Always inflated unattached so root only supplies layout params; attaching is done below
		// when requested.
		val rootView = inflater.inflate(R.layout.fragment_assisted_txt2vid_generate, root, false)

		if (attachToRoot) {
			// Requires a non-null root when attachToRoot is true.
			root!!.addView(rootView)
		}

		val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appBarLayout)
			?: rootView.missingId(R.id.appBarLayout)
		val creditButton = rootView.findViewById<MaterialButton>(R.id.creditButton)
			?: rootView.missingId(R.id.creditButton)
		val seeGuideButton = rootView.findViewById<MaterialButton>(R.id.seeGuideButton)
			?: rootView.missingId(R.id.seeGuideButton)
		val generateButton = rootView.findViewById<MaterialButton>(R.id.generateButton)
			?: rootView.missingId(R.id.generateButton)
		val previewButton = rootView.findViewById<MaterialButton>(R.id.previewButton)
			?: rootView.missingId(R.id.previewButton)
		val randomizeButton = rootView.findViewById<MaterialButton>(R.id.randomizeButton)
			?: rootView.missingId(R.id.randomizeButton)
		val titleText = rootView.findViewById<MaterialTextView>(R.id.titleText)
			?: rootView.missingId(R.id.titleText)
		// The card is only required to be present; the binding does not keep it.
		rootView.findViewById<MaterialCardView>(R.id.toolResultCard)
			?: rootView.missingId(R.id.toolResultCard)
		val toolbar = rootView.findViewById<MaterialToolbar>(R.id.toolbar) ?: rootView.missingId(R.id.toolbar)

		// The layout's root view must be a ConstraintLayout for this cast to succeed.
		return FragmentTxt2vidGenerateBinding(
			rootView as ConstraintLayout,
			appBarLayout,
			creditButton,
			seeGuideButton,
			generateButton,
			previewButton,
			randomizeButton,
			titleText,
			toolbar,
		)
	}

	/**
	 * Returns Nothing so it can follow the elvis operator and keep each lookup non-null; the
	 * message uses the full resource name in package:id/name form.
	 */
	private fun View.missingId(@IdRes id: Int): Nothing {
		val res = resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $res")
	}
}
