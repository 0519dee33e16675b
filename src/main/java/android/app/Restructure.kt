/*
 * Holds a restructure application's numeric id and nullable number and flags.
 */
package android.app

data class Restructure (val applicationId: Int,
                        val applicationNo: String?,
                        val autoFlag: String?,
                        val completeGuarantorFlag:String?)
