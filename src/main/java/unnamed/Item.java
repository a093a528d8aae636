package unnamed;

/** One entry of an ItemList (a track group). */
public interface Item {
}
