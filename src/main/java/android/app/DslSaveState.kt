package android.app

/** The widgets' saved state (checked flag or selection in itemCount) under its other name. */
typealias DslSaveState = CustomSavedState
