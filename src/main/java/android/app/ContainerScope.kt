package android.app

@PublishedApi
internal open class ContainerScope(
    parent: ParentJob?
) : BaseJob(true), Boundary {
    @JvmField
    val leaf: Boolean

    init {
        attachParent(parent)
        // true if any ancestor job in the parent chain has the flag set
        var found = false
        // The walk starts at the parent, not this job. Without a parent or ChildHandleNode handle,
        // leaf stays false.
        var job = (parentHandle() as? ChildHandleNode)?.owner()
        while (job != null) {
            if (job.isLeaf()) {
                found = true
                break
            }
            job = (job.parentHandle() as? ChildHandleNode)?.owner()
        }
        leaf = found
    }

    override fun isLeaf(): Boolean = leaf

    override fun isSupervisor(): Boolean = true
}
