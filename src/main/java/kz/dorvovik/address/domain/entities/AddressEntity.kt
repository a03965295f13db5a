/*
 * Parcelable wrapper around one LocalizedMessage dictionary item, so it can be put in a Bundle.
 */
package kz.dorvovik.address.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.impl.model.common.LocalizedMessage

@Parcelize
class AddressEntity(
    val item: LocalizedMessage
) : Parcelable
