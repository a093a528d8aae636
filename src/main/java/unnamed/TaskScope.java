package unnamed;

/** wn0 under its plain name. */
public interface TaskScope extends Scope {
}
