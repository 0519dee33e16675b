/*
 * Declares an empty class with no members; MappingTransform takes one in its constructor.
 */
package android.app

class ItemMapper2
