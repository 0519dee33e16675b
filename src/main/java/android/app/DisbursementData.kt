package android.app

import com.google.gson.JsonElement

/** The add-disbursement call's answer as ResultMapper2 hands it on: the server's header and data. */
data class DisbursementData(val header: JsonElement?, val data: JsonElement?)
