package android.app

/** A suspension's update (number, reason, status), as the document confirm sends it. */
typealias j73 = UpdateSuspension
