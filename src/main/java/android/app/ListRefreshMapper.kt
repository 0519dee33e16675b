package android.app

/**
 * Stores the fetched records, then maps them
 */
class ListRefreshMapper(
    val owner: ListOwner,
    val mapper: ListMapperSource
) : Transformer<List<Record>, RuntimeRuleJson> {
    override fun apply(input: List<Record>): RuntimeRuleJson {
        // Records are saved to the database before mapping, on every call.
        owner.database.recordDao().insertAll(input)
        return mapper.mapSections(input)
    }
}
