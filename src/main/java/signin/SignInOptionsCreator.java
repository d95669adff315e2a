/*
 * Rebuilds GoogleSignInOptions from a SafeParcel-format Parcel. After validating the header to
 * find the end position, it reads field headers in a loop, stores each known id in a local, skips
 * unknown ids, and checks that it stopped exactly at the end before calling the constructor.
 * Missing fields default to null, false or 0.
 */
package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList extensions = null;
        // The three request flags default to false, so a parcel without ids 4 to 6 builds options
        // that request none of them.
        boolean isIdTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatch is by id, not position: a parcel containing only ids 1 and 7 yields a
            // version code and a server client id, with null scopes, account, hosted domain and
            // extensions.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    isIdTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                default:
                    // Skipping uses the header's size, so the next header read lands on the
                    // following field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptions(versionCode, scopes, account, isIdTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
    }

    /**
     * Returns an all-null array typed as GoogleSignInOptions, as Parcel array reading needs.
     */
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
