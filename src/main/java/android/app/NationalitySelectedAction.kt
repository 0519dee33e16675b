package android.app

import com.valdenia.dsl.core.platform.widget.DslUserInfo

/** A nationality picked for a user-info card: the card takes it (and lays out its card types). */
class NationalitySelectedAction(private val info: DslUserInfo) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        info.setSelectedNationality(item)
    }
}
