/*
 * Turns the study-status answer into the report screens' ReportStatusInfo field by field, and
 * returns the opened-report answer unchanged. The education block becomes EducationStatusInfo,
 * with its academic info copied by a private helper. The current report, when present, becomes
 * CurrentStatusInfo with its documents as DocumentItem. The report-required flag and objective
 * code pass straight through. The class holds no state, so one instance can map any number of
 * answers.
 */
package android.app

/**
 * Maps the study-status answers of DslLosReportStatusAPI to what the report screens read: the
 * status read (ReportStatusInfo) and the report opened (kept as answered).
 */
class StudentEducationStatusMapper {

    fun toReportStatusInfo(response: StudentEducationResponse): ReportStatusInfo {
        // educationStatus is dereferenced without a null check, so the answer must carry it;
        // currentStatus may be null.
        val education = response.educationStatus
        val current = response.currentStatus
        return ReportStatusInfo(
            EducationStatusInfo(
                education.educationStatusCode,
                education.academicInfo?.let { toAcademicInfo(it) },
                education.effectiveDate,
                education.graduateDate,
                education.lastReportStatusDate,
                education.lastReportStatusBy
            ),
            response.requireReportStatus,
            current?.let {
                // A missing document list maps to an empty list and a missing uneditableFlag to
                // false, so every DocumentItem gets a definite flag.
                CurrentStatusInfo(
                    it.reportStatusID,
                    it.reportStatusNo,
                    it.status,
                    it.document.orEmpty().map { doc ->
                        DocumentItem(doc.description, doc.docId, doc.docType, doc.format, doc.name, doc.size, doc.topicId, doc.uneditableFlag ?: false)
                    },
                    it.slfReasonCode,
                    it.slfComment
                )
            },
            response.reportStatusObjectiveCode
        )
    }

    /** The report opened: its id, number and status as the server answered them. */
    fun toEducationStatus(response: AddStudentEducationResponse): AddStudentEducationResponse = response

    /**
     * The response's provinceCode lands in instituteProvinceCode; every other field keeps its
     * name.
     */
    private fun toAcademicInfo(info: AcademicInfoResponse) = AcademicInfo(
        educationSubLevelCode = info.educationSubLevelCode,
        academicYear = info.academicYear,
        semester = info.semester,
        classYearCode = info.classYearCode,
        instituteCode = info.instituteCode,
        instituteName = info.instituteName,
        subjectGroupCode = info.subjectGroupCode,
        instituteProvinceCode = info.provinceCode,
        facultyCode = info.facultyCode,
        facultyName = info.facultyName,
        curriculumCode = info.curriculumCode,
        curriculumName = info.curriculumName,
        subjectTypeCode = info.subjectTypeCode,
        subjectTypeName = info.subjectTypeName,
        programCode = info.programCode,
        programName = info.programName
    )
}
