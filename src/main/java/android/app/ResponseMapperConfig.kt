/*
 * Declares an empty class with no properties, methods or state.
 */
package android.app

class ResponseMapperConfig
