/*
 * Domain super power item in which only the description is required.
 */
package kz.dorvovik.bonus.domain.entity

class SuperPowerEntity(
    val header: MessageEntity?,
    val description: MessageEntity,
    val imageUrl: String?
)
