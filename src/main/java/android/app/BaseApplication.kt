package android.app

/** The application's base; Hilt generates the component holder between it and DslApplication. */
open class BaseApplication : Application()
