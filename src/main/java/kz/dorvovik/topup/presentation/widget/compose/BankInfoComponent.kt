/*
 * A composable row that shows a bank icon and a bank name, each read from a StateFlow collected as
 * Compose state, so the row recomposes when either flow emits. If no icon flow is given, or its
 * current bitmap is null, an empty bordered Card of the same size is shown as a placeholder;
 * otherwise the bitmap is drawn. The name is shown only when it is neither null nor empty.
 * bankInfoIcon is a separate composable lambda that draws a fixed drawable with padding.
 */
package kz.dorvovik.topup.presentation.widget.compose

import android.graphics.Bitmap

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import kotlinx.coroutines.flow.StateFlow

import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.topup.presentation.R

@Composable
fun BankInfoComponent(
    bankIcon: StateFlow<Bitmap?>? = null,
    bankName: StateFlow<String?>
) {
    // A null flow gives null here, so bitmap?.value is null and the placeholder branch runs.
    val bitmap = bankIcon?.collectAsState()

    Row(verticalAlignment = Alignment.CenterVertically) {
        // This check and the let below are mutually exclusive: exactly one of the placeholder or
        // the image is drawn.
        if (bitmap?.value == null) {
            // RoundedCornerShape with an Int argument takes a percentage, so each corner radius is
            // 12% of the card's size.
            Card(
                modifier = Modifier.size(dimensionResource(R.dimen.bank_icon_size)),
                shape = RoundedCornerShape(12),
                border = BorderStroke(dimensionResource(R.dimen.stroke_width), colorResource(R.color.stroke)),
                content = {}
            )
        }
        bitmap?.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.bank_icon_size))
            )
        }

        // For a null or "" name no Text is emitted, so the row holds only the icon or the
        // placeholder.
        bankName.collectAsState().value.takeIf { it.isNotNullOrEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_large),
                    top = dimensionResource(R.dimen.spacing_top),
                    end = dimensionResource(R.dimen.spacing_small),
                    bottom = dimensionResource(R.dimen.spacing_small)
                ),
                style = ComposeStyles.text16Regular,
            )
        }
    }
}

/**
 * Stored as a top-level composable lambda value rather than a function, so callers have to invoke
 * it during composition.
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
