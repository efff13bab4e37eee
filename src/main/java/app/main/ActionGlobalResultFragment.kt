/*
 * Navigation to R.id.action_global_resultFragment; each read of arguments builds a new Bundle with
 * videoId as a string and isExplore as a boolean, keyed by their own names.
 */
package app.main

import android.os.Bundle
import com.callevel.videogen.R
import androidx.navigation.NavDirections

public data class ActionGlobalResultFragment(
  public val videoId: String,
  public val isExplore: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_resultFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("videoId", this.videoId)
      result.putBoolean("isExplore", this.isExplore)
      return result
    }
}
