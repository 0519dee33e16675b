/*
 * Keeps lock state in the single volatile field _state, changed through one
 * AtomicReferenceFieldUpdater: null when free, StatusConstants.NONE when held, or a parked
 * continuation. tryLock claims it only from null; lock may then park on NONE; unlock clears the
 * field and returns EmptyContinuations.EMPTY.
 */
package android.app

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public class SuspendMutex : PoolItem() {
    @Volatile
    @JvmField
    public var _state: Any? = null

    override fun tryLock(owner: Any?): Boolean {
        return stateUpdater.compareAndSet(this, null, StatusConstants.NONE)
    }

    // Parks the continuation while the state is NONE, otherwise resumes it right away
    suspend fun lock() = suspendCancellableCoroutine<Unit> { cont ->
        if (!stateUpdater.compareAndSet(this, StatusConstants.NONE, cont)) cont.resume(Unit)
    }

    override fun unlock(owner: Any?): Array<Continuation<Unit>?> {
        _state = null
        return EmptyContinuations.EMPTY
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendMutex::class.java, Any::class.java, "_state")
    }
}
