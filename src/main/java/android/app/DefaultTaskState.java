/*
 * Subclass of BaseTaskState that adds no members of its own.
 */
package android.app;

public class DefaultTaskState extends BaseTaskState {
}
