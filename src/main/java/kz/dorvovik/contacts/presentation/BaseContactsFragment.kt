/*
 * Shows the device's contacts, filtered to Kazakhstan mobile numbers, in a searchable list, and
 * leaves what happens on search, item click and toolbar setup to subclasses. On view creation the
 * fragment wires the list and search field, lets the subclass set up the toolbar, then checks the
 * contacts permission, which either loads contacts through the shared view model or shows the
 * permission container and asks for it. The view model's state and filtered list are observed:
 * states drive loading, the permission container and error dialogs, and each filtered list passes
 * through a phone regex before reaching the adapter.
 */
package kz.dorvovik.contacts.presentation

import android.Manifest.permission.READ_CONTACTS
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.liveData
import com.fondesa.kpermissions.extension.permissionsBuilder
import kz.dorvovik.contacts.presentation.databinding.ContactsListItemBinding
import kz.dorvovik.contacts.presentation.databinding.FragmentBaseContactsBinding
import kz.dorvovik.contacts.presentation.model.ContactModel
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import kz.dorvovik.contacts.presentation.viewmodel.viewstate.ContactsViewState
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.phoneNumberSlots
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.utils.AvatarDrawable
import kz.dorvovik.presentation.utils.AvatarUtils
import kz.dorvovik.presentation.utils.EnterActionListener
import kz.dorvovik.presentation.utils.EnterKeyListener
import kz.dorvovik.presentation.widget.RoundedDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

abstract class BaseContactsFragment :
    BaseNavigationFragment(R.layout.fragment_base_contacts),
    OnListItemClickListener<ContactModel> {

    /**
     * Built lazily with this fragment as its click listener, so every row tap goes to the
     * subclass's onListItemClick.
     */
    private val contactsAdapter: ContactsAdapter by lazy { ContactsAdapter(this) }
    /**
     * Obtained with Koin's sharedViewModel, so other fragments on the same activity see the same
     * state and contact lists.
     */
    val contactsViewModel: ContactsViewModel by sharedViewModel()
    /**
     * Created with CreateMethod.INFLATE, so the binding inflates its own layout and onCreateView
     * only returns its root.
     */
    val binding: FragmentBaseContactsBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Matches an optional plus, 7 or 8, a literal 7, one of 0124567, a digit 0–8, then seven
     * digits. For example, +77012345678 matches, with 0 and 1 filling the two class positions.
     */
    private val regexPhone: String by lazy {  "^\\+?(7|8)7([0124567][0-8]\\d{7})\$"}

    /**
     * Final so subclasses cannot replace the inflated binding layout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the base class is set up first. Views are wired before the
        // permission check, because that check may immediately publish state and lists that the
        // list and container must show.
        initViews()
        initToolbar()
        checkContactsPermission()
    }

    private fun initViews() {
        binding.run {
            contactsList.run {
                layoutManager = LinearLayoutManager(context)

                adapter = contactsAdapter
            }

            // Every text change, including changes made by the mask watcher, passes the whole
            // field text to the view model as the filter query.
            searchField.getTextField().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun afterTextChanged(query: Editable?) {
                    contactsViewModel.filterContacts(query.toString())
                }
            })

            val textField = searchField.getTextField()
            // Re-entrancy guard: setMask and the input type changes below can rewrite the text and
            // fire afterTextChanged again, and the flag makes those nested calls skip the
            // switching logic.
            var enableChange = false
            // The field starts with the ten-slot name mask. The phone mask is built once here and
            // swapped in when the text looks like a number.
            val maskHiddenName = MaskImpl.createTerminated(NAME_MASK)
            val maskHiddenNumber = MaskImpl.createTerminated(phoneNumberSlots)
            val formatWatcher = MaskFormatWatcher(maskHiddenName)
            formatWatcher.installOn(textField)
            // Switches between the name mask and the phone mask depending on what is typed
            textField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    val q = editable.toString()
                    if (!enableChange) {
                        when (q.length) {
                            // For one or two characters, the field switches to the phone mask and
                            // a phone keypad when the text is all digits or exactly "+7". For
                            // example, "8" switches and "a" keeps the name mask. The cursor moves
                            // to the end because the mask may have reformatted the text.
                            1, 2 -> when {
                                TextUtils.isDigitsOnly(q) || q == "+7" -> {
                                    enableChange = true
                                    formatWatcher.setMask(maskHiddenNumber)
                                    textField.run {
                                        setRawInputType(Configuration.KEYBOARD_12KEY)
                                        inputType = InputType.TYPE_CLASS_PHONE
                                        setSelection(text?.length ?: 0)
                                    }
                                    enableChange = false
                                }
                                else -> Unit
                            }

                            // Switches back to the name mask and a text keyboard when the field is
                            // empty or holds exactly "+7 ", so clearing a number returns to name
                            // search.
                            0, 3 -> {
                                if (q.isEmpty() || q == "+7 ") {
                                    enableChange = true
                                    formatWatcher.setMask(maskHiddenName)
                                    textField.run {
                                        setRawInputType(Configuration.KEYBOARD_QWERTY)
                                        inputType = InputType.TYPE_CLASS_TEXT
                                    }
                                    enableChange = false
                                }
                            }
                            // Reaching 16 characters triggers a search automatically, just as
                            // pressing Enter does.
                            16 -> onSearch()
                            else -> {}
                        }
                    }

                }
            })

            // The field is single-line with a search action, so both the hardware Enter key and
            // the keyboard's action button lead to onSearch.
            searchField.getTextField().run {
                setSingleLine()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                setOnKeyListener(EnterKeyListener {
                    onSearch()
                })

                setOnEditorActionListener(EnterActionListener {
                    onSearch()
                })
            }
            searchField.getEndIcon().visibility = View.GONE

            // Opens this app's system settings page so the user can grant the contacts permission
            // by hand.
            continueButton.setOnClickListener { openAppSettings(this@BaseContactsFragment, it) }
        }
    }

    abstract fun initToolbar()

    /**
     * Returns whether the permission was already held at call time. The outcome of a request
     * started here arrives later through the LiveData observer.
     */
    open fun checkContactsPermission(): Boolean {
        val checkPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        val resolver = requireContext().contentResolver
        // When the permission is held, contacts load at once. Otherwise the Denied state is
        // posted, which the state observer turns into a visible permission container.
        if (checkPermissionGranted) {
            contactsViewModel.refreshContacts(resolver)
        } else {
            contactsViewModel.state.value = ContactsViewState.ContactReadPermissionDenied
        }

        if (!checkPermissionGranted) {
            val request = permissionsBuilder(READ_CONTACTS).build()
            // Observed with the view lifecycle, so a grant that arrives after the view is
            // destroyed is not delivered. On a full grant it loads the contacts and hides the
            // permission container.
            request.liveData().observe(viewLifecycleOwner) { result ->
                if (result.allGranted()) {
                    contactsViewModel.refreshContacts(context?.contentResolver!!)
                    binding.container.visibility = View.GONE
                }
            }
            request.send()
        }
        return checkPermissionGranted
    }

    /**
     * Handles the view-model states this fragment knows and hands any other state to
     * observeBaseViewState.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        contactsViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ContactsViewState.ContactReadPermissionDenied -> {
                    hideLoading()
                    binding.container.show()
                }
                is ContactsViewState.ContactReadPermissionGranted -> {
                    hideLoading()
                    binding.container.hide()
                }
                is ContactsViewState.CheckAccountSuccess -> {
                    onCheckAccountSuccess(state)
                }
                is ContactsViewState.CheckAccountFailed -> {
                    sendAnalyticsEvent(R.string.analytics_account_check_failed)
                    hideLoading()
                    RoundedDialog(
                        baseActivity!!,
                        RoundedDialog.Companion.DialogData(
                            getString(R.string.transfer_not_available),
                            getString(R.string.user_not_certified),
                            listOf(
                                RoundedDialog.Companion.ButtonData(getString(R.string.ok), 0, null)
                            )
                        )
                    ).show()
                }
                is ContactsViewState.CheckAccountFailedNotFound -> {
                    sendAnalyticsEvent(R.string.analytics_account_check_not_found)
                    hideLoading()
                    RoundedDialog(
                        baseActivity!!,
                        RoundedDialog.Companion.DialogData(
                            getString(R.string.transfer_not_available_not_found),
                            getString(R.string.transfer_not_available_not_found),
                            listOf(
                                RoundedDialog.Companion.ButtonData(getString(R.string.ok), 0, null)
                            )
                        )
                    ).show()
                }
                else -> observeBaseViewState(state)
            }
        }

        // A null list is ignored. Any other list hides loading and replaces the adapter items with
        // only its Kazakhstan numbers.
        contactsViewModel.filteredContacts.observe(viewLifecycleOwner) { filteredContacts ->
            filteredContacts ?: return@observe
            hideLoading()
            contactsAdapter.items = getKazakhstanNumbers(filteredContacts)
        }
    }

    /**
     * Keeps contacts in their original order, dropping those whose number fails the regex. An
     * empty input gives an empty list.
     */
    private fun getKazakhstanNumbers(contacts: List<ContactModel>): List<ContactModel> {
        val kazakhstanContact = mutableListOf<ContactModel>()
        contacts.map { contact ->
            contact.mobileNumber.replace(" ", "").trim().run {
                if (checkKZNumber(this)) kazakhstanContact.add(contact)
            }
        }
        return kazakhstanContact
    }

    abstract fun onSearch()

    /**
     * Subclasses that override this should still hide loading, since no other branch does so for
     * this state.
     */
    open fun onCheckAccountSuccess(checkAccountSuccess: ContactsViewState.CheckAccountSuccess) {
        hideLoading()
    }

    abstract override fun onListItemClick(item: ContactModel, position: Int)

    /**
     * Stable ids and the diff callback both use the contact id, so rows keep their identity across
     * filter changes.
     */
    class ContactsAdapter(listener: OnListItemClickListener<ContactModel>) : BaseAdapter<ContactModel, ContactsListItemBinding>(itemClickListener = listener) {
        init {
            setHasStableIds(true)
        }

        override fun getItemViewBinding(parent: ViewGroup, viewType: Int): ContactsListItemBinding =
            ContactsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The id is widened to Long as RecyclerView requires. Contacts with equal ids would share
        // one stable id.
        override fun getItemId(position: Int): Long = items[position].id.toLong()

        override fun getDiffCallback(
            oldList: List<ContactModel>,
            newList: List<ContactModel>
        ): BaseDiffCallback<ContactModel> = object : BaseDiffCallback<ContactModel>(oldList, newList) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun onBindViewHolder(holder: BaseAdapter<ContactModel, ContactsListItemBinding>.BaseViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding as ContactsListItemBinding

            // The name is split into first and last parts for the avatar's initials. A missing
            // last name becomes an empty string.
            val (firstName, lastName) = AvatarUtils.splitName(item.name)
            val avatar =
                AvatarDrawable(AvatarDrawable.Builder().apply {
                    // A 16-unit size scaled by the system display density, so text keeps its
                    // physical size on different screens. The avatar itself is 48 dp square.
                    this.textSize = 16f * Resources.getSystem().displayMetrics.density
                    this.textStyle = Typeface.BOLD
                    this.firstName = firstName
                    this.lastName = lastName ?: ""
                    this.width = AvatarUtils.dpToPx(48).toFloat()
                    this.height = AvatarUtils.dpToPx(48).toFloat()
                    this.textColor = Color.GRAY

                    startColor = ContextCompat.getColor(
                        binding.icon.context,
                        R.color.colorAvatarTitle
                    )

                    // Using the same start and end color gives a flat, single-color background.
                    endColor = startColor
                })

            binding.title.text = item.name
            binding.label.text = item.mobileNumber
            binding.icon.setImageDrawable(avatar)
        }
    }

    /**
     * The pattern is compiled on each call and must match the whole string, not just part of it.
     */
    private fun checkKZNumber(phoneNumber: String): Boolean = phoneNumber.matches(Regex(regexPhone))

    companion object {
        // Opens this package's details screen through the base activity with request code 0. If
        // there is no base activity, nothing opens.
        fun openAppSettings(fragment: BaseContactsFragment, view: View) {
            fragment.baseActivity?.startActivityForResult(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${fragment.requireContext().packageName}")
                ),
                0
            )
        }

        // Ten slots that each accept any character. Combined with createTerminated, they cap a
        // name query at ten characters.
        private val NAME_MASK: Array<Slot> = arrayOf(
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any(),
            PredefinedSlots.any()
        )
    }
}
