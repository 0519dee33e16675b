package android.app

/** The receiving account as the server answers it (what fb3 gives the disbursement request). */
typealias y23 = UserRecAccount
