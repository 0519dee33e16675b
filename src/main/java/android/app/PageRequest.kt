package android.app

/** Which page of a list to ask for: page [number] (from 1; a paged list moves it on) of [size] items, in [sort] order. */
data class PageRequest(
    var number: Int,
    val size: Int,
    val sort: Sort? = null
)
