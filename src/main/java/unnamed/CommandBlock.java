/*
 * Applies one editing key action to the text and selection in an edit context, working on plain
 * string offsets. Each case turns the action into a target offset with the small scanners below.
 * It then either moves the selection, keeping its anchor when extending, or rewrites the text and
 * collapses the caret. Unsupported actions clear the shared consumed flag. Every action except the
 * vertical moves resets the remembered column.
 */
package unnamed;

/**
 * Runs one key command on a field's working copy: moves or extends the selection, or edits the
 * text around it. Lines end at '\n'; the page and up/down keys go to the text's ends. Commands that
 * need the clipboard or the undo history, and new lines or tabs in a single-line field, leave the
 * key unconsumed.
 */
public final class CommandBlock {
    public final EditAction action;
    public final EditorController controller;
    /**
     * Written only as false in this class, when the key is left for other handlers.
     */
    public final ConsumedFlag consumed;
    public final int kind;

    public CommandBlock(EditAction action, EditorController controller, ConsumedFlag consumed, int kind) {
        this.action = action;
        this.controller = controller;
        this.consumed = consumed;
        this.kind = kind;
    }

    public void invoke(EditContext c) {
        // Edits work on a plain-string copy, and delete and insert build a new StyledText from
        // that string.
        String t = c.text.toString();
        // In the packed selection, start is the anchor where the selection began and end is the
        // moving focus. They may come in either order, so lo and hi sort them.
        int anchor = PackedRange.start(c.selection);
        int focus = PackedRange.end(c.selection);
        int lo = Math.min(anchor, focus);
        int hi = Math.max(anchor, focus);
        boolean collapsed = lo == hi;
        switch (action) {
            // A collapsed caret steps one code point back. A selection collapses to its left edge
            // without moving further: selection 2..5 followed by left gives a caret at 2.
            case LEFT_CHAR: moveTo(c, collapsed ? previousChar(t, hi) : lo, false); break;
            case RIGHT_CHAR: moveTo(c, collapsed ? nextChar(t, hi) : hi, false); break;
            // Word moves start from the focus even when there is a selection, unlike the character
            // moves.
            case LEFT_WORD: moveTo(c, previousWord(t, focus), false); break;
            case RIGHT_WORD: moveTo(c, nextWord(t, focus), false); break;
            case PREV_PARAGRAPH: case LINE_START: case LINE_LEFT: moveTo(c, lineStart(t, focus), false); break;
            case NEXT_PARAGRAPH: case LINE_END: case LINE_RIGHT: moveTo(c, lineEnd(t, focus), false); break;
            // Up and down jump to the ends of the whole text, not to a neighbouring line.
            case UP: case PAGE_UP: case HOME: moveTo(c, 0, false); break;
            case DOWN: case PAGE_DOWN: case END: moveTo(c, t.length(), false); break;
            // Extending keeps the anchor and moves only the focus: anchor 3 and focus 5, then
            // select-left-char, give 3..4.
            case SELECT_LEFT_CHAR: moveTo(c, previousChar(t, focus), true); break;
            case SELECT_RIGHT_CHAR: moveTo(c, nextChar(t, focus), true); break;
            case SELECT_LEFT_WORD: moveTo(c, previousWord(t, focus), true); break;
            case SELECT_RIGHT_WORD: moveTo(c, nextWord(t, focus), true); break;
            case SELECT_PREV_PARAGRAPH: case SELECT_LINE_START: case SELECT_LINE_LEFT: moveTo(c, lineStart(t, focus), true); break;
            case SELECT_NEXT_PARAGRAPH: case SELECT_LINE_END: case SELECT_LINE_RIGHT: moveTo(c, lineEnd(t, focus), true); break;
            case SELECT_UP: case SELECT_PAGE_UP: case SELECT_HOME: moveTo(c, 0, true); break;
            case SELECT_DOWN: case SELECT_PAGE_DOWN: case SELECT_END: moveTo(c, t.length(), true); break;
            case SELECT_ALL: c.selection = PackedRange.of(0, t.length()); break;
            // Keeps the caret at the focus and drops the anchor.
            case DESELECT: c.selection = PackedRange.of(focus, focus); break;
            // Recognised but does nothing, and the consumed flag is left as it was.
            case CENTER: break;
            // With a selection, deleting removes exactly the selection. When collapsed, it reaches
            // to the neighbouring character, word or line boundary. For "ab cd" with the caret at
            // 5, the previous word starts at 3, which leaves "ab ".
            case DELETE_PREV_CHAR: delete(c, t, collapsed ? previousChar(t, hi) : lo, hi); break;
            case DELETE_NEXT_CHAR: delete(c, t, lo, collapsed ? nextChar(t, lo) : hi); break;
            case DELETE_PREV_WORD: delete(c, t, collapsed ? previousWord(t, hi) : lo, hi); break;
            case DELETE_NEXT_WORD: delete(c, t, lo, collapsed ? nextWord(t, lo) : hi); break;
            case DELETE_FROM_LINE_START: delete(c, t, collapsed ? lineStart(t, hi) : lo, hi); break;
            case DELETE_TO_LINE_END: delete(c, t, lo, collapsed ? lineEnd(t, lo) : hi); break;
            // The inserted character replaces any selection, unless the field is single-line.
            case NEW_LINE: insert(c, t, lo, hi, "\n"); break;
            case TAB: insert(c, t, lo, hi, "\t"); break;
            // Anything unmatched, such as clipboard or undo commands, is marked unconsumed for
            // other handlers.
            default: consumed.value = false; break;
        }
        // Only plain and selecting up/down keep the remembered column. Every other action clears
        // it, even one left unconsumed.
        if (action != EditAction.UP && action != EditAction.DOWN && action != EditAction.SELECT_UP && action != EditAction.SELECT_DOWN) {
            c.state.preferredColumn = null;
        }
    }

    private static void moveTo(EditContext c, int offset, boolean extend) {
        // Without extend, both ends land on the offset, which collapses the selection.
        int anchor = extend ? PackedRange.start(c.selection) : offset;
        c.selection = PackedRange.of(anchor, offset);
    }

    private static void delete(EditContext c, String t, int from, int to) {
        // Needs from at or below to, both within the text, or substring throws. Every caller
        // passes lo/hi or a scanner result on the correct side, which keeps this true.
        c.text = new StyledText(t.substring(0, from) + t.substring(to));
        // The caret lands where the removed text began.
        c.selection = PackedRange.of(from, from);
    }

    private void insert(EditContext c, String t, int lo, int hi, String inserted) {
        // Leaves the text untouched and the key unconsumed, so this path never puts a newline or
        // tab into a single-line field.
        if (controller.singleLine) {
            consumed.value = false;
            return;
        }
        c.text = new StyledText(t.substring(0, lo) + inserted + t.substring(hi));
        // The caret ends up just after the inserted character.
        c.selection = PackedRange.of(lo + inserted.length(), lo + inserted.length());
    }

    private static int previousChar(String t, int offset) {
        // offsetByCodePoints steps over a whole surrogate pair, so a character outside the BMP is
        // one step. At the start, the offset stays at 0.
        return offset > 0 ? t.offsetByCodePoints(offset, -1) : 0;
    }

    private static int nextChar(String t, int offset) {
        return offset < t.length() ? t.offsetByCodePoints(offset, 1) : t.length();
    }

    /**
     * Skips non-word characters to the left, then the word itself, and lands on the word's first
     * character. Only letters and digits count as word characters. For "ab  cd" from offset 4, the
     * result is 0.
     */
    private static int previousWord(String t, int offset) {
        int i = offset;
        while (i > 0 && !Character.isLetterOrDigit(t.charAt(i - 1))) {
            i--;
        }
        while (i > 0 && Character.isLetterOrDigit(t.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /**
     * The mirror of previousWord: it skips separators and then the word, ending just past the
     * word's last character.
     */
    private static int nextWord(String t, int offset) {
        int i = offset;
        while (i < t.length() && !Character.isLetterOrDigit(t.charAt(i))) {
            i++;
        }
        while (i < t.length() && Character.isLetterOrDigit(t.charAt(i))) {
            i++;
        }
        return i;
    }

    private static int lineStart(String t, int offset) {
        // The search starts one before the offset, so a caret right after a newline stays on its
        // own line. At offset 0 nothing is found and the result is 0. For "ab\ncd" at 4, the
        // result is 3.
        return t.lastIndexOf('\n', offset - 1) + 1;
    }

    private static int lineEnd(String t, int offset) {
        // A caret right before a newline is already at its line end. If no newline follows, the
        // end of the text is used.
        int end = t.indexOf('\n', offset);
        return end < 0 ? t.length() : end;
    }
}
