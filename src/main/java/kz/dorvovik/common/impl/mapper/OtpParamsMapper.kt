/*
 * Converts a nullable OtpParams model into a non-null OtpParamsEntity.
 */
package kz.dorvovik.common.impl.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.common.impl.model.common.OtpParams

class OtpParamsMapper : Mapper<OtpParams?, OtpParamsEntity> {

    override fun map(origin: OtpParams?): OtpParamsEntity {
        return if (origin != null) {
            // Both values are copied from the model without any checks.
            OtpParamsEntity(
                lifeTime = origin.lifeTime,
                maxFail = origin.maxFail
            )
        } else {
            // A missing model yields the defaults, lifetime 120.0 and maxFail 3.
            OtpParamsEntity.empty()
        }
    }

}
