/*
 * Enum of typography token names; TitleLarge is its only constant.
 */
package unnamed;

/** Material 3 typography token names. */
public enum TypographyToken {
    TitleLarge
}
