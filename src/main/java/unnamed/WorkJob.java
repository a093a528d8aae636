package unnamed;

/** Work that runs once its wait is over. */
public interface WorkJob {
    Object run();
}
