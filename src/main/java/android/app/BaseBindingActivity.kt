package android.app

/** BaseNavActivity for the screens that hand over a ViewBinding, under the name the change-PIN screen extends. */
typealias BaseBindingActivity = ViewBindingNavActivity
