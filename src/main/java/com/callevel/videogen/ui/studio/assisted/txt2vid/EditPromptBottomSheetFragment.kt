/*
 * Keeps the view binding in a nullable field that onCreateView fills and onViewCreated then
 * requires. The button is enabled only while the input holds non-blank text. Its click goes to a
 * ViewClickDispatcher built with this fragment.
 */
package com.callevel.videogen.ui.studio.assisted.txt2vid

import app.listener.ViewClickDispatcher
import app.events.ResourceResolver
import app.binding.LayoutButtonBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.assisted.txt2vid.EditPromptBottomSheetFragmentArgs

/**
 * Bottom sheet that lets the user edit a prompt value. The text field starts with the value from
 * the navigation arguments and gets focus with the keyboard shown.
 */
@AndroidEntryPoint
class EditPromptBottomSheetFragment : BottomSheetDialogFragment() {

    val args: EditPromptBottomSheetFragmentArgs by navArgs()

    /**
     * Null until onCreateView runs, and the !! in onViewCreated relies on that order.
     */
    var binding: LayoutButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutButtonBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // The watcher is attached before the setText below, so the initial value already sets the
        // button state. A null or blank initialPrompt leaves the button disabled.
        binding.input.doAfterTextChanged { binding.button.isEnabled = !it.isNullOrBlank() }
        binding.button.setOnClickListener(ViewClickDispatcher(24, this))
        binding.input.setText(args.initialPrompt)
        binding.input.requestFocus()
        ResourceResolver.showKeyboard(binding.input)
    }
}
