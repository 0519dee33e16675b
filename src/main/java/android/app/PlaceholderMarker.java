/*
 * An empty marker interface; types take part simply by implementing it.
 */
package android.app;

public interface PlaceholderMarker {
}
