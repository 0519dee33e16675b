package android.app

/** A postponement's update (number, reason, status, documents' due date), as the document confirm sends it. */
typealias n53 = UpdatePostpone
