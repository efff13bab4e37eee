/*
 * Describes a navigation to R.id.action_global_legalFragment; each read of arguments builds a new
 * Bundle holding url under "url".
 */
package app.main

import android.os.Bundle
import com.callevel.videogen.R
import androidx.navigation.NavDirections

public data class ActionGlobalLegalFragment(
  public val url: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_legalFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
}
