/*
 * Shows a bottom-sheet dialog listing three languages and passes taps to the caller's
 * clickListener through LanguagesAdapter. The listener must be assigned before setupDialog runs,
 * because that is the only place the list and content view are built.
 */
package kz.dorvovik.settings.presentation.language

import android.app.Dialog

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.feature_locale.Language
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.settings.presentation.databinding.DialogLanguageBinding

class LanguageDialogFragment : BaseBottomSheetDialogFragment() {
private val binding: DialogLanguageBinding by viewBinding(CreateMethod.INFLATE)
var clickListener: OnListItemClickListener<Language>? = null

override fun setupDialog(dialog: Dialog, style: Int) {
    with(binding) {
        // If clickListener is null, neither the adapter nor the dialog's content view is set, so
        // the sheet shows no list.
        clickListener
            ?.let { clickListener ->
                languageList.adapter = LanguagesAdapter(
                    itemClickListener = clickListener,
                    items = listOf(Language.RU, Language.KZ, Language.EN),
                )
                dialog.setContentView(binding.root)
            }
    }
}
}
