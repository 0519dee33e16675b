/*
 * Deprecated interface extending BaseApiInterface, declaring no methods itself.
 */
package android.app;

@Deprecated
public interface LegacyApiInterface extends BaseApiInterface {
}
