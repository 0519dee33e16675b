package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * Passes each chosen MasterDataInfo to the DslUserInfo through setSelectedThai2.
 */
class OccupationSelectCallback2(val info: DslUserInfo) : (MasterDataInfo) -> Unit {
  override fun invoke(it: MasterDataInfo) {
    info.setSelectedThai2(it)
  }
}
