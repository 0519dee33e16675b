package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/** A screen's master data by group (the entries kept on the device). */
class MasterDataGroups(private val masterDataViewModel: MasterDataViewModel) {
    fun getItems(group: String): List<MasterDataInfo> = masterDataViewModel.getMasterByGroup(group)
}
