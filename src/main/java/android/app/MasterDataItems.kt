package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/**
 * The master data of one group as the loan-contract steps read it: getItems/getByGroup give the
 * group's entries, defaultItem the entry taken when none matches (none).
 */
class MasterDataItems(private val viewModel: MasterDataViewModel) {
    fun getItems(group: String): List<MasterDataInfo> = viewModel.getMasterByGroup(group)

    fun getByGroup(group: String): List<MasterDataInfo> = getItems(group)

    val defaultItem: MasterDataInfo? = null
}

/** The entries of a master-data group, as the request forms read them. */
fun MasterDataViewModel.getItems(group: String): List<MasterDataInfo> = getMasterByGroup(group)

/** The entry that stands for "nothing chosen" (an empty code). */
val MasterDataViewModel.emptyItem: MasterDataInfo
    get() = emptyMaster
