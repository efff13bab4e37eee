/*
 * Inflates the result screen's view binding through FragmentResultBinding.inflate, passing the
 * inflater, optional parent and attach flag straight through.
 */
package app.result

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import com.callevel.videogen.databinding.FragmentResultBinding

object ResultBindingInflater : BindingInflater<FragmentResultBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentResultBinding =
        FragmentResultBinding.inflate(inflater, container, attachToParent)

}
