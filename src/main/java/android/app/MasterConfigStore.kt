package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/** The stored master data as the staff log-in reads it: getList(group) gives the group's items. */
class MasterConfigStore(private val masterData: MasterDataViewModel) {
    fun getList(group: String): List<MasterDataInfo> = masterData.getMasterByGroup(group)
}
