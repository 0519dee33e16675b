/*
 * Converts a StudentEducationResponse into a StudentEducation. The student's address is copied
 * field by field, the student info is built around that address, and the optional education block
 * is mapped along with its documents. The result comes back through the Mapper interface as Any,
 * so callers must cast it.
 */
package android.app

class LoanDetailMapper2(
    val mapper: EmptyPlaceholder9
) : Mapper {

    override fun transform(input: Any): Any {
        // This is an unchecked cast, so any other input type throws ClassCastException.
        val response = input as StudentEducationResponse
        val info = response.studentInfo
        // A missing address gives a null StudentAddress, not an empty one.
        val address = info.address?.let {
            StudentAddress(
                it.houseNo,
                it.moo,
                it.village,
                it.building,
                it.floor,
                it.room,
                it.soi,
                it.road,
                it.subDistrictCode,
                it.subDistrictName,
                it.districtCode,
                it.districtName,
                it.provinceCode,
                it.provinceName,
                it.postCode,
                it.countryCode,
                it.countryName,
                it.phoneNo,
                it.mobileNo,
                it.faxNo,
                it.email,
                it.latitude,
                it.longitude,
                it.addressType,
                it.addressTypeName,
                it.remark
            )
        }
        val student = StudentInfo(
            info.studentId,
            address,
            info.firstName,
            info.lastName,
            info.phoneNo,
            info.email
        )
        // Missing education gives null, and missing documents give an empty list. For each
        // document, a null remark becomes "" and a null required flag becomes false.
        val education = response.education?.let { edu ->
            EducationInfo(
                edu.schoolCode,
                edu.schoolName,
                edu.level,
                edu.documents?.map { doc ->
                    DocumentItem(
                        doc.id,
                        doc.type,
                        doc.code,
                        doc.path,
                        doc.name,
                        doc.size,
                        doc.remark ?: "",
                        doc.required ?: false
                    )
                } ?: emptyList(),
                edu.faculty,
                edu.major
            )
        }
        return StudentEducation(student, response.isActive, education, response.status)
    }
}
