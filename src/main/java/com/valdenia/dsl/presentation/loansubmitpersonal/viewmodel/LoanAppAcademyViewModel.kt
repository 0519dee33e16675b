/*
 * Backs the academy step of a personal loan application: each load method builds a parameter
 * object from its arguments and from selections held here, runs one use case with an observer, and
 * reports into a matching result holder. The nullable selection fields are shared state that
 * loadClassYears, loadInstitute and loadInstitutes read, so callers must set them first or blank
 * codes go out. Saving runs through its own use case with a caller-supplied callback. onCleared
 * disposes five use cases' subscriptions and reaches the class-year use case through its own
 * members.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel

import android.app.AcademyEntry
import android.app.AcademyParam
import android.app.AcademyParamV2
import android.app.BaseObserver
import android.app.BaseViewModel
import android.app.ClassYearItem
import android.app.ClassYearParam
import android.app.ClassYearUseCase
import android.app.CompletableCallback
import android.app.Curriculum
import android.app.CurriculumResponse
import android.app.Institute
import android.app.InstituteInfoUseCase
import android.app.InstituteParam
import android.app.LoadInstituteSemesterUseCase
import android.app.LoanAppAcademyParam
import android.app.LoanAppAcademyUseCase
import android.app.MasterDataItem
import android.app.Province
import android.app.RepositoryBackedUseCase
import android.app.RequestSubmitUseCase
import android.app.Resource
import android.app.ResourceEmitters
import android.app.SecondEducation
import android.app.SingleLiveEvent
import android.app.SubjectFieldHigherEdu
import android.app.SubjectFieldVocation
import android.app.SubjectSelection
import android.app.VocationalEducation2
import android.app.wg
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanAppAcademyViewModel @Inject constructor(
    private val getAcademyUseCase: LoadInstituteSemesterUseCase,
    private val getInstituteUseCase: InstituteInfoUseCase,
    private val getClassYearUseCase: ClassYearUseCase,
    private val saveLoanAppAcademyUseCase: LoanAppAcademyUseCase,
    private val listInstituteUseCase: RequestSubmitUseCase,
    private val listSemesterUseCase: RepositoryBackedUseCase
) : BaseViewModel() {

    /**
     * Each holder is fed by one load method's observer: onStart goes through
     * ResourceEmitters.emitSuccessSubject, onNext passes Resource.Success of the delivered data,
     * and onError goes through ResourceEmitters.emitErrorSubject with the throwable.
     */
    val academyResult = wg<Resource<Institute>>()
    val classYearsResult = wg<Resource<List<ClassYearItem>>>()
    val academiesResult = wg<Resource<List<Institute>>>()
    val semestersResult = wg<Resource<List<AcademyEntry>>>()

    val saveResult = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Of this group, only selectedAcademy is read inside this class, by loadClassYears for its
     * education sub-level code.
     */
    var selectedClassYear    : ClassYearItem? = null
    var selectedAcademy      : Institute? = null
    var selectedSemester     : AcademyEntry? = null
    var selectedInstitute    : SubjectSelection? = null
    var selectedSubject      : SubjectFieldHigherEdu? = null

    /**
     * Its code becomes provinceCode in loadInstitutes, and an unset value sends an empty string.
     */
    var loanInfo             : Province? = null

    /**
     * In loadInstitute, personalInfo supplies the education sub-level (code) and type code
     * (shortDesc), and parentInfo's display supplies the academic year.
     */
    var personalInfo         : MasterDataItem? = null
    var parentInfo           : MasterDataItem? = null

    var selectedLevel        : Curriculum? = null
    var selectedType         : VocationalEducation2? = null
    var selectedGroup        : SubjectFieldVocation? = null
    var selectedStatus       : CurriculumResponse? = null

    var selectedOption       : SecondEducation? = null

    var unusedAmount: Double = 0.0
    var academicYear: String = ""
        set(value) {
            field = value
        }
    var dummyFlag: String = ""

    /**
     * The string sub-level code comes from selectedAcademy and the numeric eduSublvl from the
     * caller. For example, with no academy selected, the request carries an empty code, the given
     * number and null as its third field.
     */
    fun loadClassYears(eduSublvl: Int) {
        val educationSubLevel = selectedAcademy?.educationSubLevelCode.orEmpty()

        getClassYearUseCase.execute(
            ClassYearParam(educationSubLevel, eduSublvl, null),
            object : BaseObserver<List<ClassYearItem>>() {
                override fun onStart() = ResourceEmitters.emitSuccessSubject(null, 1, classYearsResult)

                override fun onNext(data: List<ClassYearItem>) {
                    classYearsResult.k(Resource.Success(data))
                }

                override fun onError(error: Throwable) =
                    ResourceEmitters.emitErrorSubject(error, classYearsResult)
            }
        )
    }

    fun loadInstitute(instituteCode: String){
        // This local shadows the academicYear property, which loadInstitute does not read. The
        // year comes from parentInfo, and each missing value falls back to an empty string.
        val academicYear = parentInfo?.display.orEmpty()
        val educationSubLevel = personalInfo?.code.orEmpty()
        val educationTypeCode = personalInfo?.shortDesc.orEmpty()

        val params = InstituteParam(
            academicYear,
            educationSubLevel,
            educationTypeCode,
            instituteCode
        )

        // Only instituteCode comes from the caller. The other three request fields depend entirely
        // on personalInfo and parentInfo being set beforehand.
        getInstituteUseCase.execute(params, object : BaseObserver<Institute>() {
            override fun onStart() {
                ResourceEmitters.emitSuccessSubject(null, 1, academyResult)
            }

            override fun onNext(data: Institute) {
                academyResult.k(Resource.Success(data))
            }

            override fun onError(error: Throwable) = ResourceEmitters.emitErrorSubject(error, academyResult)
        })
    }

    /**
     * The academicYear and dummyFlag parameters shadow the properties of the same names, so the
     * properties are ignored here. The province is the only value taken from view-model state.
     */
    fun loadInstitutes(
        academicYear: String,
        dummyFlag: String,
        educationSubLevel: String,
        educationTypeCode: String
    ) {
        val provinceCode = loanInfo?.code.orEmpty()
        listInstituteUseCase.execute(
            AcademyParamV2(
                academicYear = academicYear,
                dummyFlag = dummyFlag,
                educationSubLevel = educationSubLevel,
                educationTypeCode = educationTypeCode,
                provinceCode = provinceCode
            ),
            object : BaseObserver<List<Institute>>() {
                override fun onStart() = ResourceEmitters.emitSuccessSubject(null, 1, academiesResult)

                override fun onNext(data: List<Institute>) {
                    academiesResult.k(Resource.Success(data))
                }

                override fun onError(error: Throwable) = ResourceEmitters.emitErrorSubject(error, academiesResult)
            }
        )
    }


    /**
     * Unlike the other loaders, this one builds its request purely from its arguments and reads no
     * selections, so it does not depend on any prior assignments.
     */
    fun loadSemesters(
        academicYear: String,
        educationSubLevel: String,
        educationTypeCode: String
    ) {
        listSemesterUseCase.execute(
            AcademyParam(
                academicYear = academicYear,
                educationSubLevel = educationSubLevel,
                educationTypeCode = educationTypeCode
            ),
            object : BaseObserver<List<AcademyEntry>>() {
                override fun onStart() = ResourceEmitters.emitSuccessSubject(null, 1, semestersResult)

                override fun onNext(data: List<AcademyEntry>) {
                    semestersResult.k(Resource.Success(data))
                }

                override fun onError(error: Throwable) = ResourceEmitters.emitErrorSubject(error, semestersResult)
            }
        )
    }

    /** Saves the academy step of [param]'s application; [callback] gets its outcome. */
    fun personalInfoUseCase(param: LoanAppAcademyParam, callback: CompletableCallback) =
        saveLoanAppAcademyUseCase.execute(param, callback)

    /**
     * Each injected use case, including getAcademyUseCase, is torn down here. A newly injected use
     * case needs its own line here, or its subscriptions outlive the view model.
     */
    override fun onCleared() {
        getAcademyUseCase.disposables.dispose()
        getInstituteUseCase.disposables.dispose()
        getClassYearUseCase.a.d()
        saveLoanAppAcademyUseCase.disposables.dispose()
        listSemesterUseCase.disposables.dispose()
        listInstituteUseCase.disposables.dispose()
    }
}
