package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/** Looks up the master data a screen shows: the items of a group and a province by its code. */
class MasterGroupLookup(private val masterDataViewModel: MasterDataViewModel) {
    fun findItems(group: String): List<MasterDataInfo> = masterDataViewModel.getMasterByGroup(group)

    fun findProvince(code: String?): ProvinceGroup? =
        if (code == null) null else masterDataViewModel.getProvinces().firstOrNull { it.code == code }
}
