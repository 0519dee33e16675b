/*
 * Converts an AddressInfoResponse into the domain AddressInfo by copying each address field one to
 * one. A null response gives null instead of an empty address.
 */
package android.app

class MasterDataMapper(
    val masterDataDao: ItemStore,
) {

    fun toDomain(resp: AddressInfoResponse?): AddressInfo? {
        return resp?.let {
            AddressInfo(
                addressNo = it.addressNo,
                alley = it.alley,
                building = it.building,
                buildingFloor = it.buildingFloor,
                buildingRoom = it.buildingRoom,
                district = it.district,
                moo = it.moo,
                postCode = it.postCode,
                province = it.province,
                soi = it.soi,
                street = it.street,
                subDistrict = it.subDistrict,
                village = it.village
            )
        }
    }
}
