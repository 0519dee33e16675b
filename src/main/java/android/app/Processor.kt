/*
 * Generic contract for handling items of type E.
 */
package android.app

interface Processor<E> {
    /**
     * Both the resume input and the returned token may be null.
     */
    fun process(item: E, resume: TaskNode.Resume?): ResumeToken?
    fun snapshot(): Any
    fun consume(item: E)
}
