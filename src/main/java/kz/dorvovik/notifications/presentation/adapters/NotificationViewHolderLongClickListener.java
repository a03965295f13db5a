package kz.dorvovik.notifications.presentation.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Long-press listener that returns whatever the adapter's contentClick returns; Android reads that boolean
 * as whether the long press was consumed.
 */
public final class NotificationViewHolderLongClickListener implements View.OnLongClickListener {
    public final NotificationsAdapter.NotificationViewHolder viewHolder;
    public final NotificationsAdapter adapter;

    public NotificationViewHolderLongClickListener(NotificationsAdapter.NotificationViewHolder notificationViewHolder, NotificationsAdapter notificationsAdapter) {
        this.adapter = notificationsAdapter;
        this.viewHolder = notificationViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return this.adapter.getContentClick().invoke((ConstraintLayout) view);
    }
}
