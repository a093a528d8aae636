package unnamed;

/** A failed result (Kotlin's Result.Failure): a holds the exception. */
public class ui3 {
    public final Throwable a;

    public ui3(Throwable exception) {
        this.a = exception;
    }
}
