package android.app

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** A completion listener of the messaging-token task; onTokenResult gets the finished task. */
interface TaskListener : OnCompleteListener<String> {
    fun onTokenResult(task: RpcTask)

    override fun onComplete(task: Task<String>) = onTokenResult(task)
}
