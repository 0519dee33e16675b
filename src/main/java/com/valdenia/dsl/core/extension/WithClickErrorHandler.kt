package com.valdenia.dsl.core.extension

import io.reactivex.functions.Consumer

/** The error handler of a button's click stream: the error is printed and the screen carries on. */
object WithClickErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
