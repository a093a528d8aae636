package unnamed;

/** Where a producer sends its values without waiting (trySend). */
public interface ia3 {
    Object c(Object element);
}
