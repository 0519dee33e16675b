package android.app

/** One line of a promotion's fee breakdown (label and amount). */
typealias FeeItem = Description
