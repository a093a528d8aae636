package unnamed;

/** A font family kept by MediaUtils.sharedFontFamily. */
public final class FontFamilyHolder {
}
