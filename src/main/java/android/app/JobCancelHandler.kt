/*
 * Links a handle to its owning job: when the job is cancelled the handle's parentCancelled
 * receives that job, and a child's cancellation is passed to the owner's onChildCancelled.
 */
package android.app

class JobCancelHandler(@JvmField val handle: InternalApiListener) : CancellingJobNode(), ChildHandle {
    override fun invoke(cause: Throwable?) = onCancelled(cause)
    override val parent: ParentJob get() = owningJob()
    override fun childCancelled(cause: Throwable) = owningJob().onChildCancelled(cause)
    override fun onCancelled(cause: Throwable?) {
        handle.parentCancelled(owningJob())
    }
}
