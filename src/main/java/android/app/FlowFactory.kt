/*
 * Contract for creating same-type channel and flow transformers and a scheduler.
 */
package android.app

interface FlowFactory {

    fun <T> createChannelTransformer(): ChannelTransformer<T, T>

    fun <T> createFlowTransformer(): FlowTransformer<T, T>

    fun createScheduler(): SubcomponentFactory

}
