/*
 * Holds the state behind the edit-user-info screen. The three setters push values into
 * checkedState, contactInput and addressInput. fetchUserInfo routes every getUserInfoUseCase
 * callback into userInfoResult as a Resource. The role is read and stored through the two role use
 * cases.
 */
package com.valdenia.dsl.presentation.edituserinfo.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ev2
import android.app.ha3
import android.app.ia3
import android.app.if3
import android.app.kf3
import android.app.m83
import android.app.mw2
import android.app.Resource
import android.app.rf3
import android.app.t63
import android.app.tf3
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditUserInfoViewModel @Inject constructor(
    val useCaseEditContactInfo: ha3,
    val useCaseEditUserInfo: ia3,
    val updateUserAddressUseCase: tf3,
    val getUserInfoUseCase: kf3,
    val getRoleUseCase: if3,
    val setRoleUseCase: rf3,
) : bg3() {
    val contactInfoState = dt1<zu2<Boolean>>()
    val userInfoState = dt1<zu2<Boolean>>()
    val addressState = dt1<zu2<Boolean>>()
    val userInfoResult = dt1<zu2<m83>>()

    var checkedState = wg<Boolean>()
    var contactInput = wg<String>()
    var addressInput = wg<String>()

    fun setContactInput(value: String) {
        this.contactInput.k(value)
    }

    fun setAddressInput(value: String) {
        this.addressInput.k(value)
    }

    fun setCheckedState(input: Boolean) {
        this.checkedState.k(input)
    }

    // Loads the user info and publishes its loading, success and error states to userInfoResult
    fun fetchUserInfo(filter: String) {
        // The filter is wrapped in mw2 before the call, and the m83 delivered on success is the
        // same type setUserRole takes, so a fetched user can be passed straight on.
        getUserInfoUseCase.b(mw2(filter), object : ev2<m83>() {
            override fun a() {
                userInfoResult.k(Resource.Loading())
            }

            override fun g(data: m83) {
                userInfoResult.k(Resource.Success(data))
            }

            // The Throwable goes into Resource.Error unchanged, so observers receive the original
            // exception.
            override fun onError(error: Throwable) {
                userInfoResult.k(Resource.Error(error))
            }
        })
    }

    fun isBorrower(): Boolean {
        // execute runs on every call, since nothing here caches the role.
        val role = getRoleUseCase.execute(Unit)
        // The match on "BORROWER" is exact and case-sensitive.
        return role.roleId == "BORROWER"
    }

    fun setUserRole(userInfo: m83) {
        setRoleUseCase.a(userInfo)
    }

    /**
     * d() is called on the a member of four use cases, while getRoleUseCase and setRoleUseCase are
     * not part of this step.
     */
    override fun a() {
        useCaseEditContactInfo.a.d()
        useCaseEditUserInfo.a.d()
        updateUserAddressUseCase.a.d()
        getUserInfoUseCase.a.d()
    }
}
