/*
 * Stores the address edit header as a composable lambda in a top-level val. It shows a string
 * resource, coloured and styled from the current SimplyTheme, centred in a Box.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.dorvovik.address.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

val addressEditContent: @Composable () -> Unit = {

    Box(contentAlignment = Alignment.Center) {

        // The 16 dp start padding is inside the Box, so the centring applies to the padded text.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = R.string.id_header_address_edit),
            color = SimplyTheme.currentColors.headerTextColor,
            style = SimplyTheme.currentTypography.headerStyle
        )
    }
}
