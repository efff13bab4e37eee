package com.callevel.videogen.ui.generate.builder

import app.binding.ListBinding
import app.generate.GenerateViewModel
import com.google.android.material.chip.Chip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import promptbuilder.ContainerChipLabel
import promptbuilder.EmptyChipLabel
import promptbuilder.FooterChipLabel
import promptbuilder.HeaderChipLabel
import promptbuilder.HintChipLabel
import promptbuilder.ListChipLabel

@AndroidEntryPoint
class PromptBuilderBottomSheetFragment : BaseBottomSheetFragment() {

    private var _binding: ListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GenerateViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Populate chips
        ContainerChipLabel.entries.forEach {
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
        return Chip(requireContext(), null, 2130968795).apply {
            text = label

            isChecked = viewModel.prompt?.contains(label) == true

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
