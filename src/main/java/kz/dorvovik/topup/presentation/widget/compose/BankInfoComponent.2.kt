package kz.dorvovik.topup.presentation.widget.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import kz.dorvovik.topup.R

/**
 * A composable lambda kept as a value so it can be passed as a slot; the icon is decorative, with
 * no content description.
 */
val bankInfoIcon = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_amex),
        contentDescription = null,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.icon_big),
                vertical = dimensionResource(id = R.dimen.lay_big)
            )
    )
}
