/*
 * Parcelable pairing of an identification response with a nullable verified flag, passed between
 * Android components together.
 */
package kz.dorvovik.identification.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response

@Parcelize
class IdentificationInfoEntity(
    val idResponse: IdentificationV2Response,
    val verified: Boolean?
) : Parcelable
