package kz.galritro.veridoc.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import kz.galritro.veridoc.sdk.model.Language

object ResourcesUtils {

    /**
     * A large or extra-large screen counts as a tablet.
     */
    @JvmStatic
    fun isTablet(resources: Resources): Boolean =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * The string in the given language; DEFAULT takes the context's own.
     */
    @JvmStatic
    fun getLocalizedString(language: Language, resId: Int, context: Context): String {
        val locale = language.locale ?: return context.getString(resId)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(locale))
        return context.createConfigurationContext(configuration).getString(resId)
    }
}
