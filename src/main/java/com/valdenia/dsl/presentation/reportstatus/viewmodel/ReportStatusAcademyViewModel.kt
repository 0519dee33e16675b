/*
 * Requests institute and semester lists through injected use cases and publishes each call's
 * progress into its own result holder: loading first, then Resource.Success with the list, or an
 * error through emitErrorProcessor. The request bodies take more than the method arguments; they
 * also read this class's selection fields. The class-year selection feeds loadInstitutes and the
 * academy selection feeds loadSemesters. So callers should set those fields before loading, or the
 * code is sent as an empty string.
 */
package com.valdenia.dsl.presentation.reportstatus.viewmodel

import android.app.ab3
import android.app.bg3
import android.app.ev2
import android.app.hw2
import android.app.hy2
import android.app.iy2
import android.app.jy2
import android.app.ProvinceGroup
import android.app.my2
import android.app.Resource
import android.app.emitErrorProcessor
import android.app.emitLoading
import android.app.py2
import android.app.wa3
import android.app.wg
import android.app.xa3
import android.app.za3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportStatusAcademyViewModel @Inject constructor(
    private val getAcademyUseCase: wa3,
    private val getClassYearUseCase: xa3,
    private val listInstituteUseCase: za3,
    val listSemesterUseCase: ab3
) : bg3() {

    val academiesResult = wg<zu2<List<py2>>>()
    val institutesResult = wg<zu2<List<my2>>>()

    val semestersResult = wg<zu2<List<iy2>>>()
    var selectedAcademyFilter: hw2? = null
    var selectedAcademy: hw2? = null
    var selectedInstitute: my2? = null
    var selectedClassYear: ProvinceGroup? = null
    var selectedSemester: iy2? = null

    fun loadInstitutes(
        academicYear: String,
        dummyFlag: String,
        educationSubLevel: String,
        educationTypeCode: String
    ) {
        // The request ends with the selected class year's code; with no selection it is an empty
        // string, never null.
        listInstituteUseCase.b(
            hy2(
                academicYear,
                dummyFlag,
                educationSubLevel,
                educationTypeCode,
                selectedClassYear?.code.orEmpty()
            ), object : ev2<List<my2>>() {
                override fun a() {
                    institutesResult.emitLoading()
                }

                override fun g(t: List<my2>) {
                    // An empty list is still published as a success.
                    institutesResult.k(Resource.Success(t))
                }

                override fun onError(e: Throwable) {
                    institutesResult.emitErrorProcessor(e)
                }
            }
        )
    }

    fun loadSemesters(loanFlag: String) {
        // Semesters are fetched through getClassYearUseCase. The request holds the selected
        // academy's code (empty when none), the fixed value 20 and loanFlag.
        getClassYearUseCase.b(
            jy2(
                selectedAcademy?.code.orEmpty(),
                20,
                loanFlag
            ), object : ev2<List<iy2>>() {
                override fun a() {
                    semestersResult.emitLoading()
                }

                override fun g(t: List<iy2>) {
                    semestersResult.k(Resource.Success(t))
                }

                override fun onError(e: Throwable) {
                    semestersResult.emitErrorProcessor(e)
                }
            }
        )
    }

    override fun a() {
        getAcademyUseCase.a.d()
        getClassYearUseCase.a.d()
        listInstituteUseCase.a.d()
        listSemesterUseCase.a.d()
    }
}
