/*
 * The base holder for display rows, which resolves dependencies from the global Koin context and
 * can collapse or restore its row.
 */
package kz.dorvovik.presentation.base.adapter.displayAdapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

abstract class DisplayViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer, KoinComponent {

    final override fun getKoin(): Koin = GlobalContext.get()

    abstract fun bind(item: Any, position: Int)

    /**
     * Captured at construction from the inflated view. showView restores these after hideView
     * replaces them with a 0 by 0 size.
     */
    private val tmpParams = itemView.layoutParams

    fun hideView() {
        Timber.d("not support ")
        itemView.visibility = View.GONE
        itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    fun showView() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = tmpParams
    }
}
