/*
 * Describes one required loan document as parsed by Gson, with each property bound to the JSON key
 * named in its SerializedName, so the key topicID fills topicId.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The form, example, flag and name fields are nullable and may be absent, while docSeq, docType,
 * topicId and requiredFlag are declared non-null.
 */
data class LoanRequireDocumentResponse(
        /** ลำดับเอกสาร */
        @SerializedName("docSeq") val docSeq: Int,
        /** รหัสประเภทเอกสาร */
        @SerializedName("docType") val docType: String,
        /** กลุ่มหัวข้อเอกสาร */
        @SerializedName("topicID") val topicId: String,
        /** สถานะว่าเอกสารนี้จำเป็นหรือไม่ */
        @SerializedName("requiredFlag") val requiredFlag: Boolean,
        /** ฟอร์มเอกสาร */
        @SerializedName("form") val form: String?,
        /** true = ฟอร์มคงที่ */
        @SerializedName("formStaticFlag") val formStaticFlag: Boolean?,
        /** ตัวอย่างฟอร์ม */
        @SerializedName("example") val example: String?,
        /** true = ตัวอย่างฟอร์มคงที่ */
        @SerializedName("exampleStaticFlag") val exampleStaticFlag: Boolean?,
        /** ชื่อของเอกสาร */
        @SerializedName("docTypeName") val docTypeName: String?,
)
