/*
 * Maps each raw item through ItemMapper, keeping list order and size.
 */
package android.app

class ListMapper(private val mapper: ItemMapper) : Mapper<List<RawItem>, List<Any?>> {
    override fun transform(from: List<RawItem>): List<Any?> {
        return from.map {
            mapper.map(it)
        }
    }

}
