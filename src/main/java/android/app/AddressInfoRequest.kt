/*
 * Immutable request body for a postal address, with each of its thirteen string fields mapped to a
 * JSON key by Gson's SerializedName. Values are set once through the constructor and are never
 * changed afterwards. Equality, hashing and the debug string all walk the same fields in the same
 * order, so two requests with identical field values compare equal and hash alike. Any field may
 * be null.
 */
package android.app

import com.google.gson.annotations.SerializedName
import java.util.Objects

public class AddressInfoRequest {
    /**
     * The JSON key comes from the annotation string, not from the Kotlin name, so renaming a field
     * leaves the serialized key unchanged as long as the annotation stays.
     */
    @SerializedName("addressNo")
    private val addressNo: String?

    @SerializedName("building")
    private val building: String?

    @SerializedName("buildingFloor")
    private val buildingFloor: String?

    @SerializedName("buildingRoom")
    private val buildingRoom: String?

    @SerializedName("village")
    private val village: String?

    @SerializedName("moo")
    private val moo: String?

    @SerializedName("alley")
    private val alley: String?

    @SerializedName("soi")
    private val soi: String?

    @SerializedName("road")
    private val road: String?

    @SerializedName("subDistrictCode")
    private val subDistrictCode: String?

    @SerializedName("districtCode")
    private val districtCode: String?

    @SerializedName("provinceCode")
    private val provinceCode: String?

    @SerializedName("postcode")
    private val postcode: String?

    public constructor(
        addressNo: String?,
        building: String?,
        buildingFloor: String?,
        buildingRoom: String?,
        village: String?,
        moo: String?,
        alley: String?,
        soi: String?,
        road: String?,
        subDistrictCode: String?,
        districtCode: String?,
        provinceCode: String?,
        postcode: String?
    ) {
        // Fields are stored exactly as given, with no trimming or validation. An empty string and
        // a null stay distinct, and equals treats them as different values.
        this.addressNo = addressNo
        this.building = building
        this.buildingFloor = buildingFloor
        this.buildingRoom = buildingRoom
        this.village = village
        this.moo = moo
        this.alley = alley
        this.soi = soi
        this.road = road
        this.subDistrictCode = subDistrictCode
        this.districtCode = districtCode
        this.provinceCode = provinceCode
        this.postcode = postcode
    }

    /**
     * Null fields print as the text null, because StringBuilder.append writes that for a null
     * string. Fields appear in constructor order.
     */
    public override fun toString(): String {
        val sb = StringBuilder("AddressInfoRequest(addressNo=")
        sb.append(addressNo).append(", building=")
        sb.append(building).append(", buildingFloor=")
        sb.append(buildingFloor).append(", buildingRoom=")
        sb.append(buildingRoom).append(", village=")
        sb.append(village).append(", moo=")
        sb.append(moo).append(", alley=")
        sb.append(alley).append(", soi=")
        sb.append(soi).append(", road=")
        sb.append(road).append(", subDistrictCode=")
        sb.append(subDistrictCode).append(", districtCode=")
        sb.append(districtCode).append(", provinceCode=")
        sb.append(provinceCode).append(", postcode=")
        sb.append(postcode).append(')')
        return sb.toString()
    }

    /**
     * Polynomial hash with multiplier 31 over every field in constructor order. A null field
     * contributes 0 through Objects.hashCode, and the Int arithmetic wraps on overflow. With all
     * thirteen fields null the result is 0. Any field added to equals must also be added here, or
     * equal objects stop hashing alike.
     */
    public override fun hashCode(): Int {
        var result: Int = Objects.hashCode(addressNo)
        result = result * 31 + Objects.hashCode(building)
        result = result * 31 + Objects.hashCode(buildingFloor)
        result = result * 31 + Objects.hashCode(buildingRoom)
        result = result * 31 + Objects.hashCode(village)
        result = result * 31 + Objects.hashCode(moo)
        result = result * 31 + Objects.hashCode(alley)
        result = result * 31 + Objects.hashCode(soi)
        result = result * 31 + Objects.hashCode(road)
        result = result * 31 + Objects.hashCode(subDistrictCode)
        result = result * 31 + Objects.hashCode(districtCode)
        result = result * 31 + Objects.hashCode(provinceCode)
        result = result * 31 + Objects.hashCode(postcode)
        return result
    }

    /**
     * Each field is compared with Objects.equals, which treats two nulls as equal, and the method
     * returns false at the first mismatch. The identity check only short-circuits comparing an
     * object with itself.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddressInfoRequest) {
            return false
        }
        if (!Objects.equals(addressNo, other.addressNo)) {
            return false
        }
        if (!Objects.equals(building, other.building)) {
            return false
        }
        if (!Objects.equals(buildingFloor, other.buildingFloor)) {
            return false
        }
        if (!Objects.equals(buildingRoom, other.buildingRoom)) {
            return false
        }
        if (!Objects.equals(village, other.village)) {
            return false
        }
        if (!Objects.equals(moo, other.moo)) {
            return false
        }
        if (!Objects.equals(alley, other.alley)) {
            return false
        }
        if (!Objects.equals(soi, other.soi)) {
            return false
        }
        if (!Objects.equals(road, other.road)) {
            return false
        }
        if (!Objects.equals(subDistrictCode, other.subDistrictCode)) {
            return false
        }
        if (!Objects.equals(districtCode, other.districtCode)) {
            return false
        }
        if (!Objects.equals(provinceCode, other.provinceCode)) {
            return false
        }
        if (!Objects.equals(postcode, other.postcode)) {
            return false
        }
        return true
    }
}
