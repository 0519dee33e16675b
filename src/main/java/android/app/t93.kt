package android.app

import javax.inject.Inject

/**
 * The master-data items of a group as stored in dsl.db (table master_group), in stored order; an
 * unknown group gives an empty list. a() runs synchronously.
 */
open class t93 @Inject constructor(
    private val repository: GroupItemRepository
) : BaseUseCase<String, List<MasterDataInfo>>() {

    fun a(group: String): List<MasterDataInfo> =
        repository.getGroupItems(group).map {
            MasterDataInfo(
                abbr = it.abbr,
                code = it.code,
                desc = it.desc,
                flag1 = it.flag1,
                display = it.display.orEmpty(),
                order = it.order,
                shortDesc = it.shortDesc,
                extField1 = it.extField1,
                extField2 = it.extField2
            )
        }
}
