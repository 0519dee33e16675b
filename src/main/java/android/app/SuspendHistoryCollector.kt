/*
 * Suspend callback that passes its fixed list and the given TransactionRunner to
 * BatchExecutor.execute.
 */
package android.app

class SuspendHistoryCollector(
        private val list: List<Any?>
) : suspend (TransactionRunner) -> Unit {
    override suspend fun invoke(runner: TransactionRunner) {
        BatchExecutor.execute(list, runner)
    }
}
