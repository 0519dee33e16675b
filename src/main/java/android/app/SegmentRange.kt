package android.app

/**
 * offset can be reassigned after construction; size stays fixed.
 */
class SegmentRange constructor(
    override var offset: Int,
    override val size: Int
  ) : PlaceholderBase()
