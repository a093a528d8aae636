/*
 * Creates a fixed set of autofill hint types through AutofillTypes.create during class
 * initialization and keeps the password, e-mail address and phone-number hints as public
 * constants; the singleton INSTANCE carries no state of its own.
 */
package unnamed;

public final class AutofillKeys {

    /**
     * Initialized before the static block because static initializers run in text order; the class
     * has only the implicit constructor, so this object holds no data.
     */
    public static final AutofillKeys INSTANCE = new AutofillKeys();

    /**
     * Assigned once in the static block; being final statics, the three hint fields cannot be
     * reassigned after class initialization finishes.
     */
    public static final AutofillType PASSWORD_HINT;

    public static final AutofillType EMAIL_HINT;

    public static final AutofillType PHONE_NUMBER_HINT;

    // Every hint is created; only the password, e-mail and phone hints are kept in fields.
    static {
        // Return values of calls like this one are discarded, so callers can reach only the three
        // stored hints through this class.
        AutofillTypes.create("username");
        PASSWORD_HINT = AutofillTypes.create("password");
        EMAIL_HINT = AutofillTypes.create("emailAddress");
        AutofillTypes.create("newUsername");
        AutofillTypes.create("newPassword");
        AutofillTypes.create("postalAddress");
        AutofillTypes.create("postalCode");
        AutofillTypes.create("creditCardNumber");
        AutofillTypes.create("creditCardSecurityCode");
        AutofillTypes.create("creditCardExpirationDate");
        AutofillTypes.create("creditCardExpirationMonth");
        AutofillTypes.create("creditCardExpirationYear");
        AutofillTypes.create("creditCardExpirationDay");
        AutofillTypes.create("addressCountry");
        AutofillTypes.create("addressRegion");
        AutofillTypes.create("addressLocality");
        AutofillTypes.create("streetAddress");
        AutofillTypes.create("extendedAddress");
        AutofillTypes.create("extendedPostalCode");
        AutofillTypes.create("personName");
        AutofillTypes.create("personGivenName");
        AutofillTypes.create("personFamilyName");
        AutofillTypes.create("personMiddleName");
        AutofillTypes.create("personMiddleInitial");
        AutofillTypes.create("personNamePrefix");
        AutofillTypes.create("personNameSuffix");
        PHONE_NUMBER_HINT = AutofillTypes.create("phoneNumber");
        AutofillTypes.create("phoneNumberDevice");
        AutofillTypes.create("phoneCountryCode");
        AutofillTypes.create("phoneNational");
        AutofillTypes.create("gender");
        AutofillTypes.create("birthDateFull");
        AutofillTypes.create("birthDateDay");
        AutofillTypes.create("birthDateMonth");
        AutofillTypes.create("birthDateYear");
        AutofillTypes.create("smsOTPCode");
    }
}
