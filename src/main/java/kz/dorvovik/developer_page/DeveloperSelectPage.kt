/*
 * Builds a Compose screen with a static label and two buttons that navigate by deep link to the
 * developer page and to its toggle page. Each deep link string comes from resources and is parsed
 * into a Uri only when its button is tapped. If navController is null, a tap does nothing.
 */
package kz.dorvovik.developer_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import kz.dorvovik.presentation.base.compose.BaseNavigationCompose

class DeveloperSelectPage : BaseNavigationCompose() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Keeps the composition alive until the hosting view tree's lifecycle is destroyed, so it
        // follows the fragment's view rather than window attachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            MaterialTheme {
                Column {
                    Button(onClick = {
                        navController?.navigate(Uri.parse(getString(R.string.deepLink_DEV_PAGE)))
                    }) {
                        Text(getString(R.string.short_name))
                    }
                    Button(onClick = {
                        navController?.navigate(Uri.parse(getString(R.string.deepLink_DEV_PAGE_TOGGLE)))
                    }) {
                        Text(getString(R.string.toggle_info_army))
                    }
                    Text(getString(R.string.army_icon))
                }
                // Runs inside the composable content, so the white background is set again on each
                // composition rather than once when the view is made.
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }
        return view
    }
}
