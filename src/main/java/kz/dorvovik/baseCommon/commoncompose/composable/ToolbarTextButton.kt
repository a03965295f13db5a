/*
 * Draws a clickable text label in 14sp Roboto Medium, colored with colorWhite10, and then a
 * fixed-width Spacer that keeps the label apart from whatever comes next in the enclosing layout.
 */
package kz.dorvovik.baseCommon.commoncompose.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kz.dorvovik.baseCommon.commoncompose.R

@Composable
fun ToolbarTextButton(
    text: String,
    action: () -> Unit,
    spacerWidthRes: Int = R.dimen.space_large
) {
    // The style is rebuilt on every recomposition. The em letter spacing scales with the font
    // size: 0.09em at 14sp gives about 1.26sp between letters.
    val buttonsFont =
        TextStyle(
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(R.font.roboto_medium)),
            letterSpacing = 0.09.em
        )

    Text(
        text = text,
        modifier = Modifier.clickable {
            // The whole text bounds form the tap target, and each click calls action once.
            action()
        },
        color = colorResource(R.color.colorWhite10),
        style = buttonsFont
    )
    // spacerWidthRes must be a dimension resource id. The default is space_large.
    Spacer(modifier = Modifier.width(dimensionResource(id = spacerWidthRes)))
}
