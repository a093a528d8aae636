package unnamed;

/** A suspend function of no arguments: b(continuation) runs it. */
public interface ml4 extends Callback {
}
