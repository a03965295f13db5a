// Stand-in for dev.b3nedikt.restring's resources wrapper, which no registry serves: string
// lookups return the repository's string for the current locale before the app's own.
package dev.b3nedikt.restring.internal

import android.content.res.Resources
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.restring.StringRepository

@Suppress("DEPRECATION")
class RestringResources(
    private val baseResources: Resources,
    private val stringRepository: StringRepository
) : Resources(baseResources.assets, baseResources.displayMetrics, baseResources.configuration) {

    private fun repositoryText(id: Int): CharSequence? {
        val key = try {
            baseResources.getResourceEntryName(id)
        } catch (e: NotFoundException) {
            return null
        }
        return stringRepository.getString(Restring.locale, key)
    }

    /**
     * Only text and string lookups read the repository in this stub, unlike Restring, which also
     * serves quantity strings and string arrays from it.
     */
    override fun getText(id: Int): CharSequence = repositoryText(id) ?: baseResources.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        repositoryText(id) ?: baseResources.getText(id, def)

    override fun getString(id: Int): String = getText(id).toString()

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        String.format(Restring.locale, getString(id), *formatArgs)
}
