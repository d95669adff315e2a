/*
 * Sign-in client contract adding sign-out and callback attachment to the general Api client.
 */
package app.signin;

import api.Api;

import signinclient.SignInCallbacks;

public interface SignInClient extends Api.Client {

    void signOut();

    void attachCallbacks(SignInCallbacks callback);
}
