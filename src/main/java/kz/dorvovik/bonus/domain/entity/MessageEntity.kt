/*
 * Parcelable localized message whose getTextOrKey returns value, or key when value is null.
 */
package kz.dorvovik.bonus.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MessageEntity(val key: String, val value: String?) : Parcelable {
    fun getTextOrKey() = value ?: key
}
