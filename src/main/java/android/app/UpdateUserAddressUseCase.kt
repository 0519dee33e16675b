/*
 * Builds the address update body from the param's form and sends it with the action token through
 * the address API. The house-registration address is always mapped, while the residence address,
 * the work info and its work address are each optional and mapped only when present. The
 * same-as-registered flag is passed through unchanged.
 */
package android.app

import javax.inject.Inject

class UpdateUserAddressUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: AddressRepository,
) : BaseCompletableUseCase<UpdateUserAddressParam>(threadDispatcher) {
    override fun buildUseCase(params: UpdateUserAddressParam): fi5 {
        val actionToken = params.actionToken
        val request = params.updateUserAddress
        // the master data DAO is obtained for the mapping, which does not read from it
        repository.db.masterDataDao()
        val api = repository.api
        val registered = request.houseRegisterAddr
        val registeredBody = AddressBody(
            registered.houseNo, registered.moo, registered.village, registered.building, registered.soi,
            registered.road, registered.subDistrictCode, registered.subDistrict, registered.districtCode,
            registered.district, registered.provinceCode, registered.province, registered.postCode,
        )
        // A null residence address stays null in the body and is not filled from the registered
        // address here.
        val currentBody = request.residenceAddr?.let {
            AddressBody(
                it.houseNo, it.moo, it.village, it.building, it.soi,
                it.road, it.subDistrictCode, it.subDistrict, it.districtCode,
                it.district, it.provinceCode, it.province, it.postCode,
            )
        }
        val isSameAddress = request.residenceAsHouseRegister
        val workBody = request.workInfo?.let { work ->
            val workAddressBody = work.workAddress?.let {
                WorkAddressBody(
                    it.workplaceName, it.houseNo, it.moo, it.village, it.building, it.floor,
                    it.soi, it.road, it.subDistrictCode, it.subDistrict, it.districtCode,
                    it.district, it.provinceCode, it.province, it.postCode, it.phoneNo,
                )
            }
            OccupationBody(
                work.occupation, work.position, work.companyName, work.businessType, work.income,
                workAddressBody,
            )
        }
        return api.updateUserAddress(
            actionToken,
            UpdateUserAddressBody(registeredBody, currentBody, isSameAddress, workBody),
        )
    }
}
