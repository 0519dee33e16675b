package android.app

internal class StoreValue<T>(val value: T, val expectedHashCode: Int) : SealedResult.IdleState<T>() {

    /**
     * Throws if the hash code of the value differs from the one recorded when it was stored,
     *  which means a mutable value was changed in place.
     */
    fun verifyHashCode() {
        // A null value counts as hash 0, so it must have been recorded as 0 when stored.
        val hashCode = value?.hashCode() ?: 0
        check(hashCode == expectedHashCode) {
            "Data in DataStore was mutated but DataStore is only compatible " +
                "with Immutable types."
        }
    }
}
