/*
 * Builds a typed holder for the scan-document start screen. inflate parses the layout into a
 * LinearLayout tree, bind looks up each required child by id, and the constructor stores the
 * button, radio group and Compose host for callers. Nine children must exist, and six of them are
 * only checked and not kept. The first missing one stops binding with a NullPointerException that
 * names its resource.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

/**
 * bind passes only views it has already null-checked, so a binding returned from bind has all four
 * fields set.
 */
public final class FragmentInitScanDocumentBinding implements ViewBinding {
    public final MaterialButton button;
    public final ComposeView composeView;
    public final RadioGroup radioGroup;
    public final LinearLayout rootView;

    public FragmentInitScanDocumentBinding(LinearLayout rootView, MaterialButton button, RadioGroup radioGroup,
            ComposeView composeView) {
        this.rootView = rootView;
        this.button = button;
        this.radioGroup = radioGroup;
        this.composeView = composeView;
    }

    @NonNull
    public static FragmentInitScanDocumentBinding bind(@NonNull View view) {
        // Before each lookup, i takes the id about to be searched, so the exception after the
        // nested checks names that exact id. The order is text_view, radio_group, rb_id_card,
        // image, compose_view_2, rb_passport, rb_residence, view_31, title.
        int i = R.id.text_view;
        // The button field is read from the text_view id, so that id is also the first one
        // reported when it is absent.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.text_view);
        if (button != null) {
            i = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group);
            if (radioGroup != null) {
                i = R.id.rb_id_card;
                // The result is only null-checked and then dropped, so a layout without this radio
                // button still fails to bind even though no field holds it.
                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_id_card)) != null) {
                    i = R.id.image;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.image)) != null) {
                        i = R.id.compose_view_2;
                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view_2);
                        if (composeView != null) {
                            i = R.id.rb_passport;
                            if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_passport)) != null) {
                                i = R.id.rb_residence;
                                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_residence)) != null) {
                                    i = R.id.view_31;
                                    if (((ScrollView) ViewBindings.findChildViewById(view, R.id.view_31)) != null) {
                                        i = R.id.title;
                                        if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                            // The cast expects the view passed to bind to be a
                                            // LinearLayout itself; any other root type throws
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            return new FragmentInitScanDocumentBinding((LinearLayout) view, button,
                                                    radioGroup, composeView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentInitScanDocumentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Works like inflating with no parent, so the root gets no layout parameters from a
        // container and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentInitScanDocumentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. The addView below
        // attaches the root only when z is true, and z true with a null viewGroup fails on that
        // call.
        View inflate = layoutInflater.inflate(R.layout.fragment_init_scan_document, viewGroup, false);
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
