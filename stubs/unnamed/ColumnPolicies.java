package unnamed;

/** Stand-in for columnMeasurePolicy(arrangement, alignment), remembered per call site. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnMeasurePolicy measurePolicy(SpacedArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        Object policy = composer.rememberedValue();
        // Reuse is keyed on alignment identity and spacing only; changed is ignored.
        if (!(policy instanceof ColumnMeasurePolicy) || ((ColumnMeasurePolicy) policy).alignment != alignment
                || ((ColumnMeasurePolicy) policy).arrangement.space != arrangement.space) {
            policy = new ColumnMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(policy);
        }
        return (ColumnMeasurePolicy) policy;
    }
}
