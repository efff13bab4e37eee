package app.studio.hugging

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.callevel.videogen.R

// Kind 0 makes a popUpTo non-inclusive; any other kind pops up to a fixed destination.
internal class NavOptionsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { (p1 as PopUpToBuilder).inclusive = false }
            else -> (p1 as NavOptionsBuilder).popUpTo(R.id.fragment_showcase, popUpToNotInclusive)
        }
    }

    companion object {
        val popUpToNotInclusive = NavOptionsLambda(0)
        val navOptionsPopUp = NavOptionsLambda(1)
    }
}
