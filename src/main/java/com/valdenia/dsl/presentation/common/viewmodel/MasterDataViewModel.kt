package com.valdenia.dsl.presentation.common.viewmodel

import android.app.bg3
import android.app.hw2
import android.app.ProvinceGroup
import android.app.t93
import android.app.v93
import android.app.w93
import android.app.y93
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MasterDataViewModel @Inject constructor(
    val getMasterByGroupUseCase: t93,
    val getMasterSettingEmailUseCase: v93,
    val getProvinceByCodeUseCase: w93,
    val getProvinceUseCase: y93
) : bg3() {


    /**
     * empty master data item instance of null value
     */
    val emptyMaster: hw2 = hw2(
        null,
        "",
        null,
        null,
        "กรุณาเลือก",
        null,
        null,
        null, null,
        false
    )

    /**
     * get the list of master data items of the given group
     */
    fun getMasterByGroup(group: String): List<hw2> = getMasterByGroupUseCase.a(group) as List<hw2>

    fun getProvinces(): List<ProvinceGroup> = getProvinceUseCase.a(null) as List<ProvinceGroup>

    /**
     * get the master data item of [group] whose code equals [code]
     * @return master data object, or null if [code] is null or nothing matches
     */

    fun findMasterItem(
        group: String,
        code: String?
    ): hw2? {
        // A null code returns null before the group list is fetched.
        if (code == null) {
            return null
        }


        val options: List<hw2> = getMasterByGroup(group)
        // find keeps the first item whose code equals the code, so duplicate codes resolve to the
        // earliest in list order.
        return options.find { it.code == code }
    }

    fun getProvinceByCode(
        code: String?
    ): ProvinceGroup? {
        if (code == null) {
            return null
        }
        // The nullable cast lets a null result from the use case come back as null.
        val module: ProvinceGroup? = getProvinceByCodeUseCase.a(code) as ProvinceGroup?
        return module
    }
}
