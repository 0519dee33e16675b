package android.app

/** The toolbar base of the delete-account screens: ViewBindingNavActivity under another name. */
typealias BaseNavigationActivity = ViewBindingNavActivity
