// Stand-in for dev.b3nedikt.restring's context wrapper, which no registry serves: a context whose
// resources read strings from the repository first.
package dev.b3nedikt.restring.internal

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import dev.b3nedikt.restring.StringRepository

class RestringContextWrapper private constructor(
    base: Context,
    stringRepository: StringRepository
) : ContextWrapper(base) {

    private val restringResources = RestringResources(base.resources, stringRepository)

    override fun getResources(): Resources = restringResources

    companion object {
        fun wrap(context: Context, stringRepository: StringRepository): ContextWrapper =
            RestringContextWrapper(context, stringRepository)
    }
}
