/*
 * Immutable carrier of the token string, set once by the constructor and read through getToken.
 */
package p1;

/**
 * Posted when the push service hands the app a new device token.
 */
public class TokenEvent {

    private final String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
