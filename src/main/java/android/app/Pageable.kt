package android.app

/**
 * DataClass for using in to request any page,
 * @param number number is page
 * @param size size is number item in page
 * @param sort sort see more [Sort]
 */
data class Pageable (
    var number:Int,
    val size:Int,
    var sort:Sort? = null
)
