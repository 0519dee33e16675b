package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

/** The sign type step 1 starts with: none chosen (an empty code), so the request waits for a choice. */
val MasterDataViewModel.defaultSignType: MasterDataInfo
    get() = MasterDataInfo(code = "", display = "")
