/*
 * Shows one recognized document field as a row, with a localized title chosen by FieldType and a
 * value that is passed through, looked up from a code or reformatted as a date. When
 * MRZ_OPTIONAL_DATA lacks a usable IIN, the row swaps its text for an editable field and reports
 * input through the item's onIinRequired, first with null and then after each edit. The attached
 * TextWatcher is the only state kept between binds, and each bind detaches it first.
 */
package kz.dorvovik.identification.presentation.document.adapters

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.identification.domain.models.FieldType
import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.identification.presentation.document.databinding.ItemScanDocumentResultBinding
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ScanResultViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemScanDocumentResultBinding.bind(containerView)

    /**
     * Listener added by the last bind for manual IIN input, kept so the next bind can detach it;
     * null when that item needed no input.
     */
    private var iinWatcher: TextWatcher? = null

    override fun bind(item: Any, position: Int) {
        if (item is ScanResult) {
            val result = item
            val documentFieldEntity = result.documentFieldEntity
            // Every bind starts from the text-only layout because the holder can be bound again to
            // another item; only the MRZ_OPTIONAL_DATA fallback turns the input back on.
            binding.valueView.visibility = View.VISIBLE
            binding.inputField.visibility = View.GONE
            // Detaching the old watcher stops typing in this row from reaching an earlier item's
            // onIinRequired.
            iinWatcher?.let { binding.inputField.removeTextChangedListener(it) }
            iinWatcher = null
            val resources = itemView.resources
            // MRZ variants share the label of their plain field, and MRZ_OPTIONAL_DATA is labeled
            // as IIN; ISSUER_AND_DATE is the one type that falls through to a blank title.
            binding.titleView.text = when (documentFieldEntity.type) {
                FieldType.FIRST_NAME, FieldType.MRZ_FIRST_NAME -> resources.getString(R.string.common_first_name)
                FieldType.MIDDLE_NAME, FieldType.MRZ_MIDDLE_NAME -> resources.getString(R.string.common_middle_name)
                FieldType.LAST_NAME, FieldType.MRZ_LAST_NAME -> resources.getString(R.string.common_last_name)
                FieldType.FULL_NAME -> resources.getString(R.string.ident_common_full_name)
                FieldType.BIRTH_DATE, FieldType.MRZ_BIRTH_DATE -> resources.getString(R.string.common_birthday)
                FieldType.IIN -> resources.getString(R.string.common_iin)
                FieldType.MRZ_OPTIONAL_DATA -> resources.getString(R.string.common_iin)
                FieldType.ISSUE_DATE -> resources.getString(R.string.common_date_issue)
                FieldType.DOCUMENT_TYPE -> resources.getString(R.string.ident_type_of_document)
                FieldType.DOCUMENT_NUMBER,
                FieldType.MRZ_DOCUMENT_NUMBER -> resources.getString(R.string.ident_document_number)
                FieldType.ISSUER -> resources.getString(R.string.ident_issued_by)
                else -> ""
            }
            // Names pass through unchanged and dates are reparsed into a day, month-name and year
            // pattern; unlisted types such as DOCUMENT_NUMBER, IIN and ISSUER show their raw
            // value.
            binding.valueView.text = when (documentFieldEntity.type) {
                FieldType.FIRST_NAME,
                FieldType.MRZ_FIRST_NAME,
                FieldType.MIDDLE_NAME,
                FieldType.MRZ_MIDDLE_NAME,
                FieldType.LAST_NAME,
                FieldType.MRZ_LAST_NAME,
                FieldType.FULL_NAME -> documentFieldEntity.value

                FieldType.DOCUMENT_TYPE -> {
                    // Listed codes map to a document-kind string, and any other code yields null,
                    // so the value view shows no text.
                    when (documentFieldEntity.value) {
                        "1" -> itemView.context.getString(R.string.identifying_id_document_bottom_type_kz_id)
                        "29",
                        "30",
                        "31",
                        "41",
                        "43",
                        "44" -> itemView.context.getString(R.string.identifying_id_document_bottom_type_kz_passport)

                        "33" -> itemView.context.getString(R.string.identifying_id_document_bottom_type_foreign_passport)
                        else -> null
                    }
                }

                // The value must follow ddMMyyyy; for example, 05031990 reads as day 05, month 03,
                // year 1990 before it is formatted as dd MMMM yyyy.
                FieldType.BIRTH_DATE -> {
                    val parsedDate = DateUtils.parseDate(
                        documentFieldEntity.value, "ddMMyyyy"
                    )
                    DateUtils.formatDateWithPattern(parsedDate, "dd MMMM yyyy")
                }

                FieldType.ISSUE_DATE ->
                    DateUtils.formatDateWithPattern(
                        DateUtils.parseDate(
                            documentFieldEntity.value,
                            "ddMMyyyy"
                        ), "dd MMMM yyyy"
                    )

                // MRZ dates carry six digits in yyMMdd order, so 900305 reads as year 90, month
                // 03, day 05.
                FieldType.MRZ_BIRTH_DATE -> {
                    val parsedDate = DateUtils.parseDate(
                        documentFieldEntity.value, "yyMMdd"
                    )
                    DateUtils.formatDateWithPattern(parsedDate, "dd MMMM yyyy")
                }


                FieldType.MRZ_OPTIONAL_DATA -> {
                    // A usable IIN is exactly 12 digits; otherwise the user has to type it in
                    if (TextUtils.isDigitsOnly(documentFieldEntity.value) && documentFieldEntity.value.length == 12) {
                        documentFieldEntity.value
                    } else {
                        binding.inputField.hint = itemView.resources.getString(R.string.common_iin)
                        binding.inputField.visibility = View.VISIBLE
                        // Reports null at once so the caller knows no IIN is available before
                        // anything is typed, and this happens again on every bind of such a row.
                        result.onIinRequired(null)
                        // Only afterTextChanged acts, sending the field's whole current text to
                        // onIinRequired after each edit.
                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                result.onIinRequired(s.toString())
                            }
                        }
                        iinWatcher = watcher
                        binding.inputField.addTextChangedListener(watcher)
                        // The value text is hidden and set to null, which leaves the input field
                        // as the row's only visible value.
                        binding.valueView.visibility = View.GONE
                        null
                    }
                }

                else -> documentFieldEntity.value
            }
        }
    }

    /**
     * Equality includes the callback, which lambdas compare by identity, so two items with the
     * same field but different callbacks are not equal.
     */
    data class ScanResult(
        val documentFieldEntity: DocumentFieldEntity,
        val onIinRequired: (iin: String?) -> Unit
    ) :
        DisplayItem()
}
