package kz.dorvovik.presentation.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
