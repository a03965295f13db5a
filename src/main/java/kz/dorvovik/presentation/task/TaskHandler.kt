/*
 * Keeps one registered task per id: KillFirst cancels and replaces the current task, while
 * KeepFirst drops the new task if the current one is InProgress.
 */
package kz.dorvovik.presentation.task

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.ConcurrentHashMap

@StabilityInferred(parameters = 1)
class TaskHandler {
    private val tasks = ConcurrentHashMap<String, Task>()

    fun execute(task: Task) {
        val id = task.id
        when (task.strategy) {
            Task.Strategy.KillFirst -> {
                val current = tasks[id]
                current?.cancel()
                tasks.remove(id)
                tasks[id] = task
                // remove(key, value) acts only if this task is still mapped, so when B replaces A
                // under id "x", A finishing later leaves B in place.
                task.execute { tasks.remove(task.id, task) }
            }
            Task.Strategy.KeepFirst -> {
                val current = tasks[id]
                if (current == null || current.status !== Task.Status.InProgress) {
                    tasks[id] = task
                    task.execute { tasks.remove(task.id, task) }
                }
            }
        }
    }
}
