/*
 * Declares HtmlParser with an empty companion object and no members.
 */
package kz.dorvovik.presentation.utils

class HtmlParser {
    companion object {
    }
}
