/*
 * Describes one input field of a merchant form: texts, an image, a priority, its kind under both
 * key and type, attributes, input masks read from the JSON key mask, and validation rules.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * With a default for every parameter, Kotlin also emits a no-argument constructor that Gson can
 * build this object through.
 */
class MerchantField(
    @SerializedName("id")
    val id: BigDecimal? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: LocalizedMessage? = null,
    @SerializedName("description")
    val description: LocalizedMessage? = null,
    @SerializedName("key")
    val key: FieldType? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("type")
    val type: FieldType? = null,
    @SerializedName("attributes")
    val attributes: MerchantFieldAttributes? = null,
    @SerializedName("mask")
    val masks: List<MerchantFieldMask>? = null,
    @SerializedName("validations")
    val validations: List<MerchantFieldValidation>? = null
)
