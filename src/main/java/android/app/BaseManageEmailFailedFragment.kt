package android.app

/** The e-mail settings failed screen's base: BaseManageEmailCompleteFragment. */
typealias BaseManageEmailFailedFragment = BaseManageEmailCompleteFragment
