package android.app

/** The staff home activity's base: BaseNavActivity (Hilt's entry point is BaseActivity under it). */
typealias HiltInternalHomeBase = BaseNavActivity
