package android.app

/** One allowance rate of a disbursement (AllowanceResponse.allowanceRateList), under the name step 1 gives it. */
typealias AllowanceItem = AllowanceRateCodeItemResponse
