package kz.dorvovik.base_history.fragments;

import android.view.View;

/**
 * Click listener with no effect; setting it still makes the view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads the fragment's stability flag; the click does nothing else.
        int i = BaseFilterFragment.$stable;
    }
}
