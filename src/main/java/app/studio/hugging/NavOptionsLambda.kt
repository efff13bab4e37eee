package app.studio.hugging

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Kind 0 makes a popUpTo non-inclusive; any other kind pops up to a fixed destination.
internal class NavOptionsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { (p1 as PopUpToBuilder).inclusive = false }
            else -> (p1 as NavOptionsBuilder).popUpTo(2131362241, popUpToNotInclusive)
        }
    }

    companion object {
        val popUpToNotInclusive = NavOptionsLambda(0)
        val navOptionsPopUp = NavOptionsLambda(1)
    }
}
