package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * Selection callback that passes the chosen MasterDataInfo to DslUserInfo as its education.
 */
class UserInfoUpdateHandler(private val info : DslUserInfo) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        info.setSelectedEducation(item)
    }
}
