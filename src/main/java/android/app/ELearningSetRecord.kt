/*
 * Plain value holder of four strings with data-class equality and copy.
 */
package android.app

data class ELearningSetRecord(val data: String, val message: String, val location: String, val signature: String)
