/*
 * Connects the camera permission dialog layout to code. inflate creates the card tree from
 * widget_camera_permission_dialog, bind checks six children, and the constructor stores the card,
 * two texts and two buttons for the caller to fill and wire. Binding fails as a whole on the first
 * missing child, so an object returned by bind has all five fields non-null.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.identification.presentation.document.R;

/**
 * Binding for a card-rooted dialog. It keeps the title and message text views and the allow and
 * not-allow buttons, while two plain TextViews are required but not kept.
 */
public final class WidgetCameraPermissionDialogBinding implements ViewBinding {
    /**
     * The fields are public final, so callers set text and click listeners on these views
     * directly; the binding itself attaches no behaviour.
     */
    public final MaterialButton allowButton;
    public final MaterialTextView messageText;
    public final MaterialButton notAllowButton;
    public final MaterialCardView rootView;
    public final MaterialTextView titleText;

    /**
     * Parameters go card, title, message, allow, not-allow. The two MaterialTextView and the two
     * MaterialButton arguments share types, so mixing up their order compiles without complaint.
     */
    public WidgetCameraPermissionDialogBinding(MaterialCardView materialCardView, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialButton allowButton, MaterialButton notAllowButton) {
        this.rootView = materialCardView;
        this.titleText = materialTextView;
        this.messageText = materialTextView2;
        this.allowButton = allowButton;
        this.notAllowButton = notAllowButton;
    }

    @NonNull
    public static WidgetCameraPermissionDialogBinding bind(@NonNull View view) {
        // i tracks the current lookup so the exception names the first missing view. The order is
        // title, the two unkept TextViews, message, then the allow and not-allow buttons.
        int i = R.id.material_text_view_3;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.material_text_view_3);
        if (materialTextView != null) {
            // cancel_button is resolved as a plain TextView and dropped, so the layout still needs
            // it even though the binding's buttons come from other ids.
            i = R.id.cancel_button;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.cancel_button)) != null) {
                i = R.id.title_first;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.title_first)) != null) {
                    i = R.id.material_text_view2;
                    // The message field is taken from material_text_view2 while the title came
                    // from material_text_view_3, and these ids decide which text each field points
                    // to.
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.material_text_view2);
                    if (materialTextView2 != null) {
                        i = R.id.allowButton;
                        MaterialButton allowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.allowButton);
                        if (allowButton != null) {
                            i = R.id.notAllowButton;
                            MaterialButton notAllowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.notAllowButton);
                            if (notAllowButton != null) {
                                // The cast requires the passed view to be a MaterialCardView; a
                                // different root throws ClassCastException rather than the
                                // NullPointerException.
                                return new WidgetCameraPermissionDialogBinding((MaterialCardView) view, materialTextView,
                                        materialTextView2, allowButton, notAllowButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message, and it
        // throws Resources.NotFoundException itself if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WidgetCameraPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Works like calling inflate with no parent and z false: the card comes back detached,
        // with no layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetCameraPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false and then added to viewGroup only when z
        // is true, and z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.widget_camera_permission_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
