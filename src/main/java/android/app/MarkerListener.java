/*
 * Declares no methods, so implementing it only adds a type.
 */
package android.app;

public interface MarkerListener {}
