/*
 * Draws a card with a title, a subtitle and a horizontal bar whose fill is the share of the limit
 * still remaining. When the limit is zero or the remainder equals an unscaled zero, the bar falls
 * back to the inverse of a caller-supplied progress.
 */
package kz.dorvovik.bonus.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.bonus.presentation.R

@Composable
internal fun BonusLimit(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    progress: Float,
    limit: BigDecimal,
    current: BigDecimal,
    remains: BigDecimal
) {
    // The card takes the caller's modifier for sizing and placement, while the inner column fills
    // the card width with default padding.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_medium)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.padding_default)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = ComposeStyles.text16Medium()
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_extra_small)))

            // The subtitle uses an inline 14sp style with the regular grotesk font instead of a
            // shared ComposeStyles entry.
            Text(
                text = subtitle,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily(Font(R.font.labo_grostesk_regular)),
                    letterSpacing = 0.01.em,
                )
            )

            // The gap above the bar reuses the medium corner dimension as its height.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.corner_medium)))

            // Otherwise the fill is remains over limit at 16 significant digits, so remains 250 of
            // limit 1000 gives 0.25. A repeating quotient such as 1 over 3 is rounded rather than
            // throwing.
            val progressValue = when {
                // A zero limit of any scale, or remains equal to a zero of scale 0 (`==` compares
                // scale), shows the inverse of the caller's progress: progress 0.3 fills 0.7.
                limit.signum() == 0 -> 1 - progress
                // A remainder written with a scale, such as 0.00, fails this check and reaches the
                // division, which yields an empty bar rather than the inverse progress.
                remains == BigDecimal.ZERO -> 1 - progress
                else -> remains.divide(limit, MathContext.DECIMAL64).toFloat()
            }

            LinearProgressIndicator(
                progress = progressValue,
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.padding_extra_small))
                    .fillMaxWidth(),
                color = colorResource(id = R.color.orange_blue_A541_0091_FF),
                backgroundColor = colorResource(R.color.grey_EFEF)
            )
        }
    }
}
