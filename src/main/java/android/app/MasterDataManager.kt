package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/**
 * The stored look-ups as the step screens read them: a group's items as MasterDataItem and the
 * provinces through provinceSource.load(null).
 */
class MasterDataManager(private val masterDataViewModel: MasterDataViewModel) {

    val provinceSource = ProvinceSource()

    fun getMasterData(group: String): List<MasterDataItem> =
        masterDataViewModel.getMasterByGroup(group).map {
            MasterDataItem(it.abbr, it.code, it.desc, it.flag1, it.display, it.order, it.shortDesc, it.extField1, it.extField2)
        }

    /** The provinces stored at start; the argument is not read. */
    inner class ProvinceSource {
        fun load(arg: Any?): Any = masterDataViewModel.getProvinces()
    }
}
