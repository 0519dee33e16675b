/*
 * A receipt callback that ignores each InternalReceipt it receives and only stores the list it was
 * given.
 */
package android.app

class NoOpListLambda(val list: List<InternalReceipt>) : (InternalReceipt) -> Unit {
  override fun invoke(it: InternalReceipt) {
  }
}
