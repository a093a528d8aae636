package unnamed;

/** The tag of a TypeKey that has no qualifier. */
public @interface DefaultTag {
}
