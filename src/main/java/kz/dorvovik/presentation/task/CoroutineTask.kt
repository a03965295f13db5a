/*
 * Wraps a suspend block as a Task launched in the given scope, passing its result to onSuccess or
 * its exception to onError on the main dispatcher. The job created by execute backs both status
 * and cancel, so before execute the status is Created and cancel does nothing.
 */
package kz.dorvovik.presentation.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CoroutineTask<T>(
    override val id: String,
    override val strategy: Task.Strategy,
    val block: suspend () -> T,
    val onSuccess: suspend (T) -> Unit,
    val onError: suspend (Exception) -> Unit,
    private val scope: CoroutineScope
) : Task {

    constructor(
        id: String,
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Exception) -> Unit,
        scope: CoroutineScope
    ) : this(id, Task.Strategy.KillFirst, block, onSuccess, onError, scope)

    private var job: Job? = null

    override fun cancel() {
        job?.cancel()
    }

    /**
     * The order of checks matters: a cancelled job that has finished also reports isCompleted, so
     * it reads Completed, and Cancelled shows only while cancellation is still running.
     */
    override val status: Task.Status get() =
        when {
            job?.isCompleted == true -> Task.Status.Completed
            job?.isActive == true -> Task.Status.InProgress
            job?.isCancelled == true -> Task.Status.Cancelled
            else -> Task.Status.Created
        }

    // Runs the block, then hands its result or error to the callbacks on the main thread.
    override fun execute(function: () -> Unit) {
        job = scope.launch {
            try {
                val result = block()
                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            } finally {
                // This runs after either outcome, in the scope's context rather than on Main.
                function()
            }
        }
    }
}
