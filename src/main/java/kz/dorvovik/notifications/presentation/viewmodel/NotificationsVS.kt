/*
 * Notification screen state hierarchy with one state that carries no data.
 */
package kz.dorvovik.notifications.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

sealed class NotificationsVS : BaseViewState() {
    class Notifications : NotificationsVS()
}
