/*
 * Parcelable holder of five nullable text strings, ordered from firstText to fifthText.
 */
package kz.dorvovik.identification.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TelcoAction(
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?,
    val fourthText: String?,
    val fifthText: String?
) : Parcelable
