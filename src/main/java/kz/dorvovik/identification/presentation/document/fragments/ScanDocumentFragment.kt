/*
 * Drives a camera-based document scan: it sets up the camera component for the chosen document
 * type, listens for capture callbacks and turns a successful recognition map into a list of
 * document fields. Each result goes to two places. The field list goes into the activity-scoped
 * scan ViewModel and the raw map goes into the shared identification ViewModel, then the fragment
 * moves to the check screen. An error from the ViewModel sends the user to the error screen
 * instead. The camera and the ViewModel's timer follow the lifecycle: they run between onResume
 * and onPause and are torn down with the view.
 */
package kz.dorvovik.identification.presentation.document.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.identification.domain.models.FieldType
import kz.dorvovik.identification.domain.models.Type
import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.identification.presentation.document.databinding.FragmentScanDocumentBinding
import kz.dorvovik.identification.presentation.document.state.ScanDocumentVS
import kz.dorvovik.identification.presentation.document.viewmodel.ScanDocumentViewModel
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.sharedpresentation.IdentificationSharedViewModel
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.util.HashMap

class ScanDocumentFragment :
    BaseNavigationFragment(R.layout.fragment_scan_document), ICameraCaptureListener {

    /**
     * Scoped to the activity, so the same instance is shared with the other fragments of that
     * activity rather than living only as long as this fragment.
     */
    override val viewModel: ScanDocumentViewModel by activityViewModel()
    private val binding: FragmentScanDocumentBinding by viewBinding(CreateMethod.BIND)
    private val sharedViewModel: IdentificationSharedViewModel by activityViewModel()
    private val analyticsLogger: AnalyticsLoggerApi by inject()

    /**
     * Resolved once, on first use in onViewCreated. If arguments is null the ID card ordinal is
     * used, while a bundle without "type" gives 0 from getInt, the first Type value. The int is an
     * index into Type.values(), so it follows the enum's declaration order.
     */
    private val docType by lazy {
        Type.values()[arguments?.getInt("type") ?: Type.ID_CARD.ordinal]
    }

    /**
     * Logs the raw error map, then sends up to two analytics events: a per-error event when an
     * "error" entry exists, and the generic scan-error event in every case.
     */
    override fun onCaptureError(result: HashMap<String, String>) {
        timber.log.Timber.d("VERIDOC_ERROR $result")

        val error = result["error"]
        if (error != null) {
            // Builds the event name from the error text, e.g. "Glare Detected" becomes
            // "vf_glare_detected"; take(35) cuts longer names to 35 characters.
            val eventName = "vf_${error.replace(" ", "_").lowercase()}"
            analyticsLogger.logEvent(AnalyticsEvent(eventName.take(35), null))
        }
        sendAnalyticsEvent(R.string.event_scan_error)
    }

    /**
     * Image entries are logged by length only, so their payloads are not written to the log in
     * full.
     */
    override fun onCaptureComplete(result: HashMap<String, String>) {
        result.forEach {
            when (it.key) {
                "original_image",
                "original_image_front",
                "original_image_back",
                "face_picture",
                "signature_picture" -> timber.log.Timber.d("VERIDOC_SUCCESS ${it.key} - image${result[it.key]?.length}")
                else -> Timber.d("VERIDOC_SUCCESS ${it.key} - ${result[it.key]}")
            }
        }
        // The list is built in one pass: a combined full-name field first, then one entry per
        // remaining FieldType, where MRZ values serve only as fallbacks for empty printed fields.
        viewModel.loadingLiveData.value = buildList {
            val lastName = result[FieldType.LAST_NAME.veridocType]?.takeIf { it.isNotBlank() } ?: ""
            val firstName = result[FieldType.FIRST_NAME.veridocType]?.takeIf { it.isNotBlank() } ?: ""
            val middleName = result[FieldType.MIDDLE_NAME.veridocType]?.takeIf { it.isNotBlank() } ?: ""
            // Blank or missing parts become empty strings but keep their separating spaces, e.g.
            // last "Doe", first "Jane" and no middle name give "Doe Jane ".
            val value = "$lastName $firstName $middleName"
            add(DocumentFieldEntity(value, FieldType.FULL_NAME))
            // The three separate name types are dropped because they are already merged into the
            // full-name entry above.
            val filteredEnums = enumValues<FieldType>()
                .filter { it != FieldType.FIRST_NAME && it != FieldType.LAST_NAME && it != FieldType.MIDDLE_NAME }

            for (enumValue in filteredEnums) {
                // Each MRZ case is included only when its printed counterpart is missing or empty
                // in the result, so a recognised printed value wins and the MRZ entry is left out.
                val fieldEntity = when (enumValue) {
                    FieldType.MRZ_FIRST_NAME -> {
                        if (result[FieldType.FIRST_NAME.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    FieldType.MRZ_MIDDLE_NAME -> {
                        if (result[FieldType.MIDDLE_NAME.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    FieldType.MRZ_LAST_NAME -> {
                        if (result[FieldType.LAST_NAME.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    FieldType.MRZ_BIRTH_DATE -> {
                        if (result[FieldType.BIRTH_DATE.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    FieldType.MRZ_DOCUMENT_NUMBER -> {
                        if (result[FieldType.DOCUMENT_NUMBER.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    // Optional MRZ data is paired with the IIN field, so it appears only when no
                    // IIN was read.
                    FieldType.MRZ_OPTIONAL_DATA -> {
                        if (result[FieldType.IIN.veridocType].isNullOrEmpty()) {
                            ScanDocumentViewModel.createFieldEntity(result, enumValue)
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Every other type goes straight to createFieldEntity, including
                        // FULL_NAME, which the filter above does not remove.
                        ScanDocumentViewModel.createFieldEntity(result, enumValue)
                    }
                }
                // Null results are skipped, so the list holds only the fields that were chosen.
                fieldEntity?.let { add(it) }
            }
        }.toList()
        // Both results are stored before navigating so the check screen can read them once it
        // opens.
        sharedViewModel.recognitionResult = result
        navController?.navigate(R.id.action_scanDocumentFragment_to_checkDocumentFragment)
    }

    override fun onResultReceived(map: HashMap<String, String>) {
        // Intermediate SDK events are only logged; they change no state and trigger no navigation.
        timber.log.Timber.d("VERIDOC_LOG_EVENT $map")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only a ScanDocumentError moves to the error screen; any other value is ignored here.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ScanDocumentVS.ScanDocumentError -> navController?.navigate(R.id.action_scanDocumentFragment_to_errorScanFragment)
                else -> {}
            }
        }
    }

    /**
     * Event names that the base fragment sends when the screen starts.
     */
    override fun getInitAnalyticsEvent(): String = getString(R.string.event_scan_start)

    override fun getInitAnalyticsEventAppMetrica(): String = getString(R.string.app_metric_event_5)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity result restarts recognition through retry, whatever its request or result
        // code.
        binding.cameraComponent.retry()
    }

    override fun onDestroyView() {
        // The camera is destroyed before super.onDestroyView, while the binding still refers to
        // the live view, and the timer is cancelled along with it.
        binding.cameraComponent.destroy()
        super.onDestroyView()
        viewModel.timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the camera and the timer run only while the fragment is
        // resumed.
        binding.cameraComponent.stop()
        viewModel.timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraComponent.start()
        viewModel.timer.start()
    }

    /**
     * Asks before leaving the scan; only the close button leaves it.
     */
    private fun showCloseAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.close)
            .setPositiveButton(R.string.close) { _, _ -> navController?.navigateUp() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Toolbar back navigation goes through the confirmation dialog instead of leaving
            // directly.
            toolbar.setNavigationOnClickListener { showCloseAlert() }
            with(cameraComponent) {
                setCameraCaptureListener(this@ScanDocumentFragment)
                // Both sides of the document are expected and glare checking is on, all set before
                // recognition starts in onResume.
                setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
                setIsGlareCheckNeeded(true)
            }
            // Types without a branch leave the component's document type unchanged.
            when (docType) {
                Type.ID_CARD -> binding.cameraComponent.setDocumentType(DocumentType.IDENTITY_DOCUMENT)
                Type.KAZ_PASSPORT -> binding.cameraComponent.setDocumentType(DocumentType.PASSPORT)
                Type.KZ_PERMIT -> binding.cameraComponent.setDocumentType(DocumentType.KZ_RESPERMIT)
                else -> {}
            }
        }
    }
}
