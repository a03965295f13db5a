/*
 * Runs the screen where a user picks and then repeats a new card PIN, with the view model shared
 * across the activity supplying the screen states. onViewCreated passes the card UID and flag from
 * the arguments to the view model, posts the first state, and wires the keypad and backspace into
 * pinEntry; a completed entry goes to onPinEntered. The observer turns each state into title,
 * description and error styling, then submits, navigates or pops back.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.card.presentation.R
import kz.dorvovik.card.presentation.databinding.FragmentSetPinBinding
import kz.dorvovik.card.presentation.viewmodel.CardPinViewModel
import kz.dorvovik.card.presentation.viewmodel.state.PinVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

public class PinSetFragment :
  BaseComposeNavigationFragment(R.layout.fragment_set_pin) {

  val binding: FragmentSetPinBinding by viewBinding(CreateMethod.BIND)

  /**
   * Scoped to the activity, so every fragment of that activity that asks for it this way gets the
   * same instance and its state.
   */
  override val viewModel: CardPinViewModel by sharedViewModel(owner = { requireActivity() })

  private val cardUid: String by lazy {
    // Throws on first read when the argument is absent; onViewCreated reads it, so a missing UID
    // fails when the view is created.
    arguments?.getString(ARG_CARD_UID) ?: throw Exception("Card UID is null")
  }

  /**
   * A missing argument counts as false; only the text "true", in any letter case, gives true.
   */
  private val isCardPinOccur: Boolean by lazy {
    (arguments?.getString(ARG_CARD_PIN) ?: "false").toBoolean()
  }

  override fun observeViewModel(): Unit = with(viewModel) {
    viewState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is PinVS.NewPinCode ->{
          binding.title.text = getString(R.string.come_up_new_code_title)
          binding.description.visibility = View.VISIBLE
          binding.pinEntry.text?.clear()
          binding.pinEntry.setError(false)
        }

        is PinVS.RepeatNewPinCode -> {
          binding.title.text = getString(R.string.repeat_new_code_title)
          binding.description.visibility = View.INVISIBLE
          // The text is kept when repeated is false, as when the watcher below leaves the error
          // state, so the digit just typed survives.
          if (state.repeated) binding.pinEntry.text?.clear()
          binding.pinEntry.setError(false)
        }

        is PinVS.ErrorRepeatNewPinCode -> {
          binding.title.text = getString(R.string.repeat_new_code_title)
          binding.description.text = getString(R.string.repeat_new_code_title_error)
          binding.description.visibility = View.VISIBLE
          binding.pinEntry.text?.clear()
          binding.pinEntry.setError(true)
        }

        is PinVS.SuccessPinCode -> {
          // The flag only chooses which analytics event string is sent.
          val eventAction = if (isCardPinOccur) R.string.change_pin_by_card else
            R.string.generate_code_input_code_success
          sendAnalyticsEvent(eventAction)

          viewModel.submitPin(cardUid)
        }

        is PinVS.PinChangeInitSuccess -> {
          sendAnalyticsEvent(if (isCardPinOccur) R.string.change_pin_by_card_repeat_success
          else R.string.generate_code_repeat_code_success)
          hideLoading()

          // Expects the state's token to be non-null; it becomes the pin argument.
          navController?.navigate(
            PinSetFragmentDirections.actionPinSetFragmentToPinSetOtpFragment(pin = state.token!!)
          )
        }

        is PinVS.PinChangeConfirmSuccess -> {
          hideLoading()
          navController?.popBackStack()
        }

        is PinVS.LimitExceed -> {}
        is PinVS.PinChangeConfirmError -> {}

        is PinVS.ReturnToCard -> {
          hideLoading()
          navController?.popBackStack()
        }

        else -> observeBaseViewState(state)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.requestToken = cardUid
    viewModel.pinEntryActive = isCardPinOccur
    viewModel.postViewState(PinVS.NewPinCode)

    setToolbarContainer(binding.composeView)
    initToolbar(
      "",
      navigationAction = {
        navController?.popBackStack() ?: parentFragmentManager.popBackStack()
      }
    )

    val keyboard = binding.keyboard
    // INVISIBLE keeps the key's space in the layout.
    keyboard.keyButton12.visibility = View.INVISIBLE
    val buttonList = arrayOf(
      keyboard.pin1,
      keyboard.pin2,
      keyboard.pin3,
      keyboard.pin4,
      keyboard.pin5,
      keyboard.pin6,
      keyboard.pin7,
      keyboard.pin8,
      keyboard.pin9,
      keyboard.pin0,
    )
    buttonList.forEach { button ->
      button.setOnClickListener {
        binding.pinEntry.append((it as Button).text)
      }
    }
    keyboard.keyButton11.setOnClickListener {
      val text = binding.pinEntry.text
      // Removes the last character; an empty entry is left unchanged.
      if (!text.isNullOrEmpty()) text.delete(text.length - 1, text.length)
    }
    binding.pinEntry.setOnPinEnteredListener { pin ->
      viewModel.onPinEntered(pin.toString())
    }

    binding.pinEntry.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        // Example: after a mismatch clears the field, typing one digit gives length 1, so
        // RepeatNewPinCode(false) is posted and the error look goes away while the digit stays.
        val length = editable.toString().length
        // Typing again after a mismatch leaves the error state
        if (length in 1..3 && viewModel.viewState.value == PinVS.ErrorRepeatNewPinCode) {
          viewModel.postViewState(PinVS.RepeatNewPinCode(false))
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  public companion object {
    public const val ARG_CARD_UID: String = "arg_card_uid"
    public const val ARG_CARD_PIN: String = "arg_card_pin"
  }
}
