/*
 * Pairs a nullable tax number with a nullable username as a PlaceholderBase subtype.
 */
package android.app

class TaxUserParams(val taxNo: String?, val username: String?) : PlaceholderBase()
