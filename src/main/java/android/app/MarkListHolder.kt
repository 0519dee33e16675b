/*
 * Wraps a mutable list of string marks as a BaseModel.
 */
package android.app

class MarkListHolder(var mark: MutableList<String>) : BaseModel()
