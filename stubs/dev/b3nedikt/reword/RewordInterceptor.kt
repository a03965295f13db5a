// Stand-in for dev.b3nedikt.reword's inflation interceptor, which no registry serves: records on
// each inflated view which string resources its text attributes came from, so Reword can set
// them again.
package dev.b3nedikt.reword

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import kz.dorvovik.R

object RewordInterceptor : Interceptor {

    private val textAttributes = setOf(android.R.attr.text, android.R.attr.hint)

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view ?: return result
        val attrs = result.attrs ?: return result
        val resources = view.resources
        val recorded = HashMap<Int, String>()
        for (index in 0 until attrs.attributeCount) {
            val attr = attrs.getAttributeNameResource(index)
            if (attr !in textAttributes) continue
            val id = attrs.getAttributeResourceValue(index, 0)
            if (id == 0) continue
            val isString = try {
                resources.getResourceTypeName(id) == "string"
            } catch (e: android.content.res.Resources.NotFoundException) {
                false
            }
            if (isString) recorded[attr] = resources.getResourceEntryName(id)
        }
        if (recorded.isNotEmpty()) {
            view.setTag(R.id.translatable_view_tag_id, recorded)
        }
        return result
    }
}
