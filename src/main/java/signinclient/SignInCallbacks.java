package signinclient;

/**
 * The callbacks attached to a sign-in client, told how its sign-in ends.
 */
public interface SignInCallbacks {
}
