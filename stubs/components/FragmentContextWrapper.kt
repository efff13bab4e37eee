// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper: the context a fragment hands
// out, whose layout inflater is bound to this wrapper.
package components

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class FragmentContextWrapper private constructor(
    base: Context,
    val fragment: Fragment,
    private val baseInflater: LayoutInflater?,
) : ContextWrapper(base) {

    constructor(base: Context?, fragment: Fragment) : this(requireNotNull(base), fragment, null)

    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment, inflater)

    private val inflater: LayoutInflater by lazy {
        (baseInflater ?: LayoutInflater.from(baseContext)).cloneInContext(this)
    }

    override fun getSystemService(name: String): Any? =
        if (name == LAYOUT_INFLATER_SERVICE) inflater else baseContext.getSystemService(name)
}
