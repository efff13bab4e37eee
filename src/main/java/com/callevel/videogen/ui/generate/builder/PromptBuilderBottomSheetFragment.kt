/*
 * Shows a bottom sheet of checkable chips, one group per label enum, that edit the prompt held by
 * the generate screen's view model. onViewCreated fills each group through createChip, and every
 * chip reads the current prompt for its first checked state, then writes back through
 * appendToPrompt or removeFromPrompt when toggled. Because the view model belongs to the generate
 * destination's back-stack entry, edits made here stay visible to that screen after the sheet
 * closes.
 */
package com.callevel.videogen.ui.generate.builder

import app.binding.FragmentPromptBuilderBinding
import app.generate.GenerateViewModel
import com.google.android.material.chip.Chip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import promptbuilder.ContainerChipLabel
import promptbuilder.EmptyChipLabel
import promptbuilder.FooterChipLabel
import promptbuilder.HeaderChipLabel
import promptbuilder.HintChipLabel
import promptbuilder.ListChipLabel

@AndroidEntryPoint
class PromptBuilderBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentPromptBuilderBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView sets _binding, so it is
     * only usable while the view exists.
     */
    private val binding get() = _binding!!

    // The generate screen's view model, kept by its back-stack entry.
    private val viewModel: GenerateViewModel by viewModels(
        { findNavController().getBackStackEntry(R.id.generateFragment) }
    ) { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromptBuilderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Populate chips
        ContainerChipLabel.entries.forEach {
            // All six groups are filled the same way, in the order of their enum's entries, so
            // reordering an enum reorders its chips.
            binding.container.addView(createChip(it.label))
        }

        HeaderChipLabel.entries.forEach {
            binding.header.addView(createChip(it.label))
        }

        FooterChipLabel.entries.forEach {
            binding.footer.addView(createChip(it.label))
        }

        EmptyChipLabel.entries.forEach {
            binding.empty.addView(createChip(it.label))
        }

        ListChipLabel.entries.forEach {
            binding.list.addView(createChip(it.label))
        }

        HintChipLabel.entries.forEach {
            binding.hint.addView(createChip(it.label))
        }
    }

    private fun createChip(label: String): Chip {
        // Raw attribute id of the chip style
        return Chip(requireContext(), null, R.attr.chipStandaloneStyle).apply {
            text = label
            isCheckable = true

            // The first state is a plain substring test on the current prompt, so a label already
            // present anywhere in the text starts checked; a null prompt leaves it unchecked.
            isChecked = viewModel.promptText?.contains(label) == true

            // The listener is attached only after isChecked is set above, so restoring the first
            // state does not append the label again.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.appendToPrompt(label)
                } else {
                    viewModel.removeFromPrompt(label)
                }
            }
        }
    }
}
