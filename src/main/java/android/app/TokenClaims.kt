/*
 * Holds a token's audience list and a read-only claim map.
 */
package android.app

import java.util.Collections
import java.util.Date

class TokenClaims(
  issuers: String?,
  subject: String?,
  expiresAt: Date?,
  notBefore: Date?,
  issuedAt: Date?,
  jwtId: String?,
  val audience: List<String>,
  claimTree: Map<String, TokenClaim>
) {
  /**
   * This is a view, so changes the caller makes to its own map still show through.
   */
  val claimTree: Map<String, TokenClaim> = Collections.unmodifiableMap(claimTree)
}
