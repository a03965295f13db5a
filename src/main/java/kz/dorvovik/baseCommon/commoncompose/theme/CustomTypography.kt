package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class CustomTypography(
    val H1Medium: TextStyle,
    val H2Regular: TextStyle,
    val H2Medium: TextStyle,
    val H3Medium: TextStyle,
    val H4Medium: TextStyle,
    val BodyRegular1: TextStyle,
    val BodyRegular2: TextStyle,
    val BodyMedium1: TextStyle,
    val BodyMedium2: TextStyle,
    val Title3 : TextStyle,
    val TitleSemibold3: TextStyle,
    val SubtitleRegular1: TextStyle,
    val SubtitleRegular2: TextStyle,
    val SubtitleMedium1: TextStyle,
    val SubtitleMedium2: TextStyle,
    val CaptionRegular: TextStyle,
    val CaptionMedium: TextStyle,
    val ButtonMedium: TextStyle,
    val OverlineMedium: TextStyle,
    val UiTextBoldS: TextStyle,
    val UiTextBoldXS: TextStyle,
    val RegularSubheadline:TextStyle,
    val RegularFootnote: TextStyle,
    val SanFranciscoProText: TextStyle,
    val FredokaOne: TextStyle,
    val SubheadlineSemibold: TextStyle
)
