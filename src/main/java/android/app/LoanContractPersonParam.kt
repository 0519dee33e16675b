/*
 * Paged query for loan-contract persons. Only pageable is required; each filter defaults to null,
 * so callers set just the criteria they need.
 */
package android.app

data class LoanContractPersonParam(val pageable: PageRequest,
                            val cid: String? = null,
                            val personTypeCode: String? = null,
                            val academicYear: String? = null,
                            val firstNameTh: String? = null,
                            val lastNameTh: String? = null,
                            val contractStatusCode: String? = null,
                            val contractStatusCodes: List<String>? = null):BaseParam()
