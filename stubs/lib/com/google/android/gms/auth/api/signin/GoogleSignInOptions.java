// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions of play-services-auth,
// whose constructor is package-private there. It only keeps what signin.SignInOptionsCreator reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * What a sign-in asks for: scopes, account, which codes and tokens, server client id, domain
 * and extensions.
 */
public class GoogleSignInOptions {
    /**
     * These fields are public here, while the real class offers getters such as getAccount and
     * getServerClientId, and it is Parcelable, which this stub is not.
     */
    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean isIdTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean isIdTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, ArrayList<GoogleSignInOptionsExtensionParcelable> extensions) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.isIdTokenRequested = isIdTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
    }
}
