package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * Rebuilds GoogleSignInOptions from a parcel holding id-tagged fields up to a recorded end
 * position.
 */
public final class SignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList extensions = null;
        // The three flags default to false when their field is absent.
        boolean isIdTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Fields are matched by id rather than position, so their order in the parcel does not
            // matter.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    isIdTokenRequested = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    hostedDomain = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // This runs after the loop to check the final position against end.
        ParcelReader.checkEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 9 in order.
        return new GoogleSignInOptions(versionCode, scopes, account, isIdTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
