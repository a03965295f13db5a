/*
 * Inflates the OTP entry layout and binds it, keeping only the root LinearLayout. bind still
 * requires six child views: an app bar, a PIN entry field, two text views, a title and a toolbar.
 * It throws with the resource name of the first one it cannot find, so the layout is checked even
 * though none of those children are exposed. Callers that need them must look them up from getRoot
 * themselves.
 */
package kz.dorvovik.issue.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.utils.PinEntryEditText;
import kz.galritro.verilive.sdk.R;

public final class FragmentIssueCardOtpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds only the root, so this binding gives no typed access to the PIN field or the text
     * views.
     */
    public FragmentIssueCardOtpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueCardOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueCardOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_issue_card_otp, parent, false);
        // Attaching is done manually after inflation, which requires parent to be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueCardOtpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.edit_text;
            // The edit_text ID must resolve to a PinEntryEditText, since this assignment casts the
            // lookup result and another widget type throws ClassCastException.
            PinEntryEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.tv_description;
            MaterialTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.text_view10;
            MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.compose_view;
            // In this layout the compose_view ID is looked up as a MaterialToolbar, so that ID
            // must belong to a toolbar here.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentIssueCardOtpBinding((LinearLayout) rootView);
        }
        // Resolves the ID that caused the break into its resource name, so the exception says
        // which of the six required views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
