/*
 * Lets the user confirm log-in with a password and shares the activity's AuthViewModelV2 with the
 * other auth screens. Once the view exists, the keyboard opens after a delay. The confirm button
 * is enabled only for passwords longer than four characters, and a tap sends the text to the view
 * model. Results come back on the state stream: a successful request records the phone number as
 * analytics user id and moves on to MFA confirmation, a confirmed one opens the new-PIN screen,
 * and a failure shows the message. Any other state goes to the base handler.
 */
package kz.dorvovik.auth.presentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kz.dorvovik.auth.presentation.R
import kz.dorvovik.auth.presentation.databinding.FragmentPassBinding
import kz.dorvovik.auth.presentation.viewmodel.AuthViewModelV2
import kz.dorvovik.auth.presentation.viewmodel.state.AuthV2State
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.base.BaseFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.utils.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PasswordFragment : BaseFragment(R.layout.fragment_pass) {

    override val viewModel: AuthViewModelV2 by activityViewModel()

    private val binding: FragmentPassBinding by viewBinding(CreateMethod.BIND)

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }
    
    override fun observeViewModel() {
        // The base observers are set up first, and this screen then adds its own handling on the
        // same stream.
        super.observeViewModel()
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is AuthV2State.AuthRequestSuccess -> {
                    firebaseAnalytics.setUserId(viewModel.phoneNumberLiveData.value)
                    sendAnalyticsEvent(R.string.analytic_code_success)
                    // The state is cleared before confirmMFA runs, so this success is not acted on
                    // a second time when the view is recreated.
                    viewModel.viewState.value = null
                    viewModel.confirmMFA()
                    hideLoading()
                }
                is AuthV2State.AuthConfirmSuccess -> {
                    hideLoading()
                    // Reset so the replayed success does not add the PIN screen again when the
                    // view is recreated.
                    viewModel.viewState.value = null
                    addFragment(PinFragment.newInstance("pin_mode_new_pin", null))
                }
                is AuthV2State.AuthConfirmFail -> {
                    // Unlike the other branches, this one leaves the state set.
                    hideLoading()
                    showMessage(it.message)
                }
                else -> {
                    observeBaseViewState(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's back arrow does the same as the system back action.
            requireActivity().onBackPressed()
        }

        with(binding.rtedPassword) {
            // The keyboard is shown for the password field after a delay rather than at once.
            KeyboardUtils.showKeyboardDelayed(this.context, this, 300)
            getTextField().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {}
                override fun onTextChanged(password: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // A null text leaves the button as it was.
                    password?.let {
                        // For example, "abcd" (4 characters) keeps the button off, while "abcde"
                        // (5 characters) turns it on.
                        val condition = password.toString().length > 4
                        with(binding.confirmButton) {
                            isEnabled = condition
                            isClickable = condition
                        }
                    }
                }
            })
        }

        binding.confirmButton.setSafeOnClickListener {
            // Whatever the field holds is sent, because the length rule lives only in the button's
            // enabled state.
            viewModel.authConfirmPassword(binding.rtedPassword.getText())
        }
    }

    companion object {

    }
}
