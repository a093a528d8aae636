package unnamed;

/** Kotlin's NoWhenBranchMatchedException. */
public class rg0 extends kotlin.NoWhenBranchMatchedException {
    public rg0() {
    }
}
