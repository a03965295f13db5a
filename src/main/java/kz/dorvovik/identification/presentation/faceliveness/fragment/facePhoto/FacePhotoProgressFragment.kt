/*
 * Runs the progress and result screen of face identification. Button listeners are wired first,
 * then additional data is requested from AddressViewModel. When that data arrives, the code either
 * sends the user to the AML flow through NavigationViewModel or starts identification on the
 * activity-scoped shared view model. The shared view state then drives the success or failure UI,
 * the analytics events and the "is_user_identified" back-stack result. The main button acts on
 * whichever shared state is current when it is tapped.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.address.presentation.viewmodels.AddressViewModel
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.ComposeNavigate
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import kz.dorvovik.identification.domain.enums.Role
import kz.dorvovik.identification.presentation.faceliveness.R
import kz.dorvovik.identification.presentation.faceliveness.databinding.FragmentFacePhotoProgressBinding
import kz.dorvovik.identification.presentation.faceliveness.fragment.IdentificationRoleBottomDialog
import kz.dorvovik.identification.presentation.faceliveness.viewmodel.IdentificationViewModel
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.makeInvisible
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.sharedpresentation.IdentificationSharedViewModel
import kz.dorvovik.presentation.sharedpresentation.IdentificationVS
import kz.dorvovik.presentation.utils.JWTUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FacePhotoProgressFragment : BaseNavigationFragment(R.layout.fragment_face_photo_progress) {

	/**
	 * The base class reads this property, so it returns the fragment's identification view model.
	 */
	override val viewModel: BaseViewModel get() = identificationViewModel

	private val identificationViewModel by viewModel<IdentificationViewModel>()

	private val binding: FragmentFacePhotoProgressBinding by viewBinding(CreateMethod.BIND)

	private val sharedViewModel by activityViewModel<IdentificationSharedViewModel>()
	private val addressViewModel by viewModel<AddressViewModel>()
	private val navigationViewModel by viewModel<NavigationViewModel>()
	/**
	 * Stays null until a success state arrives, and is passed as-is to the role dialog from the
	 * back button.
	 */
	private var identificationResponse: IdentificationV2Response? = null
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		hideAppBar()

		binding.btnMain.setSafeOnClickListener {
			// Reads the current shared state once per tap rather than observing it, so a tap while
			// loading or in any other state does nothing.
			when (val state = sharedViewModel.viewStateLiveData.value) {
				is IdentificationVS.IdentificationSuccess -> {
					// The code-word screen opens only when codeWordResult is exactly true and
					// verified is exactly false; a null or true verified falls through to the main
					// deep link.
					if (identificationViewModel.codeWordResult.value == true) {
						if (state.identificationInfoEntity.verified == false) {
							navController?.navigate(
								ActionParser.parseNavigationUri(
									Action(
										"CODE_WORD",
										mapOf(
											"arg_is_identified" to when (state.identificationInfoEntity.idResponse.role){
												// FULL and PART both count as identified for the
												// code-word screen, and any other role value, null
												// included, maps to "false".
												Role.FULL.value -> {"true"}
												Role.PART.value -> {"true"}
												else -> {"false"}
											},
											"arg_page_from" to "page_from_settings"
										)
									)
								)
							)
							// Returning here stops the main deep link below from also being
							// navigated.
							return@setSafeOnClickListener
						}
					}
					// Runs on every tap in the success state, except after the code-word
					// navigation above.
					navController?.navigate(
						getString(R.string.deepLink_MAIN). toUri()
					)
				}

				is BaseViewState.Error -> {
					sendAnalyticsEvent(R.string.antifraud_generic_identification_ended_try_id)
					// Pops up to and including the recognition fragment, so the user lands on the
					// screen before it and can start over.
					navController?.popBackStack(R.id.faceLivenessRecognitionFragment, true)
				}

				else -> {

				}
			}
		}

		binding.btnBack.setSafeOnClickListener {
			IdentificationRoleBottomDialog().apply {
				// Passes the cached response under the key the dialog reads, which is null if no
				// success state has been seen yet.
				arguments = bundleOf("ARG_ID_ROLE_DATA" to identificationResponse)
			}.show(
				childFragmentManager,
				"IdentificationRoleBottomDialog"
			)
		}

		// observeViewModel already ran in super.onViewCreated. Identification is not started here.
		// It waits for the additional-data result collected there.
		addressViewModel.loadAdditionalData()
	}

	override fun observeViewModel() {

		sharedViewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
			when (state) {
				is IdentificationVS.IdentificationSuccess -> {
					// Caches the response for the back-button dialog.
					identificationResponse = state.identificationInfoEntity.idResponse
					binding.progressBar.makeInvisible()
					binding.progressImage.show()
					binding.btnMain.text = getString(R.string.text_continue)
					binding.btnMain.show()
					binding.title.show()
					binding.progressText.show()

					// Title and description text come from the response; a missing field sets the
					// text to null, leaving the view empty.
					identificationResponse?.run{
						binding.title.text = title?.messageOrKey
						binding.progressText.text = description?.messageOrKey
						// The hint button appears only when all three hint fields are present;
						// otherwise it stays hidden.
						if(hintButtonTitle != null && hintTitle != null && hintDescription != null) {
							binding.btnBack.show()
							binding.btnBack.text = hintButtonTitle?.messageOrKey
						} else {
							binding.btnBack.makeInvisible()
						}
					}

					binding.progressImage.setImageResource(R.drawable.ic_result_success)
					sendAnalyticsEvent(R.string.antifraud_generic_identification_ended_success_id)
					sendAnalyticsEvent(R.string.antifraud_identification_success_yandex, AnalyticsType.YANDEX)
					// Reports success to the previous destination under "is_user_identified"; the
					// error branch sends false under the same key.
					setBackStackResult(navController, "is_user_identified")
				}

				is BaseViewState.Error -> {
					// Falls back to the state's own string form when it carries no message.
					binding.progressText.text = state.message ?: state.toString()
					binding.progressBar.makeInvisible()
					binding.btnBack.makeInvisible()
					binding.progressImage.show()
					binding.btnMain.show()
					binding.title.show()
					binding.progressImage.setImageResource(R.drawable.ic_result_fail)
					binding.title.text = getString(R.string.result_failure_title)
					binding.btnMain.text = getString(R.string.try_again)
					setBackStackResult(navController, "is_user_identified", false)
					sendAnalyticsEvent(R.string.antifraud_generic_identification_ended_error_id)
					sendAnalyticsEvent(
						R.string.antifraud_identification_failed_yandex,
						AnalyticsType.YANDEX
					)
				}

				is BaseViewState.Loading -> {
					showLoading()
				}
				else -> {}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED and restarts each time it
			// returns there.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				addressViewModel.state.collect { state ->
					when (state) {
						is AddressState.AdditionalDataSuccess -> {
							val data = state.additionalData
							// Reads the feature flag at the moment data arrives; a null value
							// counts as disabled.
							val isAmlEnabled = addressViewModel.featureLiveData.value == true
							// Incomplete additional data sends the user to the AML flow first
							if (isAmlEnabled && (!data.hasAddress || !data.hasEmployment || !data.hasEmail)) {
								// Posts the event that the navigation observer below turns into a
								// deep-link navigation.
								navigationViewModel.navigationEvents.value =
									ComposeNavigate.NavigateToFragment("aml_app_started")
							} else {
								// Only this path starts identification, and it runs once the
								// additional data is complete or AML is off.
								sharedViewModel.identify()
							}
						}
						is BaseComposeState.Loading -> showLoading()
						is BaseComposeState.Error -> showMessage(state.message)
						else -> Unit
					}
				}
			}
		}

		navigationViewModel.navigation.observe(viewLifecycleOwner) { state ->
			when (state) {
				is ComposeNavigate.NavigateToFragment -> {
					// Combines the event's deeplink, such as "aml_app_started", with this screen's
					// own deep link to build the target URI.
					navController?.navigate(
						NavigationViewModel.buildNavigationUri(
							state.deeplink,
							getString(R.string.deepLink_IDENTIFICATION_FACE_PROGRESS)
						)
					)
				}
				else -> Unit
			}
		}
	}

	override fun showLoading() {
		with(binding) {
			progressBar.show()
			progressImage.makeInvisible()
			btnMain.makeInvisible()
			btnBack.makeInvisible()

			// The token is read again each time loading is shown, so role changes take effect on
			// the next load.
			val token = identificationViewModel.userRepository.getAccessToken()

			// Either role is enough to count the user as already identified.
			val hasIdentifiedRole = JWTUtils.hasRole(token, "r_identified") ||
					JWTUtils.hasRole(token, "r_fully_identified")

			val shouldShowText = !hasIdentifiedRole

			// Users without an identified role see the antifraud loader title and message, while
			// identified users see only the progress bar.
			if (shouldShowText) {
				title.text = getString(R.string.antifraud_loader_title)
				progressText.text = getString(R.string.antifraud_loader_message)

				title.show()
				progressText.show()
			} else {
				title.makeInvisible()
				progressText.makeInvisible()
			}
		}
	}
}
