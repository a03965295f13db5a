/*
 * Builds bottom bars whose content is an inflated custom view, either with a single message and a
 * caller-chosen duration or with an optional icon, a title and a description shown for five
 * seconds. Both factories find a container above the given view, inflate the content against it,
 * and hand it to the bar as both content and animation callback.
 */
package kz.dorvovik.presentation.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import kz.dorvovik.presentation.extensions.findParentContainer
import kz.galritro.verilive.sdk.R

class SimplySnackbar(
    parent: ViewGroup,
    view: SimplySnackbarView,
) : BaseTransientBottomBar<SimplySnackbar>(parent.context, parent, view, view) {

    init {
        // The bar's own wrapper is made transparent with no padding so only the custom content's
        // background and spacing show.
        this.view.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )

            setPadding(0, 0, 0, 0)
        }
    }

    companion object {
        fun create(view: View, text: String, duration: Int): SimplySnackbar {
            val parent = view.findParentContainer()
            // Throws IllegalArgumentException when no container is found above the view.
            requireNotNull(parent) {
                "No suitable parent found from the given view. Please provide a " +
                        "valid view."
            }

            // Inflating against the parent without attaching gives the content that parent's
            // layout params; the cast requires the layout root to be a SimplySnackbarView.
            val customView = LayoutInflater.from(view.context).inflate(
                R.layout.layout_custom_snackbar,
                parent,
                false
            ) as SimplySnackbarView

            customView.apply {
                findViewById<MaterialTextView>(R.id.message).text = text
            }

            val snackbar = SimplySnackbar(parent, customView)
            snackbar.duration = duration

            return snackbar
        }

        fun createTitled(
            view: View,
            iconResId: Int?,
            title: String?,
            message: String?,
        ): SimplySnackbar {
            val parent = view.findParentContainer()
            requireNotNull(parent) {
                "No suitable parent found from the given view. Please provide a " +
                        "valid view."
            }

            val layoutInflater: LayoutInflater = LayoutInflater.from(view.context)
            val customView: SimplySnackbarViewTitled =
                layoutInflater.inflate(
                    R.layout.layout_custom_snackbar_titled,
                    parent,
                    false
                ) as SimplySnackbarViewTitled

            // Without an icon the icon view keeps the visibility set in the layout.
            iconResId?.let {
                customView.findViewById<IconView>(R.id.icon)
                    .apply {
                        loadIconFromResource(it, false)
                        visibility = View.VISIBLE
                    }
            }

            customView.findViewById<MaterialTextView>(R.id.title).text = title
            customView.findViewById<MaterialTextView>(R.id.description).text = message
            return SimplySnackbar(parent, customView).apply {
                // A positive duration is taken in milliseconds, so the titled bar stays for five
                // seconds.
                duration = 5000
            }
        }
    }
}
