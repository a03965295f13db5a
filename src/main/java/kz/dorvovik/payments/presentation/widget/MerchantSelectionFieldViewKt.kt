/*
 * Builds selection items from a merchant field's attribute values, using keyValue.key as the key
 * and the nested typeValue.keyValue.key as the displayed label.
 */
@file:JvmName("MerchantSelectionFieldViewKt")

package kz.dorvovik.payments.presentation.widget

import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldEntity
import kz.dorvovik.payments.presentation.widget.MerchantSelectionFieldView.MerchantSelectionModel

/**
 * Creates a list of [MerchantSelectionModel] from the [MerchantFieldEntity].
 */
fun toSelectionModels(field: MerchantFieldEntity): ArrayList<MerchantSelectionModel> {
    val result: ArrayList<MerchantSelectionModel> = ArrayList()

    field.attributes?.values?.values?.forEach { value ->
        val key = value.keyValue?.key
        val label = value.keyValue?.typeValue?.keyValue?.key
        // Entries missing either part are skipped, and a null anywhere in the attributes chain
        // yields an empty list.
        if (key != null && label != null) {
            result.add(MerchantSelectionModel(key, label))
        }
    }

    return result
}
