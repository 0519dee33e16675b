/*
 * Reads the available processor count once, when this file's class initializes.
 */
package android.app

val processorCount: Int = Runtime.getRuntime().availableProcessors()
