/*
 * Gson-mapped page of loan contract persons: a content list that may be null, an empty flag, the
 * element count for this page, the total pages and the total size.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanContractPersonResponse (

		@SerializedName("content") var content : List<LoanContractPerson>?,
		@SerializedName("empty") var empty : Boolean,
		@SerializedName("numberOfElements") var numberOfElements : Int,
		@SerializedName("totalPages") var totalPages : Int,
		@SerializedName("totalSize") var totalSize : Int
)
