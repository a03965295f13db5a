/*
 * Turns a nullable role string into a RoleEntity by comparing it with the value of NO, PART and
 * FULL.
 */
package kz.dorvovik.code_word.domain.mapper

import kz.dorvovik.code_word.domain.entity.RoleEntity
import kz.dorvovik.common.api.mapper.Mapper

class UserRoleMapper: Mapper<String?, RoleEntity> {
    
    override fun map(origin: String?): RoleEntity {
        return parseRole(origin)
    }

    companion object {
        /**
         * Null, or any string matching none of the three values, falls back to NO.
         */
        fun parseRole(value: String?) = when (value) {
            RoleEntity.NO.value -> RoleEntity.NO
            RoleEntity.PART.value -> RoleEntity.PART
            RoleEntity.FULL.value -> RoleEntity.FULL
            else -> RoleEntity.NO
        }
    }
}
