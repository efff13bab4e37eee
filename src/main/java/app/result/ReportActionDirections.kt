/*
 * Navigation action from the result screen to the report bottom sheet, carrying the video id as
 * its only argument.
 */
package app.result

import android.os.Bundle
import androidx.navigation.NavDirections
import com.callevel.videogen.R

data class ActionResultFragmentToReportBottomSheetFragment(
    val videoId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_resultFragment_to_reportBottomSheetFragment

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("videoId", videoId)
            }
}
