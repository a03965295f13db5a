/*
 * Runs the action carried by a dashboard snackbar state when the snackbar is clicked.
 */
package kz.dorvovik.dashboard.presentation.fragments;

import android.view.View;

import kz.dorvovik.dashboard.presentation.viewmodel.state.DashboardVS;
import kz.dorvovik.presentation.platform.BaseViewState;

public final class DashboardSnackbarClickListener implements View.OnClickListener {
    public final BaseViewState state;

    public DashboardSnackbarClickListener(BaseViewState state) {
        this.state = state;
    }

    /**
     * The cast assumes the stored state is a DashboardShowSnackbar; any other state throws
     * ClassCastException on click.
     */
    @Override
    public final void onClick(View view) {
        ((DashboardVS.DashboardShowSnackbar) state).getAction().invoke();
    }
}
