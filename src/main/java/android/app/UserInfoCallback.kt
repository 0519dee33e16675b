/*
 * Passes each chosen master-data item to the user-info widget as its selected card type.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

class UserInfoCallback(private val userInfo: DslUserInfo): (MasterDataItem) -> Unit {
    override fun invoke(item: MasterDataItem) {
        userInfo.setSelectedCardType(item)
    }

}
