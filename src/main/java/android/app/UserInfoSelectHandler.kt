/*
 * Passes a chosen MasterDataInfo to setSelectedTitle on the wrapped DslUserInfo.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

class UserInfoSelectHandler(private val info: DslUserInfo) : (MasterDataInfo) -> Unit {
    override fun invoke(it: MasterDataInfo): Unit {
        info.setSelectedTitle(it)
    }
}
