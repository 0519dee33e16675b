/*
 * Declares one method that maps an object to another object.
 */
package android.app;

public interface ValueTransformer {
  Object transform(Object value);
}
