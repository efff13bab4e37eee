package app.main.flow

import com.callevel.videogen.ui.main.MainActivity

internal class ActivityProviderLambda(private val activity: MainActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity0 = when (index) {
            0 -> activity.v()
            1 -> activity.D()
            else -> activity.w()
        }
        return activity0
    }
}
