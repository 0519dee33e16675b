/*
 * Declares one suspending method, z, that takes a millisecond value.
 */
package android.app

interface rv5 {

    suspend fun z(timeMillis : Long)

}
