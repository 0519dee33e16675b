/*
 * Empty class with no members.
 */
package android.app;

public class PlaceholderBase2 {
}
