/*
 * Picks the first screen when the app is launched, possibly from a link. With no access token it
 * shows AuthFragment if onboarding is done, or AnimationFragment if not. With a token but no card
 * uid it starts new PIN setup. Otherwise it shows AuthFragment and then an auth-mode PinFragment
 * that carries the link. The link is taken from Firebase Dynamic Links, the "deeplink" extra, or
 * the intent data.
 */
package kz.dorvovik.onboarding.presentation

import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.fragments.AnimationFragment
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.base.BaseActivity
import org.koin.android.ext.android.inject

class AppLinkActivity : BaseActivity() {

    private val userRepository by inject<UserRepository>()
    private val pinRepository by inject<PinRepository>()

    /**
     * Set only in the dynamic-link success listener.
     */
    private var deepLink: String? = null

    override fun onBackPressed() {

        // If any attached fragment is an AuthFragment, the task is finished and removed, and
        // super.onBackPressed still runs afterwards.
        supportFragmentManager.fragments.forEach {

            if (it is AuthFragment) {
                finishAndRemoveTask()
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Looks up a dynamic link in the launch intent; a success stores its URI as a string, and
        // a failure is ignored.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->

                val deepLink = pendingDynamicLinkData?.link
                deepLink?.let {
                    this.deepLink = deepLink.toString()
                }
            }.addOnFailureListener(this) {

            }

        clearScrollAndHideBar()

        // Prefers the stored dynamic link, then the "deeplink" string extra, then the intent's
        // data string; the result may be null.
        val deepLink = if (this.deepLink != null) {
            this.deepLink
        } else {
            val bundle = intent.extras

            bundle?.getString("deeplink") ?: intent.dataString
        }

        if (userRepository.getAccessToken().isEmpty()) {

            // takeIf yields AuthFragment only when onboarding is completed; otherwise null falls
            // through to AnimationFragment.
            replaceFragmentAnimated(
                AuthFragment().takeIf { userRepository.isOnboardingCompleted() }
                    ?: AnimationFragment()
            )
        } else {

            // A blank card uid, whether empty or whitespace, leads to new PIN creation, and no
            // link is passed on.
            if (pinRepository.getCardUid().isBlank()) {

                replaceFragmentAnimated(
                    PinFragment.newInstance(
                        pinMode = "pin_mode_new_pin",
                        deepLink = null
                    )
                )
            } else {

                // AuthFragment goes in first and is then replaced by the auth-mode PinFragment,
                // the only branch that receives the link.
                replaceFragmentAnimated(AuthFragment())
                replaceFragment(
                    PinFragment.newInstance(
                        pinMode = "pin_mode_auth",
                        deepLink = deepLink
                    )
                )
            }
        }
    }
}
