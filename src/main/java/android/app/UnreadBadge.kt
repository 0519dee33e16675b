/*
 * Carries a count of unread items, fixed once created.
 */
package android.app

class UnreadBadge(val unread: Int)
