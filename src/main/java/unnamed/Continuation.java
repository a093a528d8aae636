package unnamed;

/** The continuation type under its plain name; every em0 this code makes is one. */
public interface Continuation extends em0 {
}
