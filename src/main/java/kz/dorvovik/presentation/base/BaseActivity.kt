/*
 * Base for the app's activities: it inflates one shared container layout (toolbar, app bar,
 * content container and fragment container) and gives subclasses helpers to swap fragments in that
 * container, toggle it and show snackbars. On creation it registers a receiver that restarts the
 * app's launcher task on a logout broadcast. Each resume requests a Play Integrity token and only
 * logs the outcome. The delegate override wraps the base context so Restring's string repository
 * supplies the strings when one is set.
 */
package kz.dorvovik.presentation.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.restring.internal.RestringContextWrapper
import dev.b3nedikt.restring.internal.RestringResources
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.async.NetworkStateListener
import kz.dorvovik.presentation.databinding.ActivityContainerBinding
import timber.log.Timber

private const val CLOUD_PROJECT = "000000000000"

abstract class BaseActivity : AppCompatActivity(), NetworkStateListener {

    /**
     * Inflated by the delegate on first access; onCreate attaches its root before any helper
     * touches these views.
     */
    val binding by viewBinding<ActivityContainerBinding>(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow goes through onBackPressed, so it pops entries that
        // replaceFragment put on the back stack.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The action is a plain string, so the sender's broadcast must use exactly the same text
        // for the receiver to fire.
        val filter = IntentFilter().apply { addAction("ACTION_LOGOUT") }
        // Relaunches the app from its launcher entry point when the app itself broadcasts a
        // logout; the receiver is not exported, so other apps can't send it.
        ContextCompat.registerReceiver(this, object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val packageName = this@BaseActivity.packageName
                val pm = packageManager
                val launch = pm.getLaunchIntentForPackage(packageName)
                // NEW_TASK together with CLEAR_TASK discards the current task, so the relaunched
                // entry activity starts with an empty back stack.
                launch?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                try {
                    startActivity(launch)
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                }
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onResume() {
        super.onResume()
        // Appending the current time in milliseconds makes the nonce differ on every resume; it is
        // then Base64-encoded URL-safe and without line breaks.
        val nonce = "${System.currentTimeMillis()}+$CLOUD_PROJECT"
            .toByteArray()
        val integrityManager = IntegrityManagerFactory.create(applicationContext)
        val integrityTokenRequest =
            IntegrityTokenRequest.builder().setCloudProjectNumber(CLOUD_PROJECT.toLong())
                .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP)).build()

        // The request is asynchronous and both outcomes are only logged, so nothing on screen
        // waits for or depends on it.
        integrityManager.requestIntegrityToken(integrityTokenRequest)
            .addOnSuccessListener {
                Timber.tag("integrityTokenResponse").d(it.toString())
            }.addOnFailureListener {
                val errorCode = it.message
                Timber.e("errorCode=%s", errorCode)
            }
    }

    /**
     * Toggles the fragment container itself, so any fragment inside it appears and disappears
     * along with it.
     */
    open fun showProgress() {
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    open fun hideProgress() {
        binding.fragmentContainer.visibility = View.GONE
    }

    /**
     * Records the swap on the back stack, so back restores the fragment that was replaced.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Unlike replaceFragment, no back stack entry is added, so back does not bring the previous
     * fragment back; the four animations are enter, exit, popEnter and popExit.
     */
    fun replaceFragmentAnimated(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.carousel_next_in,
            R.anim.carousel_next_out,
            R.anim.carousel_next_out,
            R.anim.carousel_next_in,
        )
        transaction.replace(R.id.fragmentContainer, fragment, null)
        transaction.commit()
    }

    /**
     * Assumes contentContainer is a direct child of a CoordinatorLayout, otherwise the cast
     * throws; clearing the behavior stops the content from scrolling together with the now hidden
     * app bar.
     */
    fun clearScrollAndHideBar() {
        (binding.contentContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        binding.appBar.visibility = View.GONE
    }

    open fun showMessage(message: String?, duration: Int) {
        // A null or blank message falls back to the generic unknown-error string.
        val initMessage = if (message.isNullOrBlank()) { getString(R.string.unknown_error) } else message
        try {
            Snackbar
                .make(binding.root, initMessage, duration)
                .show()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Built once, on the first getDelegate call; super.getDelegate() supplies the default
     * AppCompat delegate that the wrapper forwards to.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            baseDelegate = super.getDelegate(),
            baseContext = this,
            wrapContext = { baseContext ->
                return@ViewPumpAppCompatDelegate if (Restring.stringRepository != null &&
                    baseContext.resources !is RestringResources
                ) {
                    RestringContextWrapper.wrap(baseContext, Restring.stringRepository!!)
                } else {
                    baseContext
                }
            }
        )
    }

    /**
     * AppCompatActivity gets its delegate through this method, so every delegate call in its
     * lifecycle goes through the wrapper.
     */
    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }
}
