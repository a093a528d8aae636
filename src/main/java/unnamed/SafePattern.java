/*
 * Compiles its regex once, in the constructor, so an invalid pattern throws PatternSyntaxException
 * there rather than when matching.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (the code's own copy of Kotlin's Regex). */
public final class SafePattern {
    public final Pattern pattern;

    public SafePattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /**
     * The code hides this pattern's text. The pattern matches no input, so a check made with it
     * refuses every value.
     */
    public SafePattern() {
        this.pattern = Pattern.compile("(?!)");
    }
}
