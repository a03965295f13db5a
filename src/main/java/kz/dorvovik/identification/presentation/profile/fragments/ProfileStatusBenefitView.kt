/*
 * A FrameLayout that inflates item_profile_status_benefit into itself at construction and exposes
 * that layout's title_text view as titleText for callers to fill.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import kz.dorvovik.identification.presentation.profile.R

internal class ProfileStatusBenefitView(context: Context) : FrameLayout(context, null, 0) {

    val titleText: MaterialTextView

    init {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the cast holds.
        val root = inflate(context, R.layout.item_profile_status_benefit, this) as FrameLayout
        titleText = root.findViewById(R.id.title_text)
    }
}
