/*
 * Shows a card alias screen that offers setup when no alias exists, or else the linked card
 * number, user name and phone with a default switch and a delete action. Arguments supply the card
 * uid, number, name and flags. onCreate asks the view model for data by uid, and onViewCreated
 * first draws the screen from the arguments. Each attach result then picks the visible section and
 * rebinds the main page, tracked through cardExists. Button, switch and dialog actions show
 * loading and call the view model; error events are shown as messages.
 */
package kz.dorvovik.visaAliasImpl.fragments

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.presentation.extensions.cardNumberSlots
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.utils.AvatarDrawable
import kz.dorvovik.presentation.utils.AvatarUtils
import kz.dorvovik.presentation.widget.RoundedDialog
import kz.dorvovik.presentation.widget.RoundedDialog.Companion.ButtonData
import kz.dorvovik.visaAliasImpl.R
import kz.dorvovik.visaAliasImpl.databinding.FragmentVisaAliasMainBinding
import kz.dorvovik.visaAliasImpl.viewModel.VisaAliasViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.decoro.MaskImpl

class VisaAliasMainFragment : BaseComposeNavigationFragment(R.layout.fragment_visa_alias_main) {

    override val onBackPressedOverrideCallback: (() -> Unit) = {
        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
    }
    override val viewModel: VisaAliasViewModel by viewModel()
    private val viewBinding: FragmentVisaAliasMainBinding by viewBinding(CreateMethod.BIND)
    /**
     * Null means unknown, and section visibility is then left as it is. It is set from the
     * argument in onCreate and replaced by each attach result.
     */
    private var cardExists : Boolean? = null
    // Arguments
    private val cardUid : String by lazy { arguments?.getString("arg_card_uid_visa") ?: throw NullPointerException("CARD is NULL") }
    private val cardPan : String by lazy { arguments?.getString("arg_card_pan_visa") ?: "" }
    private val cardName : String by lazy { arguments?.getString("arg_name_visa") ?: "EXAMPLEPAY" }
    /**
     * A missing argument gives null, and null.toBoolean() is false; only "true" in any letter case
     * gives true.
     */
    private val isDefault : Boolean by lazy { arguments?.getString("arg_default_visa").toBoolean() }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                // Receives the phone number that bindMainPage pushes into statusLiveData.
                viewBinding.inclMainPage.thirdMenuItem.setItemTitle(status.formatPhoneNumber())
            }
        }

        viewModel.attachLiveData.observe(viewLifecycleOwner) { data ->
            hideLoading()
            // Loading is hidden before the null check, so even a null emission ends the spinner.
            if (data == null) return@observe
            val existed = data.existed
            // Sections are redrawn only when existence changes; a null result falls back to the
            // previous value, e.g. previous true and new null re-applies the main page with
            // animation.
            if (cardExists != existed) updateSectionVisibility(existed ?: cardExists, true)
            if (existed == true) bindMainPage(data.userName, data.pan, data.default)
            // Stored after the comparison so the next emission is compared against this one.
            cardExists = existed
        }

        viewModel.event.observe(viewLifecycleOwner) { throwable ->
            if (throwable == null) return@observe
            showMessage(throwable.message ?: throwable.localizedMessage)
        }
    }

    private fun bindMainPage(userName: String?, pan: String, isDefault: Boolean?) {
        // Goes through statusLiveData rather than setting the title directly, so the observer
        // above formats it.
        viewModel.statusLiveData.setValue(viewModel.userRepository.getPhoneNumber())
        val binding = viewBinding.inclMainPage

        userName?.let { name ->
            binding.secondMenuItem.setItemTitle(name)
            // The split name feeds the initials avatar; a missing second part becomes an empty
            // last name.
            val split = AvatarUtils.splitName(name)
            val drawable = AvatarDrawable(
                AvatarDrawable.Builder().apply {
                    // Scales 16 by screen density, e.g. density 2.0 gives 32-pixel text.
                    textSize = Resources.getSystem().displayMetrics.density * 16
                    textStyle = Typeface.BOLD
                    firstName = split.first
                    lastName = split.second.orEmpty()
                    textColor = Color.GRAY
                    startColor = ContextCompat.getColor(requireContext(), R.color.gradColor7)
                    // Equal start and end colors give a flat fill instead of a gradient.
                    endColor = startColor
                })
            binding.secondMenuItem.setItemIconDrawable(drawable)
        }

        // The number is inserted at slot 0 of a mask built from cardNumberSlots, so the title
        // shows it in the card-number layout.
        viewBinding.inclMainPage.firstMenuItem.setItemTitle(MaskImpl.createNonTerminated(
            cardNumberSlots
        ).apply { insertAt(0, pan) }.toString())
        // A null default counts as off.
        binding.switchMaterial.isChecked = isDefault == true
    }

    private fun updateSectionVisibility(exist: Boolean?, changeTransition: Boolean) {
        val parent = viewBinding
        if (exist == null) return
        // Only updates from the view model animate; the first layout from onViewCreated passes
        // false.
        if (changeTransition) TransitionManager.beginDelayedTransition(parent.root, null)
        parent.inclSetupPage.root.visibility = if (!exist) View.VISIBLE else View.GONE
        parent.inclMainPage.root.visibility = if (exist) View.VISIBLE else View.GONE
        // The toolbar is shown only with the main page.
        parent.inclToolbar.visibility = if (exist) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getData(cardUid)
        // Runs after getData, but the value is available before any view exists. It is never null
        // at this point, because toBoolean always returns true or false.
        cardExists = arguments?.getString("arg_card_exist_visa").toBoolean()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the main page from the arguments so it has content before the view model answers.
        if(cardExists == true) bindMainPage(cardName, cardPan, isDefault)
        updateSectionVisibility(cardExists, false)
        setToolbarContainer(viewBinding.inclToolbar)
        initToolbar(getString(R.string.visa_alias_toolbar_title), {
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        })

        with(viewBinding) {
            inclSetupPage.apply {
                secondButton.setOnClickListener {
                    showLoading()
                    // Loading stays visible until the attach observer fires.
                    viewModel.postData()
                }
                firstButton.setOnClickListener {
                    navController?.navigateUp() ?: parentFragmentManager.popBackStack()
                }
            }

            inclMainPage.apply {
                thirdMenuItem.setOnRightIconClickListener {
                    RoundedDialog(
                        requireActivity(), RoundedDialog.Companion.DialogData(
                            title = getString(R.string.delete_visaAlias_title),
                            description = getString(R.string.delete_visaAlias_description),
                            buttons = listOf(
                                ButtonData(
                                    title = getString(R.string.cancel),
                                    id = 0,
                                    textColor = R.color.colorBlack
                                ),
                                ButtonData(
                                    title = getString(R.string.yes_delete),
                                    id = 1,
                                    textColor = R.color.colorRed700
                                )
                            )
                        )
                    ).apply {
                        // Only the button with id 1 starts deletion; any other id does nothing
                        // here.
                        clickListener = { buttonData, _ ->
                            if (buttonData.id == 1) {
                                showLoading()
                                viewModel.deleteData()
                            }
                        }
                    }.show()

                }
                switchMaterial.setOnClickListener {
                    showLoading()
                    // By the time the click listener runs, isChecked already holds the toggled
                    // state, and that state is sent as the new default.
                    viewModel.putData(switchMaterial.isChecked)
                }
            }
        }
    }
}
