package android.app

import androidx.annotation.LayoutRes

/**
 * The disbursement history's base: the cancel histories' base [c24] (m1() sets the views up, j1()
 * binds the observers) with the screen's master data by group as [masterData].
 */
abstract class y54(@LayoutRes layoutId: Int) : c24(layoutId) {
    val masterData: MasterDataGroups get() = MasterDataGroups(masterDataViewModel)
}
