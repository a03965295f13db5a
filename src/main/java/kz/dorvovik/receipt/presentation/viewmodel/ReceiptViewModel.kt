/*
 * Fetches a receipt through the interactor's repository, streams the returned body into a file and
 * reports the outcome through viewState. getReceipt hands a coroutine task to taskHandler. On
 * success the body is copied into currentFile on the UI thread and OnFileSaved is posted. A
 * request failure or a write IOException posts BaseViewState.Error instead.
 */
package kz.dorvovik.receipt.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.CoroutineTask
import kz.dorvovik.receipt.domain.interactors.GetReceiptInteractor
import kz.dorvovik.receipt.presentation.viewmodel.viewState.ReceiptViewState
import timber.log.Timber

class ReceiptViewModel(
    private val interactor: GetReceiptInteractor,
    val outputFile: File
) : BaseViewModel() {

    val viewState = MutableLiveData<BaseViewState>()

    /**
     * Destination of each download. It starts as outputFile, and every call overwrites its
     * contents because FileOutputStream truncates the file.
     */
    var currentFile = outputFile

    var receiptUrl: String = ""
    var receiptTitle: String = ""

    fun getReceipt(amount: BigDecimal?, transactionId: BigDecimal) {
        taskHandler.execute(CoroutineTask(
            id = "GetReceipt",
            block = {
                // A given first id means the receipt comes from a payment, otherwise from history
                val params = GetReceiptInteractor.Params(
                    transactionId = amount ?: transactionId,
                    type = GetReceiptInteractor.Params.Type.FULL,
                    source = when (null) {
                        // when(null) picks the branch whose value is null. With amount null, the
                        // source is HISTORY and transactionId is the id, so (null, 42) requests 42
                        // from history. With (7, 42), 7 is requested as PAYMENT.
                        amount -> GetReceiptInteractor.Params.Source.HISTORY
                        else -> GetReceiptInteractor.Params.Source.PAYMENT
                    }
                )
                interactor.repository.getReceipt(params.transactionId, params.type.name, params.source.name)
            },
            onSuccess = { responseBody ->
                runOnUi {
                    val inputStream = responseBody!!.source().inputStream()
                    val data = ByteArray(4096)

                    try {
                        FileOutputStream(currentFile).use { outputStream ->
                        var count: Int
                        do {
                            // read returns -1 at end of stream. Any other count is how many of the
                            // 4096 bytes were filled, so only data[0, count) is written.
                            count = inputStream.read(data)
                            if (count != -1) {
                                outputStream.write(data, 0, count)
                            }
                        } while (count != -1)
                        outputStream.flush()
                        outputStream.close()
                        }
                        // Reached only after the whole body is written without an IOException.
                        viewState.value = ReceiptViewState.OnFileSaved
                    } catch (e: IOException) {
                        // A write failure is logged and reported through viewState.
                        Timber.d(e.message)
                        viewState.value = BaseViewState.Error(e.toString())
                    }
                }
            },
            onError = { error ->
                Timber.e(error)
                runOnUi {
                    viewState.value = BaseViewState.Error(error.toString())
                }
            },
            scope = viewModelScope
        ))
    }
}
