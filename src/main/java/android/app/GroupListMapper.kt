/*
 * Stores the code tables in the group DAO, then maps each table into a QuestionGroup with items
 * built by ItemMapper.
 */
package android.app

class GroupListMapper(
        private val repository: GroupRepository,
        private val mapper: ItemMapper
) : Transformer<List<CodeTable>, List<QuestionGroup>> {

    override fun transform(input: List<CodeTable>): List<QuestionGroup> {
        // The whole list is inserted before mapping starts, so it is stored even if item mapping
        // later throws.
        repository.database.groupDao().insertAll(input)

        return input.map { table: CodeTable ->
            Logger2.log("Group: %s", table.group)
            val items = mapper.mapToItems(table.data)
            QuestionGroup(table.group, table.display, table.description, table.version, items)
        }
    }
}
