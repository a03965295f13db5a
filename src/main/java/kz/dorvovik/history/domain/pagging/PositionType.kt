/*
 * Marks a history paging item as a day header.
 */
package kz.dorvovik.history.domain.pagging

enum class PositionType {
    HEADER,
    NORMAL
}
