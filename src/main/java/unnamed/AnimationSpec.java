package unnamed;

/** How an animation runs. */
public interface AnimationSpec {
}
