package android.app

/** The master data fetched at start, by group, kept for the screens of this run. */
object MasterDataStore {
    private val groups = HashMap<String, List<MasterDataItem>>()

    fun save(list: List<gw2>) {
        list.forEach { groups[it.group] = it.data.orEmpty() }
    }

    fun group(name: String): List<MasterDataItem> = groups[name].orEmpty()
}
