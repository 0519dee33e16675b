/*
 * Groups attribute id arrays as constants: one general set and single-entry sets for inputs and
 * buttons.
 */
package android.app;

public final class StyleableAttrIds {
    public static final int[] styleableAttrs = {16842755, 2130903040, 2130903298, 2130903299, 2130903813};
    public static final int[] inputAttrs = {2130903632};
    public static final int[] buttonAttrs = {2130903425};
}
