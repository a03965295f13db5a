/*
 * Callbacks that referral rows invoke for taps on codes, actions, info and extra rows.
 */
package kz.dorvovik.referral.presentation.viewHolders

import kz.dorvovik.common.impl.model.common.Action

interface HeaderListener {
    fun onShareCode(code: String)
    fun onCopyCode(code: String)
    fun onActionClick(action: Action)
    fun onInfoClick()
    fun onExtraClick()
    fun onTextClick(code: String)
}
