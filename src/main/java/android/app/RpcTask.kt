package android.app

import com.google.android.gms.tasks.Task

/** The Play services task that answers the messaging token. */
typealias RpcTask = Task<String>
