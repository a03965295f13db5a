package kz.dorvovik.presentation.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun io(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.IO, block)
}

/**
 * Starts on the scope's dispatcher, then switches to IO; returns without waiting for the block.
 */
fun CoroutineScope.launchIO(block: suspend () -> Unit) {
    launch {
        io { block() }
    }
}

suspend fun ui(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main, block)
}

/**
 * Runs the block on the main thread and returns its result.
 */
suspend fun <T> runOnUi(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)

/**
 * Runs the block on the IO dispatcher and returns its result.
 */
suspend fun <T> runOnIo(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

/**
 * Starts the block on the IO dispatcher; returns without waiting for it.
 */
fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)
