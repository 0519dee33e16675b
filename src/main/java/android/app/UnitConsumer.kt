package android.app

import io.reactivex.functions.Consumer

class UnitConsumer<T> : Consumer<T> {
    /**
     * Any value other than Unit makes this cast throw ClassCastException.
     */
    override fun accept(t: T) {
        // the value is only checked to be Unit and otherwise ignored
        t as Unit
    }
}
