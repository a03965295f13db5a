/*
 * Defines what TaskHandler schedules: an id grouping tasks, a strategy for a new task meeting a
 * running one with that id, and a status read by identity.
 */
package kz.dorvovik.presentation.task

import androidx.compose.runtime.internal.StabilityInferred

interface Task {

    sealed class Status {
        @StabilityInferred(parameters = 0)
        object Created : Status()

        @StabilityInferred(parameters = 0)
        object InProgress : Status()

        @StabilityInferred(parameters = 0)
        object Completed : Status()

        @StabilityInferred(parameters = 0)
        object Cancelled : Status()
    }

    sealed class Strategy {
        @StabilityInferred(parameters = 0)
        object KeepFirst : Strategy()

        @StabilityInferred(parameters = 0)
        object KillFirst : Strategy()
    }

    val id: String

    val status: Status

    val strategy: Strategy

    /**
     * block is the completion callback; TaskHandler passes one that removes this task from its
     * map.
     */
    fun execute(block: () -> Unit)

    fun cancel()
}
