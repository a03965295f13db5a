/*
 * Holds nullable text, an icon URL, icon resource ids and an untyped card value.
 */
package kz.dorvovik.topup.presentation.widget

data class VectorData(
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val card: Any?,
    val iconId: Int?,
    val endIconId: Int?
)
