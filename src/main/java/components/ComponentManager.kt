package components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.main.RetainedComponent
import com.callevel.videogen.ui.base.BaseActivity

// The component a fragment that is not a BaseFragment injects itself from: its activity's retained
// component, which builds the app's view models.
class ComponentManager(private val fragment: Fragment) {

    fun generatedComponent(): RetainedComponent =
        (findActivity(fragment.requireContext()) as BaseActivity).retainedComponent

    companion object {
        @JvmStatic
        fun findActivity(context: Context): Context {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext
            }
            return current
        }
    }
}
