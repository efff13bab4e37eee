package app.result

import android.os.Bundle
import com.callevel.videogen.ui.result.ResultFragment

/**
 * Supplies ResultFragment's arguments, failing when none were set.
 */
internal class ArgumentProvider(
    private val fragment: ResultFragment,
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}

/**
 * Supplies ResultFragment itself.
 */
internal class FragmentProvider(
    private val fragment: ResultFragment,
) : () -> ResultFragment {
    override fun invoke(): ResultFragment = fragment
}
