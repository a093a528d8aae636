package unnamed;

/** vm1 under its plain name. */
public interface Function1 extends vm1 {
}
