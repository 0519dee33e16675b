package android.app

/** Sentinel indicating that a condition was false. */
object ConditionFalseHolder {
  @JvmField val conditionFalse: Any = ResumeToken("CONDITION_FALSE")
}
