package android.app

/** A disbursement's over-limit card under its short name. */
typealias yq2 = OverBinding
