package android.app

/** The app's base activity under the name the fragment extensions use. */
typealias DslActivity = BaseActivity
