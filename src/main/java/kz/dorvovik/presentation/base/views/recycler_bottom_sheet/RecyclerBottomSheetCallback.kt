/*
 * Declares no members, so implementing it requires nothing.
 */
package kz.dorvovik.presentation.base.views.recycler_bottom_sheet

interface RecyclerBottomSheetCallback {

}
