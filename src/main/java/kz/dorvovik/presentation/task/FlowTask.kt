/*
 * Runs a Flow from a suspend provider as a cancellable Task in the given scope. execute launches
 * one coroutine that collects the flow and passes each value to onResult through runOnIo. If an
 * exception is thrown, it is logged and passed to onError through runOnUi, and the caller's block
 * runs last in every case. The launched Job is the only state: status reads it and cancel stops
 * it.
 */
package kz.dorvovik.presentation.task

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import timber.log.Timber

@StabilityInferred(parameters = 1)
class FlowTask<T>(
    override val id: String,
    override val strategy: Task.Strategy,
    private val flowProvider: suspend () -> Flow<T>,
    private val onResult: suspend (result: T) -> Unit,
    private val onError: suspend (e: Exception) -> Unit,
    private val scope: CoroutineScope
) : Task {
    private var job: Job? = null

    override fun cancel() {
        job?.cancel()
    }

    override val status: Task.Status
        get() {
            return when {
                // Completed is checked first because a Job that has finished cancelling also
                // reports isCompleted, so Cancelled appears only while cancellation is still in
                // progress; before execute the job is null and the status is Created.
                job?.isCompleted == true -> Task.Status.Completed
                job?.isActive == true -> Task.Status.InProgress
                job?.isCancelled == true -> Task.Status.Cancelled
                else -> {
                    Task.Status.Created
                }
            }
        }

    override fun execute(block: () -> Unit) {
        job = scope.launch {
            try {
                flowProvider().collect { value -> runOnIo { onResult(value) } }
            } catch (e: Exception) {
                Timber.e(e)
                runOnUi { onError(e) }
            } finally {
                block()
            }
        }
    }

    /**
     * Defaults the strategy to KillFirst.
     */
    constructor(
        id: String, flowProvider: suspend () -> Flow<T>,
        onResult: suspend (result: T) -> Unit,
        onError: suspend (e: Exception) -> Unit,
        scope: CoroutineScope
    ) : this(id, Task.Strategy.KillFirst, flowProvider, onResult, onError, scope)
}
