/*
 * Abstract base type that adds nothing to AbstractEventBase beyond being extendable.
 */
package android.app

abstract class AbstractDslBase :
    AbstractEventBase()
