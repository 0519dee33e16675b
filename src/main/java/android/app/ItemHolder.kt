/*
 * Holds a mutable, initially empty list of FileCache entries for callers to fill.
 */
package android.app

class ItemHolder {
    val items: MutableList<FileCache> = mutableListOf()
}
