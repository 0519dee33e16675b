package android.app

import android.content.Context

/**
 * The alert dialog's builder under its short names: b() starts one; h() the title, g() the
 * description, i() hides cancel, d() the OK button's text, e() the cancel action, f() the OK action,
 * a() builds the dialog. Made from a whole config
 * (c() gives the defaults), show() shows the dialog of that config.
 */
class xt1 private constructor(private val builder: AlertDialogComponent.Builder) {
    private var config: AlertDialogComponent.DslAlertComponent? = null

    constructor(context: Context, config: AlertDialogComponent.DslAlertComponent, theme: Any?) :
        this(AlertDialogComponent.Builder(context)) {
        this.config = config
    }

    fun show() = (config?.let { AlertDialogComponent(builder.context, it) } ?: a()).show()

    fun h(title: String) = apply { builder.setTitle(title) }

    fun g(description: String) = apply { builder.setDescription(description) }

    fun i() = apply { builder.reset() }

    fun d(okText: String) = apply { builder.setOkButtonText(okText) }

    fun e(action: AlertDialogComponent.ActionCallback) = apply { builder.setCancelAction(action) }

    /** The cancel button's text. */
    fun c(cancelText: String) = apply { builder.setCancelButtonText(cancelText) }

    /** Shows the dialog in the error colour (a destructive choice). */
    fun b() = apply { builder.setErrorColor() }

    fun f(action: AlertDialogComponent.ActionCallback) = apply { builder.setOkAction(action) }

    fun a(): AlertDialogComponent = builder.build()

    companion object {
        @JvmStatic
        fun b(context: Context) = xt1(AlertDialogComponent.Builder(context))

        @JvmStatic
        fun c() = AlertDialogComponent.DslAlertComponent()
    }
}
