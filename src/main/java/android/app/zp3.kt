package android.app

/** The main edit-user-information screen's profile load (observed as `zp3(this)`). */
typealias zp3 = EditUserInfoObserver3
