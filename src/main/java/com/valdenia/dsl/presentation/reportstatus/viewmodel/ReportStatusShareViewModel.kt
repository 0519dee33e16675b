/*
 * Holds report-status values that fragments of one activity share through activityViewModels. The
 * getters return "" or an empty list while nothing has been stored. The step-2 fragment fills the
 * institution and class-year lists before moving on.
 */
package com.valdenia.dsl.presentation.reportstatus.viewmodel

import android.app.bg3
import android.app.c63
import android.app.h63
import android.app.i23
import android.app.wg

/**
 * ViewModel สำหรับข้อมูลที่ใช้ร่วมกัน
 */
class ReportStatusShareViewModel : bg3() {
    val studentName = wg<String>()
    fun getStudentName(): String = studentName.d() ?: ""

    val studentStatus = wg<String>()
    fun getStudentStatus(): String = studentStatus.d() ?: ""

    private val institutionList = wg<List<i23>>()
    fun getInstitutionList(): List<i23> = institutionList.d() ?: emptyList()
    fun setInstitutionList(value: List<i23>) = institutionList.k(value)

    private val classYearList = wg<List<i23>>()
    fun getClassYearList(): List<i23> = classYearList.d() ?: emptyList()
    fun setClassYearList(value: List<i23>) = classYearList.k(value)

    val statusResult = wg<h63>()

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var academicInfo: c63

    var academicYear = ""

    var educationType = ""

    var isReady = false

}
