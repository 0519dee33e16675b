package android.app

/**
 * Handler node registered in a job. The only state that it keeps is the reference to its [job].
 */
internal abstract class JobNode : ThrowableHandler(), Disposable, Validator {
    /**
     * Must be set before dispose or toString, since both read it.
     */
    lateinit var job: JobState

    /** A node is always active. */
    override val isValid: Boolean
        get() = true

    /** A node holds no handler list of its own. */
    override val error: HandlerList?
        get() = null

    /**
     * Removes this node from its [job].
     */
    override fun dispose() {
        val job = job
        // Loops again only when the compare-and-set below loses to a concurrent state change.
        while (true) {
            val state = job.nextState()
            if (state !is JobNode) {
                // the job keeps its handlers in a list: unlink this node from it
                if (state is Validator && state.error != null) {
                    remove()
                }
                return
            }
            // this node is the job's only handler: reset the job to the empty state
            if (state !== this || JobState.STATE_UPDATER.compareAndSet(job, state, JobStateConstants.EMPTY_STATE)) {
                return
            }
        }
    }

    override fun toString(): String =
        javaClass.simpleName + '@' + DebugUtils.hexAddress(this) +
                "[job@" + DebugUtils.hexAddress(job) + ']'
}
