package unnamed;

public final class Deferreds {
    private Deferreds() {
    }

    public static wb3 wrap(Object value) {
        return new wb3(value);
    }
}
