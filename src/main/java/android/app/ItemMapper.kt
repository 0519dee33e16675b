/*
 * Converts master-data responses into MasterDataItem models, copying each field unchanged except
 * display.
 */
package android.app

class ItemMapper {
    fun mapToItems(list: List<MasterDataItemResponse>?): List<MasterDataItem> {
        // A null input yields an empty list; display is trimmed, and a null display becomes an
        // empty string, so " Foo " becomes "Foo".
        return list?.map { v ->
            MasterDataItem(
                    abbr = v.abbr,
                    code = v.code,
                    desc = v.desc,
                    flag1 = v.flag1,
                    display = v.display?.trim() ?: "",
                    order = v.order,
                    shortDesc = v.shortDesc,
                    extField1 = v.extField1,
                    extField2 = v.extField2
            )
        } ?: emptyList()
    }
}
