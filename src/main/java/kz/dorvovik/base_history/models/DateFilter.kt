/*
 * Names the date-period choices: four preset spans plus OTHER_PERIOD.
 */
package kz.dorvovik.base_history.models

enum class DateFilter {
    CURRENT_MONTH,
    THREE_MONTHS,
    HALF_YEAR,
    YEAR,
    OTHER_PERIOD
}
