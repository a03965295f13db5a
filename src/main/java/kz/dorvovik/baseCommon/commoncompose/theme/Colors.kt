/*
 * Holds one fixed light palette and shares it with composables through a static composition local.
 * That palette is also the local's default, so reads resolve to it even where no provider is set.
 */
package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Being static, replacing the provided palette recomposes all content under the provider instead
 * of tracking each reader, which suits a value that rarely changes. SimplyTheme.currentColors
 * reads it.
 */
internal val localSimplyLightColors = staticCompositionLocalOf { simplyLightColors }

/**
 * Each Color takes a 32-bit ARGB literal, 0xAARRGGBB. 0xCCFFFFFF is white at alpha 204 of 255,
 * about 80%; 0xB3FFFFFF is about 70%; and grey100's 0x00FFFFFF is fully transparent. Many slots
 * share one value, such as 0xFFFF5A43 in primary400, green300, orange100 and red800, so editing
 * one slot changes no other.
 */
internal val simplyLightColors = LocalColors(
    black = Color(0xFFFFD400),
    black100 = Color(0xFF000000),
    black200 = Color(0xFF13152D),
    black300 = Color(0xFF13152D),
    black400 = Color(0xFFD4D7DF),
    primary0 = Color(0xFFE8E8E8),
    primary100 = Color(0xFFF5F5F5),
    primary200 = Color(0xFFF8F8F8),
    primary300 = Color(0xFFC7C7C7),
    primary400 = Color(0xFFFF5A43),
    primary500 = Color(0xFFBEC2CA),
    primary600 = Color(0xCCFFFFFF),
    primary700 = Color(0xB3FFFFFF),
    primary800 = Color(0xFF13152D),
    yellow100 = Color(0xFF6E707A),
    white = Color(0xFF8F929D),
    white100 = Color(0xFFBEC2CA),
    blue300 = Color(0xFFD4D7DF),
    blue400 = Color(0xFFE4E7ED),
    blue500 = Color(0xFFF0F1F7),
    green300 = Color(0xFFFF5A43),
    green500 = Color(0xFF84BE41),
    aqua500 = Color(0xFFE2E1E8),
    red300 = Color(0xFF2E83C5),
    red500 = Color(0xFFFFFFFF),
    grey100 = Color(0x00FFFFFF),
    grey200 = Color(0xFF333333),
    grey300 = Color(0xFFE8E8EB),
    blackFalse = Color(0xFF666666),
    white3000 = Color(0xFF278B4F),
    orangeFalse = Color(0xFFFFD400),
    green800 = Color(0xFFFFDD33),
    black900 = Color(0xFF231F20),
    aquaFalse = Color(0xFF10083F),
    blackOpacity600 = Color(0xFF504D64),
    blackOpacity0 = Color(0xFF858295),
    yellow700 = Color(0xFFA8A6B3),
    yellow800 = Color(0xFFFFFFFF),
    orange100 = Color(0xFFFF5A43),
    orange200 = Color(0xFF0C4DCE),
    orange300 = Color(0xFF61CA45),
    yellow200 = Color(0xFF4A11AE),
    yellow300 = Color(0xFFFFFFFF),
    yellow400 = Color(0xFFF8F8F8),
    yellow500 = Color(0xFFE7EEFB),
    yellow600 = Color(0xFFF1F1F4),
    textGreen = Color(0xFFF1F1F4),
    blackLow = Color(0xFFE8E8EB),
    blackOOpacity0 = Color(0xFFA8A6B3),
    blackOOpacity200 = Color(0xFF2E83C5),
    red800 = Color(0xFFFF5A43),
    red200 = Color(0xFFFFD400),
    err300 = Color(0xFFFFE14D),
    err800 = Color(0xFFFFD400),
    disable500 = Color(0xFFFAC400),
    primary1000 = Color(0xFFFDE499),
    primary900 = Color(0xFFE8E8EB),
    primaryFalse = Color(0xFFD3D3DB),
    blackOOpacity900 = Color(0xFFC2C1C9),
    error = Color(0xFFF3F3F4),
    black1000 = Color(0xFF0D1C2E),
    grey300_40 = Color(0xFF10083F),
    black200_40 = Color(0xFFA8A6B3),
    grey400 = Color(0xFF0C4DCE),
    green = Color(0xFF818C99),
    green700 = Color(0xFF1F1F1F),
    overlineMediumColor = Color(0xFFE8F7E3),
    textMediumColor = Color(0xFFFDCFC8),
)
