package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/** The entries of a master-data group, as the request forms read them. */
fun MasterDataViewModel.getItems(group: String): List<MasterDataInfo> = getMasterByGroup(group)

/** The entry that stands for "nothing chosen" (an empty code). */
val MasterDataViewModel.emptyItem: MasterDataInfo
    get() = emptyMaster
