/*
 * Copies the selected text to the clipboard and, when collapseAfterCopy is set, first collapses
 * the selection to its start. A collapsed selection copies nothing and changes nothing.
 */
package unnamed

// Copies the selected text to the clipboard and, if asked, collapses the selection afterwards
class ClipboardCopyCoroutine(
    private val manager: SelectionManager,
    private val collapseAfterCopy: Boolean
) {
    suspend fun invoke() {
        var selectedText: StyledText? = null
        if (!SelectionRange.isCollapsed(manager.currentValue().selection)) {
            // The text is read before the selection is collapsed, so the copy still holds the full
            // selection.
            selectedText = TextValues.selectedText(manager.currentValue())
            if (collapseAfterCopy) {
                val start = SelectionRange.start(manager.currentValue().selection)
                // A selection of 3..8 becomes the caret range 3..3, and the text stays unchanged.
                val collapsedValue = SelectionManager.createValue(
                    manager.currentValue().text,
                    TextRanges.of(start, start)
                )
                // The new value goes to the listener and the handles are hidden.
                manager.valueListener.onValueChanged(collapsedValue)
                manager.setHandleMode(HandleMode.None)
            }
        }
        if (selectedText != null) {
            val clipboard = manager.clipboard
            // With no clipboard attached, the text is read but never stored.
            if (clipboard != null) {
                val entry = ClipPayloads.fromText(selectedText)
                (clipboard as AndroidClipboardAccess).host.systemClipboard().setPrimaryClip(entry.clipData)
            }
        }
    }
}
