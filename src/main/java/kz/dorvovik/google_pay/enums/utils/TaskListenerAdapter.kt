package kz.dorvovik.google_pay.enums.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

// Forwards completion and success results of Play services tasks to a single callback.
class TaskListenerAdapter<T : Any>(
    private val callbackKind: Int,
    private val callback: (T?) -> Unit
) : OnCompleteListener<T>, OnSuccessListener<T>, com.google.android.play.core.tasks.OnSuccessListener<T> {

    /**
     * Every kind calls the callback the same way with the task result, or null if the task did not succeed.
     */
    override fun onComplete(task: Task<T>) {
        when (callbackKind) {
            0 -> callback(if (task.isSuccessful) task.result else null)
            1 -> callback(if (task.isSuccessful) task.result else null)
            else -> callback(if (task.isSuccessful) task.result else null)
        }
    }

    /**
     * The value is forwarded unchanged whatever the kind, including null.
     */
    override fun onSuccess(p0: T?) {
        when (callbackKind) {
            3 -> callback(p0)
            4 -> callback(p0)
            5 -> callback(p0)
            6 -> callback(p0)

            else -> callback(p0)
        }
    }
}
