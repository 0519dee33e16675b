/*
 * Reads a master-data group cached in the database by its id and copies each entry into a
 * MasterDataItem.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

class GroupItemRepository @Inject constructor(
    private val db: DslDatabase,
    private val api: DslDmsCommonAPI
) {

    fun getGroupItems(group: String): List<MasterDataItem> {
        // The lookup returns its value directly, so it runs on whatever thread calls
        // getGroupItems.
        val groupItem = db.paymentDao.findById(group)
        // A missing group or a null data list yields an empty list, never null.
        return groupItem?.data?.map {
            MasterDataItem(
                abbr = it.abbr,
                code = it.code,
                desc = it.desc,
                flag1 = it.flag1,
                display = it.display?.trim().orEmpty(),
                order = it.order,
                shortDesc = it.shortDesc,
                extField1 = it.extField1,
                extField2 = it.extField2
            )
        }.orEmpty()
    }
}
