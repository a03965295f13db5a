/*
 * Holds the app's whole colour set as one immutable value, plus computed role properties that each
 * return a single palette entry, so a screen asks for a role and the palette decides the colour.
 * The roles are getters, not stored fields, so they always follow the instance they are read on.
 * Several roles share one entry, so changing that entry recolours every role mapped to it.
 * @Immutable lets Compose treat an instance as unchanging after construction, so composables that
 * receive the same instance can skip recomposition.
 */
package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app palette that SimplyTheme.currentColors provides; simplyLightColors holds the values.
 */
@Immutable
data class LocalColors(
    val black: Color,
    val black100: Color,
    val black200: Color,
    val black300: Color,
    val black400: Color,
    val primary0: Color,
    val primary100: Color,
    val primary200: Color,
    val primary300: Color,
    val primary400: Color,
    val primary500: Color,
    val primary600: Color,
    val primary700: Color,
    val primary800: Color,
    val yellow100: Color,
    val white: Color,
    val white100: Color,
    val blue300: Color,
    val blue400: Color,
    val blue500: Color,
    val green300: Color,
    val green500: Color,
    val aqua500: Color,
    val red300: Color,
    val red500: Color,
    val grey100: Color,
    val grey200: Color,
    val grey300: Color,
    val blackFalse: Color,
    val white3000: Color,
    val orangeFalse: Color,
    val green800: Color,
    val black900: Color,
    val aquaFalse: Color,
    val blackOpacity600: Color,
    val blackOpacity0: Color,
    val yellow700: Color,
    val yellow800: Color,
    val orange100: Color,
    val orange200: Color,
    val orange300: Color,
    val yellow200: Color,
    val yellow300: Color,
    val yellow400: Color,
    val yellow500: Color,
    val yellow600: Color,
    val textGreen: Color,
    val blackLow: Color,
    val blackOOpacity0: Color,
    val blackOOpacity200: Color,
    val red800: Color,
    val red200: Color,
    val err300: Color,
    val err800: Color,
    val disable500: Color,
    val primary1000: Color,
    val primary900: Color,
    val primaryFalse: Color,
    val blackOOpacity900: Color,
    val error: Color,
    val black1000: Color,
    val grey300_40: Color,
    val black200_40: Color,
    val grey400: Color,
    val green: Color,
    val green700: Color,
    val overlineMediumColor: Color,
    val textMediumColor: Color
) {
    // Role names the screens use, each read from the palette entry whose value fits the role (the
    // palette names don't tell the colour: black is the yellow, red500 the white), so that texts stay
    // readable on the backgrounds they are drawn on.
    val background: Color get() = red500
    // The second-level surfaces all read primary100: secondaryBackground, backgroundSecondary,
    // sheetHeaderBackground, avatarBackground, buttonSecondary, tabRowBackground and
    // tabUnselected.
    val secondaryBackground: Color get() = primary100
    // backgroundPrimary, listBackground, cardBackground, surface, topBar and sheetBackground
    // return red500, like background, so the large surfaces change together; tabTitle,
    // snackbarContent, switchUncheckedThumb and tabSelected read the same entry.
    val backgroundPrimary: Color get() = red500
    val backgroundSecondary: Color get() = primary100
    val listBackground: Color get() = red500
    val cardBackground: Color get() = red500
    val surface: Color get() = red500
    val topBar: Color get() = red500
    val sheetBackground: Color get() = red500
    val sheetHeaderBackground: Color get() = primary100
    // Main text reads aquaFalse: textPrimary, text, textColor, headerTextColor, cursorColor,
    // contentColor, buttonText and the onButton roles.
    val textPrimary: Color get() = aquaFalse
    val text: Color get() = aquaFalse
    val textColor: Color get() = aquaFalse
    val headerTextColor: Color get() = aquaFalse
    val tabTitle: Color get() = red500
    // There are two text levels below the main one: blackOpacity600 for secondary labels, and
    // blackOpacity0 for tertiary text, hints and canceledStatus.
    val textSecondary: Color get() = blackOpacity600
    val sectionTitleText: Color get() = blackOpacity600
    val payersCountText: Color get() = blackOpacity600
    val textTertiary: Color get() = blackOpacity0
    val dateHeaderText: Color get() = blackOpacity0
    val hint: Color get() = blackOpacity0
    val hintColor: Color get() = blackOpacity0
    // textInactive and disabledContentColor share yellow700, and disabledBackgroundColor shares
    // grey300 with border and progressBackground, so the disabled look follows these two entries.
    val textInactive: Color get() = yellow700
    // A single entry, orange200, serves primary, every accent name, textAccent and pendingStatus.
    val primary: Color get() = orange200
    val accent: Color get() = orange200
    val accentColor: Color get() = orange200
    val primaryAccent: Color get() = orange200
    val textAccent: Color get() = orange200
    val link: Color get() = grey400
    val success: Color get() = white3000
    val textSuccess: Color get() = white3000
    // Error text and the rejected status share primary400, while both success roles use white3000.
    val textError: Color get() = primary400
    val rejectedStatus: Color get() = primary400
    val canceledStatus: Color get() = blackOpacity0
    val pendingStatus: Color get() = orange200
    val border: Color get() = grey300
    val avatarBorder: Color get() = grey300
    val avatarBackground: Color get() = primary100
    val progressBackground: Color get() = grey300
    val indicatorColor: Color get() = black400
    val handlebar: Color get() = black400
    val cursorColor: Color get() = aquaFalse
    // black fills selected and active controls: selection, button backgrounds, switchChecked,
    // controlChecked, radioSelected and tabIndicator, while the text on those buttons reads
    // aquaFalse.
    val selectionColor: Color get() = black
    val snackbarContent: Color get() = red500
    val backgroundColor: Color get() = black
    val contentColor: Color get() = aquaFalse
    val disabledBackgroundColor: Color get() = grey300
    val disabledContentColor: Color get() = yellow700
    val buttonBackground: Color get() = black
    val buttonText: Color get() = aquaFalse
    val buttonPrimary: Color get() = black
    val onButtonPrimary: Color get() = aquaFalse
    val buttonSecondary: Color get() = primary100
    val onButtonSecondary: Color get() = aquaFalse
    val switchChecked: Color get() = black
    val switchUncheckedThumb: Color get() = red500
    val switchUncheckedTrack: Color get() = primary500
    val controlChecked: Color get() = black
    // Unchecked controls each take their own entry: primary500 for the switch track,
    // blackOOpacity0 for controls and black200_40 for radios.
    val controlUnchecked: Color get() = blackOOpacity0
    val radioSelected: Color get() = black
    val radioUnselected: Color get() = black200_40
    val tabRowBackground: Color get() = primary100
    val tabIndicator: Color get() = black
    val tabSelected: Color get() = red500
    val tabUnselected: Color get() = primary100
}
