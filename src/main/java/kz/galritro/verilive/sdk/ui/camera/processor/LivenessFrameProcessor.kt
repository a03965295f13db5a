/*
 * Hands camera frames to a loop that keeps at most one verification request in flight. Each frame
 * received is paired with the previous request's result, and that result drives the
 * frame-processing use case before the next request is sent. process feeds a conflated channel,
 * and startProcessing consumes it until its scope is cancelled. verificationRepository must be
 * assigned before the first frame arrives. processFrameUseCase is built from the first successful
 * update.
 */
package kz.galritro.verilive.sdk.ui.camera.processor

import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kz.galritro.verilive.sdk.data.verification.VerificationRepository
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.domain.verification.VerificationParams
import kz.galritro.verilive.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory

class LivenessFrameProcessor(
    private val processFrameUseCaseFactory: ProcessFrameUseCaseFactory,
    private val onVerificationUpdate: (verificationUpdate: VerificationUpdate) -> Unit,
    private val onConnectionState: (isBadConnection: Boolean) -> Unit,
    private val onError: (Throwable) -> Unit,

    ) : FrameProcessor {
    private val TAG = "<-- Verilive::" + "LivenessFrameProcessor"

    lateinit var verificationRepository: VerificationRepository
    lateinit var processFrameUseCase: UseCase<ProcessFrameParam, Map<String, String>>

    /**
     * CONFLATED keeps only the newest frame, so frames arriving during a request replace each
     * other and send never suspends.
     */
    private val channel = Channel<Frame>(capacity = Channel.CONFLATED)
    /**
     * Milliseconds the watchdog waits before reporting a bad connection.
     */
    internal var requestTimeLimit = 0L

    override fun process(frame: Frame) {

        runBlocking {
            channel.send(frame)
        }
    }

    suspend fun startProcessing() {
        coroutineScope {

            var verificationUpdate: VerificationUpdate? = null
            var frameNum = 0

            val channel = channel

            var job: Job? = null
            var work: Deferred<Result<VerificationUpdate>>? = null

            for (frame in channel) {
                ensureActive()

                var frameCutMap: Map<String, String>? = null

                // The previous request's result is processed together with the newly received frame
                if (work != null) {
                    // Suspends until the previous request ends. A failure goes to onError and
                    // leaves verificationUpdate and frameNum unchanged, so frameCutMap stays null
                    // and the next request sends an empty map.
                    val req = work.await()
                    req.onFailure(onError)
                    req.onSuccess {

                        if (!::processFrameUseCase.isInitialized) {
                            processFrameUseCase =
                                processFrameUseCaseFactory.create(it.api)
                        }

                        // The result is cut data for the request about to be sent with this same
                        // frame, computed from both the new and the previous update.
                        frameCutMap = processFrameUseCase.excecute(
                            ProcessFrameParam(
                                frame,
                                frameNum,
                                it,
                                verificationUpdate
                            )
                        )

                        verificationUpdate = it
                        // Counts successful updates only; for example, after two successes the
                        // next request carries frameNum 2.
                        frameNum++
                        onVerificationUpdate(it)
                    }

                }

                work = async {
                    // Skips the watchdog while the last hint is waitForProcessing, comparing by
                    // name. Before any update the null name differs, so the watchdog runs.
                    if (verificationUpdate?.render?.hintText?.name != Hint.waitForProcessing.name) {
                        // Reports a bad connection when the request outlasts requestTimeLimit
                        job = launch {
                            try {
                                delay(requestTimeLimit)
                                onConnectionState(true)
                            } catch (e: CancellationException) {
                                onConnectionState(false)
                            }
                        }
                    }

                    val s = verificationRepository.sendForVerifications(
                        VerificationParams(
                            frameNum,
                            frame.size.height,
                            frame.size.width,
                            false,
                            frameCutMap ?: mapOf()
                        )
                    )

                    // Cancelling the watchdog before its delay ends makes it report
                    // onConnectionState(false).
                    job?.cancel()

                    return@async s
                }


            }
        }
    }
}
