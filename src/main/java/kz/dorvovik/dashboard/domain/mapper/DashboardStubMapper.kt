/*
 * Converts a DashboardStub into a DashboardStubEntity, copying type and ttl and delegating content
 * to ContentMapper.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboardStub
import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity

class DashboardStubMapper(
    val contentMapper: ContentMapper
) : Mapper<DashboardStub, DashboardStubEntity> {

    /**
     * Null content passes through ContentMapper as null entity content.
     */
    override fun map(origin: DashboardStub): DashboardStubEntity {
        return DashboardStubEntity(
            origin.type,
            origin.ttl,
            contentMapper.map(origin.content)
        )
    }
}
