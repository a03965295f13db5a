/*
 * Lets the user pick a document type from a radio group and then opens the capture screen for that
 * type once camera permission is held. The radio listener writes type and enables the button. The
 * button handler reads type, checks CAMERA permission, and either opens capture at once or
 * requests the permission and observes the result. Opening loads the native library before
 * navigating and passes the type's ordinal under "type". Load failures are logged and reported as
 * an analytics event. A denied permission navigates to the URI parsed from a CAMERA_PERMISSION
 * action.
 */
package kz.dorvovik.identification.presentation.document.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.fondesa.kpermissions.extension.liveData
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.isGranted

import java.lang.ref.WeakReference

import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.identification.domain.models.Type
import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.identification.presentation.document.databinding.FragmentInitScanDocumentBinding
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

import timber.log.Timber

class InitScanDocumentFragment : BaseComposeNavigationFragment(R.layout.fragment_init_scan_document) {
    /**
     * Binds the view already inflated from the layout id given to the base class rather than
     * inflating a new one.
     */
    internal val binding: FragmentInitScanDocumentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Stays null until a radio button is checked, and is read when the button is tapped.
     */
    internal var type: Type? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.document), {
            // When there is no navController, back pops the fragment manager's back stack instead.
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        }, R.drawable.ic_back_arrow)

        binding.radioGroup.setOnCheckedChangeListener(DocumentTypeListener(this))
        binding.button.setSafeOnClickListener {
            // The local copy lets the compiler treat the mutable property as non-null, and it
            // fixes the value the lambda below captures.
            val localType = type
            if (localType != null) {
                val openScanDocument = {
                    try {
                        // The library is loaded before navigating. If it cannot be loaded or this
                        // throws an Exception, the capture screen is not opened and an error event
                        // is sent instead.
                        System.loadLibrary("native-lib")
                        // The receiver gets the enum's ordinal, not its name, so reordering Type's
                        // constants changes what it reads.
                        val bundle = bundleOf("type" to localType.ordinal)
                        navController?.navigate(R.id.action_scanDocumentFragment_to_capture, bundle, null, null)
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        sendAnalyticsEvent(R.string.dp_load_error)
                    } catch (ex: UnsatisfiedLinkError) {
                        Timber.e(ex)
                        sendAnalyticsEvent(R.string.dp_load_error)
                    }
                }

                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    val request = permissionsBuilder(Manifest.permission.CAMERA).build()
                    // The observer is registered before send() and is bound to the view lifecycle.
                    request.liveData()
                        .observe(viewLifecycleOwner) { permissionResultList ->
                            if (permissionResultList.all { it.isGranted() }) {
                                openScanDocument()
                            } else {
                                navController?.navigate(ActionParser.parseNavigationUri(Action("CAMERA_PERMISSION", null)))
                            }
                        }
                    request.send()
                } else {
                    openScanDocument()
                }
            } else {
                // Tapping with no type chosen disables the button, and the radio listener enables
                // it again once a choice is made.
                binding.button.isEnabled = false
            }
        }
    }

    override fun getInitAnalyticsEvent(): String? = getString(R.string.event_docs_start)


    /**
     * Holds the fragment weakly and does nothing once it has been collected.
     */
    private inner class DocumentTypeListener(fragment: InitScanDocumentFragment) : RadioGroup.OnCheckedChangeListener {
        private val fragmentRef: WeakReference<InitScanDocumentFragment> = WeakReference(fragment)
        override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
            // RadioGroup reports -1 when the check is cleared, so clearing leaves the last chosen
            // type in place.
            if (id == -1) return
            val fragment = fragmentRef.get()
            if (fragment != null) {
                // Maps checkedRadioButtonId rather than the id argument; any unmapped id throws.
                fragment.type = when (radioGroup.checkedRadioButtonId) {
                    R.id.rb_id_card -> Type.ID_CARD
                    R.id.rb_residence -> Type.KZ_PERMIT
                    R.id.rb_passport -> Type.KAZ_PASSPORT
                    else -> throw IllegalArgumentException("Document not chosen")
                }
                fragment.binding.button.isEnabled = true
            }
        }
    }

}
