package android.app

import javax.inject.Inject
import io.reactivex.Single

/** Lists the institutes of an academic year, education level and type, in a province when one is given. */
class ListInstituteUseCase @Inject constructor(private val repository: EducationRepository) :
    SingleCallUseCase<AcademyParamV2, List<Institute>>() {
    override fun c(params: AcademyParamV2): Single<List<Institute>> =
        repository.listInstitutes(
            params.academicYear, params.dummyFlag, params.educationSubLevel,
            params.educationTypeCode, params.provinceCode
        )
}
