package android.app

import com.google.gson.annotations.SerializedName

/**
 * The borrower as a request recorded them (a request's userInfo): name, status, receiving
 * account, contact and delivery address; every part but the name may be absent.
 */
data class UserInfoSnapshotResponse(
    @SerializedName("dob") val dob: String?,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("title") val title: String,
    @SerializedName("accountStatus") val accountStatus: String?,
    @SerializedName("displayCitizenID") val displayCitizenId: String,
    @SerializedName("unknownDobFlag") val unknownDobFlag: Int?,
    @SerializedName("receivingAccount") val receivingAccount: ReceivingAcctResponse?,
    @SerializedName("contact") val contact: ContactInfoResponse?,
    @SerializedName("deliveryAddress") val deliveryAddress: AddressInfoResponse?
)
