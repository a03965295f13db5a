/*
 * Hosts a subclass-supplied navigation graph in a fragment container and links it to a bottom bar
 * built from a subclass menu. onCreate must run first, since it sets the lateinit fields that the
 * progress, message and result methods use. Card scan results from onActivityResult are passed to
 * the host's first child fragment.
 */
package kz.dorvovik.presentation.base.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.size
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kz.dorvovik.R
import kz.dorvovik.presentation.base.BaseActivity
import kz.dorvovik.presentation.base.BaseCardScanFragment
import kz.dorvovik.presentation.widget.SimplySnackbar

abstract class BaseNavigationActivity : BaseActivity() {

    lateinit var navController: NavController
    private var navHostFragment: Fragment? = null
    lateinit var bottomNavigation: BottomNavigationView
    private var bottomNavigationContainer: View? = null

    abstract fun getMenuResId(): Int

    abstract fun getNavGraphResId(): Int

    abstract fun getStartDestinationId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_navigation)

        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigationContainer = findViewById(R.id.bottom_navigation_container)

        // The cast throws when fragmentContainer holds no fragment, so the layout must place the
        // host there before setGraph can run.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer).apply {
                navController = this?.findNavController() as NavController
            }

        navController.setGraph(navController.navInflater.inflate(getNavGraphResId()), null)

        bottomNavigation.inflateMenu(getMenuResId())
        bottomNavigation.setupWithNavController(navController)
        // Replaces the listener installed by setupWithNavController; its return value marks the
        // tab as selected only when navigation succeeded.
        bottomNavigation.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // Having any reselect listener keeps reselection from reaching the selection listener
        // above, so the current tab is not navigated to again.
        bottomNavigation.setOnItemReselectedListener {
            // Reselecting the current tab does nothing
        }
    }

    /**
     * Disables every bar item so tabs cannot be switched during progress; hideProgress enables
     * them again.
     */
    final override fun showProgress() {
        bottomNavigationContainer?.isVisible = true
        bottomNavigation.menu.run {
            repeat(times = size) { index ->
                getItem(index).isEnabled = false
            }
        }
    }

    final override fun hideProgress() {
        bottomNavigationContainer?.isGone = true
        bottomNavigation.menu.run {
            repeat(times = size) { index ->
                getItem(index).isEnabled = true
            }
        }
    }

    /**
     * Null or blank messages, for example "  ", fall back to the common error text.
     */
    final override fun showMessage(message: String?, duration: Int) {
        val text = if (message.isNullOrBlank()) getString(R.string.error_common) else message
        SimplySnackbar
            .create(findViewById(R.id.root_view), text, duration)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 is read, and a missing extra or card number ends handling without
        // effect.
        if (requestCode == 999) {
            // Nothing happens when the host's first child fragment is not a BaseCardScanFragment.
            data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)?.let { scanResult ->
                val cardNumber = scanResult.cardNumber ?: return
                (navHostFragment?.childFragmentManager?.fragments?.get(0) as? BaseCardScanFragment)
                    ?.createResultHandler()?.invoke(cardNumber)
            }
        }
    }
}
