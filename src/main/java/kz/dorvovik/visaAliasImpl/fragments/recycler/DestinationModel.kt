/*
 * Carries one destination's display text and the action run when it is tapped.
 */
package kz.dorvovik.visaAliasImpl.fragments.recycler

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

data class DestinationModel(
    val text: String,
    val onClick: () -> Unit
) : DisplayItem()
