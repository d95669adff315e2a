/*
 * Sets up the sign-in API descriptors, each pairing a name with its client builder and its own
 * client key, plus two scopes for profile and email. API builds clients through
 * SignInClientBuilder, while INTERNAL_API uses UnsupportedClientBuilder, whose buildClient throws.
 */
package app.signin;

import api.Api;

import com.google.android.gms.common.api.Scope;

import signinclient.SignInClientImpl;

public final class SignInApis {
    public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.ClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER =
            new SignInClientBuilder();

    public static final Api.ClientBuilder<SignInClientImpl, Object> INTERNAL_CLIENT_BUILDER =
            new UnsupportedClientBuilder();

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Static fields initialize top to bottom, so the builders and keys must stay above these two
     * lines or each Api would receive null.
     */
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final Api<Object> INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
