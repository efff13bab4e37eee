/*
 * Describes a navigation to R.id.action_global_progressFragment; each read of arguments builds a
 * new Bundle with videoId stored under the key "videoId".
 */
package app.main

import android.os.Bundle
import com.callevel.videogen.R
import androidx.navigation.NavDirections

public data class ActionGlobalProgressFragment(
  public val videoId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_progressFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("videoId", this.videoId)
      return result
    }
}
