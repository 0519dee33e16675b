/*
 * Holds an offset that may change and a size fixed at construction.
 */
package android.app

class SegmentRange constructor(
    var offset: Int,
    val size: Int
  ) : PlaceholderBase()
