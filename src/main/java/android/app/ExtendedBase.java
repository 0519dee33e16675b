/*
 * Empty subclass of ParentModel that adds no state or behavior.
 */
package android.app;

public class ExtendedBase extends ParentModel {
}
