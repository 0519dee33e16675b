package android.app

/** The base of screens without a layout of their own (the deep-link entry): the app's base activity. */
typealias BaseComponentActivity = BaseActivity
