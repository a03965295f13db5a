/*
 * Logs Glide load failures and successful loads through Timber at debug level, without changing
 * how Glide handles either outcome.
 */
package kz.dorvovik.presentation.widget

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class GlideRequestListener : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean,
    ): Boolean {
        Timber.d("Glide on load failed ${e?.message}")

        // Returning false leaves the failure to Glide's usual handling, so the target still gets
        // its error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        Timber.d("Glide on resource ready $resource")

        // False lets Glide put the resource on the target as usual.
        return false
    }

}
