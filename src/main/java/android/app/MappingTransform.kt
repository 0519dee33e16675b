/*
 * Converts a list of count-task responses into list entries, copying each menu id and task count.
 */
package android.app

class MappingTransform(val mapper: ItemMapper2) : Mapper<Any?, Any> {
    override fun map(o: Any?): Any {
        return (o as List<InternalSearchCountTaskListResponse>).map {
            InternalSearchCountTaskList(menuId = it.menuId, countTask = it.countTask)
        }
    }
}
