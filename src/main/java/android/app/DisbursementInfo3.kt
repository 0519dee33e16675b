package android.app

/** The draft that addDisbursement opened (its answer's data), under the name step 1's observer casts it to. */
typealias DisbursementInfo3 = DisbursementData

/** The opened draft's id (the answer's data.disbursementID); empty when the answer carries none. */
val DisbursementData.disbursementId: String
    get() = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("disbursementID")
        ?.takeIf { !it.isJsonNull }?.asString ?: ""
