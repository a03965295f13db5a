/*
 * Checks, on each broadcast or direct call, whether the active network has Wi-Fi or cellular
 * transport, and shows the activity a message saying whether internet access is allowed or denied.
 * The last result is kept to decide whether a message is due.
 */
package kz.dorvovik.presentation.async

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kz.dorvovik.code_word.data.impl.R
import kz.dorvovik.presentation.base.BaseActivity

class NetworkConnectionReceiver(
    private val activity: BaseActivity?
) : BroadcastReceiver() {

    /**
     * Starting at true keeps the first check silent when connected.
     */
    private var wasConnected: Boolean = true

    private val manager by lazy {
        activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun checkConnection() {
        val network: Network? = manager.activeNetwork
        val nc: NetworkCapabilities? = manager.getNetworkCapabilities(network)
        val isConnected: Boolean = when {
            nc == null -> false
            // Any other transport, or no capabilities at all, counts as disconnected.
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
        // Shows a message on each change and on every check while disconnected, so a steady
        // connection stays silent.
        if (wasConnected != isConnected || (!wasConnected && !isConnected)) {
            activity?.run {
                val messageId: String = getString(R.string.access_to_internet_allowed)
                    .takeIf { isConnected }
                    ?: getString(R.string.access_to_internet_denied)
                this.showMessage(messageId, -1)
            }
        }
        wasConnected = isConnected
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        checkConnection()
    }

}
