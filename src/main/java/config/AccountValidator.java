/*
 * The literal text "null" counts as invalid besides null and blank, but " null " with spaces does
 * not.
 */
package config;

public final class AccountValidator {
    private AccountValidator() {
    }

    /** A missing or blank token is no token. */
    public static boolean isTokenInvalid(String token) {
        return token == null || token.trim().isEmpty() || token.equals("null");
    }
}
