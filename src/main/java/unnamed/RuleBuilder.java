/*
 * Appends entries in call order to a public list; it keeps duplicates and accepts any object.
 */
package unnamed;

import java.util.ArrayList;

/** Collects matchers and rules in the order they are added. */
public final class RuleBuilder {
    public final ArrayList<Object> entries = new ArrayList<>();

    public void add(Object entry) {
        this.entries.add(entry);
    }
}
