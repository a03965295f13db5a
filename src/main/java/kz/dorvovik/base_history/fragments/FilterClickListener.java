/*
 * Routes a click to one of three static handlers on BaseFilterFragment, passing the fragment and
 * the clicked view, with the handler picked by an action code fixed at construction.
 */
package kz.dorvovik.base_history.fragments;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFilterFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 select their own handlers; any other value, such as 2 or -1, falls to the
        // second record filter handler.
        switch (this.action) {
            case 0:
                BaseFilterFragment.onDefaultItemClick(this.fragment, view);
                return;
            case 1:
                BaseFilterFragment.onRecordFilterFirstClick(this.fragment, view);
                return;
            default:
                BaseFilterFragment.onRecordFilterSecondClick(this.fragment, view);
                return;
        }
    }

    public FilterClickListener(BaseFilterFragment baseFilterFragment, int i) {
        this.action = i;
        this.fragment = baseFilterFragment;
    }
}
