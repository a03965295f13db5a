/*
 * Keeps two top-level composable lambdas for the address select screen: a title taken from a
 * string resource, and a filled search icon.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.address

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.dorvovik.address.R

val addressSelectTitleContent: @Composable () -> Unit = {

    Text(text = stringResource(id = R.string.id_title_address_select))
}

/**
 * Accessibility services announce this literal description for the icon.
 */
val searchIconContent: @Composable () -> Unit = {

    Icon(imageVector = Icons.Filled.Search, contentDescription = "Search")
}
