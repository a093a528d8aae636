package unnamed;

/** The scope of BoxWithConstraints' content: the box's largest size in dp. */
public final class BoxConstraintsScope {
    public final float maxWidth;
    public final float maxHeight;

    public BoxConstraintsScope(float maxWidth, float maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public float getMaxWidth() {
        return this.maxWidth;
    }

    public float getMaxHeight() {
        return this.maxHeight;
    }
}
