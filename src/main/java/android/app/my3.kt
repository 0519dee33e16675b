package android.app

/** The duties counted on their own (InternalTrackDebtAdapter), under the short name the debt-tracking screen uses. */
typealias my3 = InternalTrackDebtAdapter
