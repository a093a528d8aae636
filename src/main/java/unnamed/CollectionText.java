/*
 * Builds strings from lists in the way Kotlin's joinToString does, with a mask standing in for
 * omitted default arguments.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString. */
public final class CollectionText {
    private CollectionText() {
    }

    /** The items, each through transform, with the separator between; mask bits 2 and 4 leave prefix and postfix empty. */
    public static String joinToString(List items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // Bit 2 of the mask, or a null prefix, starts the text empty. For example, items [a, b]
        // with separator ", ", prefix "[" and mask 4 give "[a, b".
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Without a transform, each item is appended in its own string form, and a null item
            // appends "null".
            builder.append(transform == null ? items.get(i) : transform.invoke(items.get(i)));
        }
        return builder.append((mask & 4) != 0 || postfix == null ? "" : postfix).toString();
    }

    /** Appends the items, one a line, each as describer writes it; the mask leaves the other joinTo arguments at their defaults. */
    public static StringBuilder appendJoined(List items, StringBuilder builder, EditDescriber describer, int mask) {
        // Only a newline separates the items. The describer's text is appended to the given
        // builder, which is returned for chaining.
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(describer.describe(items.get(i)));
        }
        return builder;
    }
}
