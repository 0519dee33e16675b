package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * Selection callback that passes the chosen MasterDataItem to DslUserInfo as its education.
 */
class UserInfoUpdateHandler(private val info : DslUserInfo) : (MasterDataItem) -> Unit {
    override fun invoke(item: MasterDataItem) {
        info.setSelectedEducation(item)
    }
}
