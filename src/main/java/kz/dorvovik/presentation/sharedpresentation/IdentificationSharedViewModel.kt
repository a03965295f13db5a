/*
 * Runs one identification request from a scanned document and a face photo, and publishes the
 * outcome as view state. identify() clears stored images on the IO side, builds multipart parts
 * from recognitionResult and photoBitmap, and then combines the identification response with the
 * codeword check into one entity. An identified role starts a token refresh, and success is posted
 * whether or not that refresh succeeds; any other role posts an Error. recognitionResult and
 * photoBitmap must be filled in before identify() is called, because they are read only at that
 * moment.
 */
package kz.dorvovik.presentation.sharedpresentation

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kz.dorvovik.auth.domain.v2.interactor.AuthRefreshInteractor
import kz.dorvovik.code_word.domain.interactors.GetVerifyInteractor
import kz.dorvovik.identification.domain.interactors.IdentificationInteractor
import kz.dorvovik.identification.domain.models.IdentificationInfoEntity
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class IdentificationSharedViewModel(
    private val identificationInteractor: IdentificationInteractor,
    private val authRefreshInteractor: AuthRefreshInteractor,
    private val getVerifyInteractor: GetVerifyInteractor
) : BaseViewModel() {

    /**
     * Observed UI state: each call to identify() posts Loading first and then ends with either
     * IdentificationSuccess or an Error.
     */
    val viewStateLiveData = MutableLiveData<BaseViewState>()
    /**
     * identify() reads the keys original_image_front, original_image and original_image_back from
     * this map, and also sends the whole map as JSON.
     */
    var recognitionResult: HashMap<String, String> = hashMapOf()
    /**
     * Turned into the photo part by getFacePhotoMultipartFile; if that call returns null, the
     * request is not sent and an Error with an empty message is posted.
     */
    var photoBitmap: Bitmap? = null


    fun identify() {
        viewModelScope.launch {
            // Set directly without runOnUi because viewModelScope.launch starts on the main
            // dispatcher.
            viewStateLiveData.value = BaseViewState.Loading
            try {
                runOnIo {
                    // Runs before the new parts are built, and these use the same name fragments
                    // docFront, docBack and photo.
                    identificationInteractor.imageUtils.let { iu ->
                        iu.deleteImagesContaining("docFront")
                        iu.deleteImagesContaining("docBack")
                        iu.deleteImagesContaining("photo")
                    }
                    // Falls back to original_image when there is no front key, so a map that holds
                    // only original_image still yields a front part.
                    val frontBase64 =
                        recognitionResult["original_image_front"] ?: recognitionResult["original_image"]
                    val docFront =
                        identificationInteractor.getDocImageMultipartFile("docFront", frontBase64)
                    // May be null and is passed on as null; only the front part and the photo are
                    // required.
                    val docBack =
                        identificationInteractor.getDocImageMultipartFile(
                            "docBack",
                            recognitionResult["original_image_back"]
                        )
                    val photo = identificationInteractor.getFacePhotoMultipartFile(photoBitmap)
                    // Serializes the entire map, image entries included, as an application/json
                    // form field with no filename.
                    val recognitionResultPart =
                        MultipartBody.Part.createFormData(
                            "recognitionResult",
                            null,
                            Gson().toJson(recognitionResult)
                                .toRequestBody("application/json".toMediaType())
                        )
                    // Identification is only started when both the front side and the face photo exist
                    if (docFront != null && photo != null) {
                        // FlowTask arguments as used here: a name, a flow supplier, a success
                        // callback, an error callback and the scope it runs in.
                        val identifyUseCase = FlowTask(
                            "identifyExecute",
                            {
                                // combine emits only after both the identification flow and the
                                // verify flow have emitted; verified is taken from
                                // hasActiveCodeword.
                                IdentificationInteractor.Params(
                                    docFront,
                                    docBack,
                                    photo,
                                    recognitionResultPart
                                ).let { params ->
                                    identificationInteractor.repository.identification(
                                        params.docFront,
                                        params.docBack,
                                        params.photo,
                                        params.recognitionResult
                                    ).combine(getVerifyInteractor.execute(Unit)) { idResponse, verifyEntity ->
                                        IdentificationInfoEntity(
                                            idResponse = idResponse,
                                            verified = verifyEntity.hasActiveCodeword
                                        )
                                    }
                                }
                            },
                            { identificationInfo ->
                                runOnUi {
                                    // Only these two roles count as success; any other role, for
                                    // example an unidentified one, becomes an Error.
                                    if (identificationInfo.idResponse.role == "r_identified" ||
                                        identificationInfo.idResponse.role == "r_fully_identified"
                                    ) {
                                        // New credentials are stored only when the refresh
                                        // response carries a non-null token; otherwise nothing is
                                        // saved and success is still posted.
                                        val refreshTokenTask = FlowTask(
                                            "refreshTokenIdentify",
                                            {
                                                authRefreshInteractor.execute(Unit)
                                            },
                                            { authMfaEntity ->
                                                authMfaEntity.token?.let {
                                                    // Saves the access token, then the refresh token,
                                                    // and only then marks the user as authorized.
                                                    authRefreshInteractor.userRepository.setAccessToken(it.accessToken)
                                                    authRefreshInteractor.userRepository.setRefreshToken(it.refreshToken)
                                                    authRefreshInteractor.userRepository.setAuthorized(true)
                                                }
                                                runOnUi {
                                                    viewStateLiveData.value =
                                                        IdentificationVS.IdentificationSuccess(
                                                            identificationInfo
                                                        )
                                                }
                                            },
                                            {
                                                // A failed refresh still reports
                                                // IdentificationSuccess, so a completed
                                                // identification is never shown as an error.
                                                runOnUi {
                                                    viewStateLiveData.value =
                                                        IdentificationVS.IdentificationSuccess(
                                                            identificationInfo
                                                        )
                                                }
                                            },
                                            viewModelScope
                                        )
                                        taskHandler.execute(refreshTokenTask)
                                    } else {
                                        // The message is taken from description, then from title,
                                        // and is an empty string when both are null.
                                        viewStateLiveData.value = BaseViewState.Error(
                                            errorMessage = identificationInfo.idResponse.description?.message
                                                ?: identificationInfo.idResponse.title?.message
                                                ?: ""
                                        )
                                    }
                                }
                            },
                            { throws ->
                                viewStateLiveData.value = BaseViewState.Error(errorMessage = throws.message)
                            },
                            viewModelScope
                        )
                        // Started from inside runOnIo, so the success callback switches back to
                        // the UI thread through runOnUi before it touches LiveData.
                        taskHandler.execute(identifyUseCase)
                    } else {
                        runOnUi {
                            // An empty message marks a missing front image or face photo, which is
                            // not a server error.
                            viewStateLiveData.value = BaseViewState.Error(errorMessage = "")
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while deleting images or building parts; failures of
                // the task itself go to its own error callback.
                Timber.e(e)
                runOnUi {
                    viewStateLiveData.value = BaseViewState.Error(e.message)
                }
            }
        }
    }
}
