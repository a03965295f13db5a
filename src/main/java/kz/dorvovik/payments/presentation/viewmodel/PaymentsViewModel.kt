package kz.dorvovik.payments.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.payments.data.api.network.dto.response.ValidationPaymentResponse
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.interactors.ValidationPaymentInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

/**
 * Drives the payment validation request and publishes its progress through state.
 */
class PaymentsViewModel(
    private val validationPaymentInteractor: ValidationPaymentInteractor,
) : BaseViewModel() {

    val state = MutableLiveData<BaseViewState>()

    fun validationPayment(
        paymentId: Long,
        items: List<UserFieldEntity>,
        comment: String,
    ) {
        viewModelScope.launch {
            // Loading is posted on the main dispatcher before the request switches to IO.
            state.value = BaseViewState.Loading
            try {
                runOnIo { validationPaymentRequest(paymentId, items, comment) }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                // 422 carries per-field validation errors in the JSON body
                if (e is HttpException && e.response.code == 422) {
                    // Without a JSON body no per-field errors can be mapped, so only the generic
                    // Error below is posted.
                    e.jsonBody?.toString()?.let {
                        val data = Gson().fromJson(it, ValidationPaymentResponse::class.java).data
                        state.value =
                            PaymentsVS.ValidationError(validationPaymentInteractor.errorMapper.map(data))
                    }
                }
                // Every caught failure, 422 included, ends with Error carrying the exception
                // message.
                runOnUi { state.value = BaseViewState.Error(e.message) }
            }
        }
    }
}
