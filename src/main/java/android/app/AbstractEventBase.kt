/*
 * Declares an abstract base type that extends HandlerBase and also implements Marker.
 */
package android.app

abstract class AbstractEventBase : HandlerBase(), Marker
