/*
 * Sends a loan application's addresses to the API as a Completable. The untyped params are cast to
 * SaveLoanAppAddressesParam, so any other type throws ClassCastException. From the body, the
 * registered address contributes only its postcode, while the residence and working addresses are
 * copied field by field into AddressInfoRequest.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class SaveLoanAppAddressesUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : BaseCompletableUseCase(scheduler) {
    override fun execute(params: Any): Completable = with(params as SaveLoanAppAddressesParam) {
        with(repository) {
            // The Completable returned by the API call is returned directly, with no mapping
            // applied here.
            api.saveLoanAppAddresses(
                appId,
                LoanAppAddressesRequest(
                    RegisterAddressLOSInfoRequest(body.registerAddr.postcode),
                    body.residenceAddr?.run {
                        // A null residenceAddr becomes a null address in the request rather than
                        // an empty one, and the same holds for workingAddr below.
                        AddressInfoRequest(
                            addressNo,
                            building,
                            buildingFloor,
                            buildingRoom,
                            village,
                            moo,
                            alley,
                            soi,
                            street,
                            subDistrict,
                            district,
                            province,
                            postCode
                        )
                    },
                    body.workingAddr?.run {
                        // The arguments are positional, so their order must match the
                        // AddressInfoRequest constructor, just as for the residence address.
                        AddressInfoRequest(
                            addressNo,
                            building,
                            buildingFloor,
                            buildingRoom,
                            village,
                            moo,
                            alley,
                            soi,
                            street,
                            subDistrict,
                            district,
                            province,
                            postCode
                        )
                    },
                    residenceAsHouseRegister = body.residenceAsHouseRegister,
                    workingAsHouseRegister = body.workingAsHouseRegister,
                    workingAsResidence = body.workingAsResidence,
                    deliveryAs = body.deliveryAs
                )
            )
        }
    }
}
