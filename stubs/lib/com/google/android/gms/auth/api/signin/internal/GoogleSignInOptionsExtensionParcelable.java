// Stand-in for com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
// of play-services-auth, which is kept off the class path. It only offers the CREATOR that
// signin.SignInOptionsCreator reads extensions with.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One sign-in options extension as a parcel carries it: its type and its bundle.
 */
public class GoogleSignInOptionsExtensionParcelable {
    /**
     * Unlike the real class, this one does not implement Parcelable and has no writeToParcel, so
     * it can only be read through CREATOR, never written.
     */
    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    /**
     * Reads the safe-parcel fields 1 (version code), 2 (type) and 3 (bundle).
     */
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR =
            new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
                @Override
                public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    int versionCode = 0;
                    int type = 0;
                    Bundle bundle = null;
                    while (parcel.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(parcel);
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 1:
                                versionCode = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 2:
                                type = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 3:
                                bundle = SafeParcelReader.createBundle(parcel, header);
                                break;
                            default:
                                SafeParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
                }

                @Override
                public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
                    return new GoogleSignInOptionsExtensionParcelable[size];
                }
            };
}
