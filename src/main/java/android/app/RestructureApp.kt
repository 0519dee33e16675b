/*
 * Wrapper holding a list of Restructure entries in its body field.
 */
package android.app

data class RestructureApp(
  val body: List<Restructure>
)
