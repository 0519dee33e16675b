/*
 * Empty abstract base, generic over a parameter type and a result type.
 */
package android.app

abstract class BaseUseCase<Params, T>
