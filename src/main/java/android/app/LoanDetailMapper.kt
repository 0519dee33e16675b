/*
 * Converts a user info snapshot response into a UserInfoSnapshot, swapping codes for display
 * labels looked up in the item store. Each lookup fetches a list by key and matches an item on its
 * code. When no item matches, the raw code from the response is kept. Contact, delivery address
 * and receiving account map field by field and stay null when the response lacks them.
 */
package android.app

class LoanDetailMapper(private val masterDataDao: ItemStore) {

    fun toLoanDetail(info: UserInfoSnapshotResponse): UserInfoSnapshot {
        // Both lists are fetched once up front. If either is null, the matching field keeps its
        // raw code.
        val title = masterDataDao.findById("TITLE")
        val accountStatus = masterDataDao.findById("LOAN_ACCOUNT_STATUS")
        return UserInfoSnapshot(
            dob = info.dob,
            firstName = info.firstName,
            lastName = info.lastName,
            title = info.title,
            acctStatus = accountStatus?.data?.find { it.code == info.accountStatus }?.display
                ?: info.accountStatus,
            displayCitizenID = info.displayCitizenId,
            unknownDobFlag = info.unknownDobFlag ?: 0,
            receivingAcct = with(info.receivingAccount) {
                // Inside with, this is the receiving account, which may be null. So the bank code
                // is read with a safe call.
                val bankItem = masterDataDao.findById("RECEIVING_BANK_ACCOUNT")
                    ?.data?.find { it.code == this?.bank }
                // A null receiving account yields a null receivingAcct. Otherwise bankName falls
                // back to the bank code when the store has no matching label.
                this?.run {
                    ReceivingAccount(acctDisplay, acctType, bank)
                        .apply { bankName = bankItem?.display ?: this@run.bank }
                }
            },
            contact = info.contact?.run {
                ContactInfo(
                    email = email,
                    emailDisplay = displayEmail,
                    mobileNo = mobileNo,
                    mobileNoDisplay = displayMobileNo,
                    telNo = telNo
                )
            },
            deliveryAddr = info.deliveryAddress?.run {
                AddressInfo(
                    addressNo = addressNo,
                    alley = alley,
                    building = building,
                    buildingFloor = buildingFloor,
                    buildingRoom = buildingRoom,
                    district = district,
                    moo = moo,
                    postCode = postCode,
                    province = province,
                    soi = soi,
                    street = street,
                    subDistrict = subDistrict,
                    village = village
                )
            }
        ).apply {
            // Set after construction because it is not a constructor argument. this.title is the
            // raw title code already copied from info, and it is used when no label matches.
            displayTitle = title?.data?.find { it.code == info.title }?.display ?: this.title
        }
    }

}
