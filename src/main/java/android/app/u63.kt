package android.app

/** The e-learning log-in (signed data and where to post it) under its short name. */
typealias u63 = ELearningSetRecord
