/*
 * Type without methods; GeneratedMessageSchema.writeTo accepts it and casts it to MessageWriter.
 */
package android.app;

public interface MarkerInterface {}
