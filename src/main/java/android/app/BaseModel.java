/*
 * Empty base class with no state or behavior of its own.
 */
package android.app;

public class BaseModel {
}
