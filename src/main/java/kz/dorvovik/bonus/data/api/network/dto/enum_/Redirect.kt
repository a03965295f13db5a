/*
 * Lists the redirect targets a personal bonus can carry; IDENTIFICATION is the only one.
 */
package kz.dorvovik.bonus.data.api.network.dto.enum_

enum class Redirect {
    IDENTIFICATION
}
