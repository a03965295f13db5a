package kz.dorvovik.address.presentation.compose.widget

import kz.dorvovik.address.R

/**
 * Перечисление полей адреса
 *
 * @param text id значения: a string resource id rather than text, so resolve it with
 * stringResource before display.
 */
enum class AddressEnum(val text: Int) {
    /** Страна */
    Country(text = R.string.address_country),
    /** Город */
    City(text = R.string.address_city),
    /** Регион */
    Region(text = R.string.address_region),
    /** Улица */
    Street(text = R.string.address_street),
    /** Почтовый индекс */
    PostIndex(text = R.string.address_post_index);
}
