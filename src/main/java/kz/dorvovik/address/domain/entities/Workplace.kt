/*
 * Domain form of employment details, mirroring WorkplaceDto field for field.
 */
package kz.dorvovik.address.domain.entities

class Workplace(
    val workplace: String,
    val position: String,
    val isUnemployed: Boolean,
    val isPublicOfficial: Boolean
)
