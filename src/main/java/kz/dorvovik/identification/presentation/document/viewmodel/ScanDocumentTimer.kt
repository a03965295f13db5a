/*
 * Counts down on the main-thread timer and, once time runs out, posts a scan error into the owning
 * view model's error LiveData. Ticks only log the remaining time.
 */
package kz.dorvovik.identification.presentation.document.viewmodel

import android.os.CountDownTimer

import kz.dorvovik.identification.presentation.document.state.ScanDocumentVS

import timber.log.Timber

class ScanDocumentTimer(
    private val viewModel: ScanDocumentViewModel,
    time: Long,
    interval: Long
) : CountDownTimer(
    /* millisInFuture = */ time,
    /* countDownInterval = */ interval
) {

    /**
     * Assigning value directly requires the main thread, which is where CountDownTimer delivers
     * callbacks.
     */
    override fun onFinish() {
        viewModel.errorLiveData.value = ScanDocumentVS.ScanDocumentError
    }

    override fun onTick(millisUntilFinished: Long) {
        Timber.d("onTick, millisUntilFinished = $millisUntilFinished")
    }
}
