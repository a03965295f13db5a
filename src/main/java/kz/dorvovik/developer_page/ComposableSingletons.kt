/*
 * Both values are lambdas that each render one fixed uppercase label with Text, for use as
 * row-scoped button content.
 */
package kz.dorvovik.developer_page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Button contents of the developer select page
val developerViewsLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "DEVELOPER VIEWS"
    )
}

val developerToggleLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "DEVELOPER TOGGLE"
    )
}
