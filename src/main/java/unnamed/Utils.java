/*
 * Unrelated static helpers with no state of their own. They cover closing resources of several
 * kinds, building strings around ints and strings, and naming numeric state codes. Others perform
 * hash-combining steps or are small wrappers that feed rule builders or create deferred values.
 * Each forwards to its arguments or to the helper classes it names.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Utils {
    /**
     * The close comes after the write, so nestedComposer is closed only once the value has been
     * written.
     */
    public static void writeOut(int value, Composer composer, Output output, Composer nestedComposer) {
        Writer.write(output, composer, value);
        Writer.close(nestedComposer);
    }

    /**
     * A null is only reported through Logger.logFailure; this method throws nothing itself, and
     * non-null values are ignored.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            Logger.logFailure();
        }

    }

    public static void closeResource(Object value) throws Exception {
        // Checked first, so a value that is AutoCloseable is closed this way even if it is also an
        // executor or a TypedArray.
        if (value instanceof AutoCloseable) {
            ((AutoCloseable)value).close();
        } else {
            if (value instanceof ExecutorService) {
                ExecutorService service = (ExecutorService)value;
                // The common pool ignores shutdown, so waiting for it to terminate would never
                // end.
                if (service == ForkJoinPool.commonPool()) {
                    return;
                }

                if (service.isTerminated()) {
                    return;
                }

                // Wait for termination; on the first interrupt cancel the tasks and restore the flag afterwards
                service.shutdown();
                boolean interrupted = false;

                boolean terminated = false;
                // Waits in one-day slices until the service terminates; an interrupt does not end
                // the wait.
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

                return;
            }

            if (value instanceof TypedArray) {
                ((TypedArray)value).recycle();
                return;
            }

            // Reached for null and for every type not handled above, since instanceof is false for
            // null.
            Invariants.fail();
        }

    }

    /**
     * Returns the unfinished builder so callers can keep appending; the int argument comes first
     * but is placed between the two strings.
     */
    public static StringBuilder newBuilderWithInt(int value, String str1, String str2) {
        return new StringBuilder(str1).append(value).append(str2);
    }

    public static String concatWithInt(int value, String str1, String str2) {
        return new StringBuilder(str1).append(value).append(str2).toString();
    }

    /**
     * Example: (3, 4, "w=", ", h=") gives w=3, h=4.
     */
    public static String concatWithInts(int value1, int value2, String str1, String str2) {
        return new StringBuilder(str1).append(value1).append(str2).append(value2).toString();
    }

    public static String concat3(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3).toString();
    }

    public static String concat5(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String concatIntSuffix(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Codes 1 to 9 map to names; any other code returns the four-letter text null, not a null
     * reference.
     */
    public static String stateName(int stateType) {
        switch (stateType) {
            case 1:
                return "CONFIGURED";
            case 2:
                return "STARTED";
            case 3:
                return "PAUSED";
            case 4:
                return "STOPPING";
            case 5:
                return "PENDING_START";
            case 6:
                return "PENDING_START_PAUSED";
            case 7:
                return "PENDING_RELEASE";
            case 8:
                return "ERROR";
            case 9:
                return "RELEASED";
            default:
                return "null";
        }
    }

    /**
     * Same pattern for codes 1 to 6; every other code also gives the text null.
     */
    public static String encoderStateName(int stateType) {
        switch (stateType) {
            case 1:
                return "INITIALIZING";
            case 2:
                return "IDLING";
            case 3:
                return "DISABLED";
            case 4:
                return "ENABLED";
            case 5:
                return "ERROR_ENCODER";
            case 6:
                return "ERROR_SOURCE";
            default:
                return "null";
        }
    }

    public static void appendLong(long value, StringBuilder builder, String suffix) {
        // Prints the bits as unsigned, so -1 appears as 18446744073709551615.
        builder.append(Long.toUnsignedString(value));
        builder.append(suffix);
    }

    /**
     * The checks run in argument order, a through e.
     */
    public static void requireNonNegative(int a, int b, int c, int d, int e) {
        te2.checkNonNegative(a);
        te2.checkNonNegative(b);
        te2.checkNonNegative(c);
        te2.checkNonNegative(d);
        te2.checkNonNegative(e);
    }

    /**
     * Appends to the caller's builder in place and returns its whole contents, not just s1 and s2.
     */
    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static void addRule(RuleBuilder builder, KeyMatcher keyMatcher, LeftMatcher leftMatcher, RightMatcher rightMatcher, Option option) {
        // The key matcher is added before the rule built from the other three arguments.
        builder.add(keyMatcher);
        builder.add(Rules.create(leftMatcher, rightMatcher, option));
    }

    public static void addRulePair(LeftMatcher left1, RightMatcher right1, RuleBuilder rules, LeftMatcher left2, RightMatcher right2) {
        // Both rules use KeyMatcher.ANY and are added in argument order.
        rules.add(Rules.create(left1, right1, KeyMatcher.ANY));
        rules.add(Rules.create(left2, right2, KeyMatcher.ANY));
    }

    public static int hashCombineInt(int value, int components, int multiplier) {
        // Integer.hashCode returns the value itself, so the result is (components + value) *
        // multiplier with int overflow wrapping; hashCombineInt(3, 7, 31) gives (7 + 3) * 31 =
        // 310.
        int valueHash = Integer.hashCode(value);
        return (components + valueHash) * multiplier;
    }

    public static int hashCombineBool(int components, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hashCombineBool(0, 31, true)
        // gives 1231 * 31 = 38161.
        int valueHash = Boolean.hashCode(value);
        return (components + valueHash) * multiplier;
    }

    public static NamedHolder createNamedHolder(String name) {
        // Validation.checkName sees the name before the holder is created.
        Validation.checkName(name);
        return new NamedHolder();
    }

    public static RuleBuilder addAndCreate(ArrayList list, RuleBuilder rule) {
        // The given rule is stored in the list, and a new RuleBuilder is returned for the caller
        // to continue with.
        list.add(rule);
        RuleBuilder newRule = new RuleBuilder();
        return newRule;
    }

    public static ClassCastException unexpectedElement(Iterator iterator) {
        // Consumes one element, so an exhausted iterator throws NoSuchElementException and a null
        // element makes getClass throw NullPointerException. The ClassCastException is returned,
        // not thrown, so the caller decides when to throw it.
        Object element = iterator.next();
        element.getClass();
        return new ClassCastException();
    }

    public static HandedValue toDeferredWithIndex(Transform transform, Condition condition, int index) {
        // The index, the fixed 5, the transform and the condition go into one IndexedOp, which
        // Deferreds.wrap turns into the returned value.
        IndexedOp indexedOp = new IndexedOp(index, 5, transform, condition);
        return Deferreds.wrap(indexedOp);
    }

    public static HandedValue toDeferred(Source source, int index) {
        // Same shape as the method above, with the fixed 1 and a single source.
        IndexedSource indexedSource = new IndexedSource(index, 1, source);
        return Deferreds.wrap(indexedSource);
    }
}
