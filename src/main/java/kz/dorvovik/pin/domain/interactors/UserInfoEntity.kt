/*
 * Holds a user's role together with four flags, any of which may be null.
 */
package kz.dorvovik.pin.domain.interactors

import kz.dorvovik.code_word.domain.entity.RoleEntity

class UserInfoEntity(
    val role: RoleEntity,
    val firstFlag: Boolean?,
    val secondFlag: Boolean?,
    val thirdFlag: Boolean?,
    val fourthFlag: Boolean?
) {

    companion object
}
