package android.app

/** Which page of a list to ask for: page [number] (from 1) of [size] items, in [sort] order. */
data class PageRequest(
    val number: Int,
    val size: Int,
    val sort: Sort? = null
)
