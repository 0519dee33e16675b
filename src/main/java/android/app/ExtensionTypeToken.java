package android.app;

/**
 * Type marker for an extension of a containing message type.
 *
 * @param <ContainingType> is the base type of the message containing an extension.
 * @param <Type> is the type of the extension.
 */
public class ExtensionTypeToken<ContainingType extends LiteMessage, Type> {
}
