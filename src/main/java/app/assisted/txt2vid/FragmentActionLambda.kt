/*
 * Opens the edit sheet for the placeholder with the stored index when invoked.
 */
package app.assisted.txt2vid

import com.callevel.videogen.ui.studio.assisted.txt2vid.AssistedTxt2VidGenerateFragment

internal class FragmentActionLambda(
	private val fragment: AssistedTxt2VidGenerateFragment,
	private val index: Int,
) : () -> Unit {

	override fun invoke() {
		fragment.editPlaceholder(index)
	}
}
