package android.app

class UnitConsumer<T> : ValueConsumer<T> {
    /**
     * Any value other than Unit makes this cast throw ClassCastException.
     */
    override fun accept(t: T) {
        // the value is only checked to be Unit and otherwise ignored
        t as Unit
    }
}
