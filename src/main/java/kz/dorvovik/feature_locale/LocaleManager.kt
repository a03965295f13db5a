/*
 * Maps the stored language code to a Language and re-applies translated texts to an activity's
 * views whenever the repository's localization flow emits. getCurrentLocaleAndRewordUI collects
 * that flow on the IO dispatcher and switches to Main for each emission. rewordActivity then walks
 * the view tree breadth-first from the content frame and hands each tagged view's text map to its
 * Reword transformer.
 */
package kz.dorvovik.feature_locale

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ContentFrameLayout
import dev.b3nedikt.reword.Reword
import dev.b3nedikt.reword.ViewTransformerManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dorvovik.common.impl.sharing.LocaleRepository
import timber.log.Timber

class LocaleManager(val localeRepository: LocaleRepository) {

    fun getCurrentLanguage(): Language {
        // Any code other than kk or ru falls back to English.
        return localeRepository.getLanguage().let { lang ->
            if (lang == Language.KZ.code) Language.KZ
            else if (lang == Language.RU.code) Language.RU
            else Language.EN
        }
    }

    /**
     * The stored language code as a Locale.
     */
    val locale: Locale
        get() = Locale(localeRepository.getLanguage())

    fun getCurrentLocaleAndRewordUI(scope: CoroutineScope, activity: Activity?) {
        scope.launch(Dispatchers.IO) {
            try {
                // collect suspends while the flow keeps emitting, so this coroutine lives until
                // scope is cancelled or the flow completes; any exception, cancellation included,
                // is only logged.
                localeRepository.currentLocalization.collect {
                    if (activity != null) {
                        withContext(Dispatchers.Main) {
                            rewordActivity(activity)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        fun rewordActivity(activity: Activity) {
            val contentFrameLayout: ContentFrameLayout =
                activity.window.decorView.findViewById(android.R.id.content)
            val viewTransformerManager = Reword.viewTransformerManager.value
            val views: MutableList<View> = ArrayList()
            val queue: MutableList<View> = mutableListOf(contentFrameLayout)

            while (queue.isNotEmpty()) {
                // removeAt(0) makes the list a FIFO queue, so parents are visited before children,
                // level by level.
                val view = queue.removeAt(0)
                (view.getTag(R.id.translatable_view_tag_id) as? Map<Int, String>?)?.let { textMap ->
                    viewTransformerManager.getTransformerFor(view)?.transform(view, textMap)
                }
                views.add(view)

                if (view is ViewGroup) {
                    for (index in 0 until view.childCount) {
                        queue.add(view.getChildAt(index))
                    }
                }
            }
        }
    }
}
