/*
 * Each test builds a parcel by hand with SafeParcelWriter, one field id at a time, and adds an id,
 * 40, that the creator has no case for. It then rewinds the parcel and checks every public field
 * of the bean the creator under test built. A pass shows that the ids match field for field. It
 * also shows that the unknown field is stepped over rather than failing the read or landing in
 * some other field.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in creators read back what the library's SafeParcelWriter wrote, skipping unknown ids.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInParcelReadersTest {

    @Test
    public void accountCreatorReadsEveryField() {
        Uri photo = Uri.parse("https://example.com/photo.png");
        List<Scope> scopes = Arrays.asList(new Scope("profile"), new Scope("email"));
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's position, and finishObjectHeader at 262 writes
        // the object's total size there; the reader takes that size as the end of its loop.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "id-7", false);
        SafeParcelWriter.writeString(parcel, 3, "token", false);
        SafeParcelWriter.writeString(parcel, 4, "ana@example.com", false);
        SafeParcelWriter.writeString(parcel, 5, "Ana Putri", false);
        SafeParcelWriter.writeParcelable(parcel, 6, photo, 0, false);
        SafeParcelWriter.writeString(parcel, 7, "auth-code", false);
        // Written as a long, so a reader that read id 8 as an int would fail the assert at 274.
        SafeParcelWriter.writeLong(parcel, 8, 1700000000L);
        SafeParcelWriter.writeString(parcel, 9, "obfuscated", false);
        SafeParcelWriter.writeTypedList(parcel, 10, scopes, false);
        SafeParcelWriter.writeString(parcel, 11, "Ana", false);
        SafeParcelWriter.writeString(parcel, 12, "Putri", false);
        // Placed last, after every known field, just before the header is closed.
        SafeParcelWriter.writeString(parcel, 40, "unknown field", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds to the header; without this, createFromParcel would start reading at the end of
        // the written data.
        parcel.setDataPosition(0);

        // The cast is needed because the creator's declared result type is wider than the bean.
        GoogleSignInAccount account = (GoogleSignInAccount) new AccountCreator().createFromParcel(parcel);

        assertEquals(3, account.versionCode);
        assertEquals("id-7", account.id);
        assertEquals("token", account.idToken);
        assertEquals("ana@example.com", account.email);
        assertEquals("Ana Putri", account.displayName);
        assertEquals(photo, account.photoUrl);
        assertEquals("auth-code", account.serverAuthCode);
        assertEquals(1700000000L, account.expirationTimeSecs);
        assertEquals("obfuscated", account.obfuscatedIdentifier);
        assertEquals(scopes, account.grantedScopes);
        assertEquals("Ana", account.givenName);
        assertEquals("Putri", account.familyName);
        parcel.recycle();
    }

    @Test
    public void signInOptionsCreatorReadsEveryField() {
        List<Scope> scopes = Arrays.asList(new Scope("email"));
        Account user = new Account("ana@example.com", "com.google");
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeTypedList(parcel, 2, scopes, false);
        SafeParcelWriter.writeParcelable(parcel, 3, user, 0, false);
        // The values true, false and true differ from their neighbours, so two swapped ids would
        // fail the asserts at 306 to 308.
        SafeParcelWriter.writeBoolean(parcel, 4, true);
        SafeParcelWriter.writeBoolean(parcel, 5, false);
        SafeParcelWriter.writeBoolean(parcel, 6, true);
        SafeParcelWriter.writeString(parcel, 7, "server-client", false);
        SafeParcelWriter.writeString(parcel, 8, "example.com", false);
        // An empty typed list must read back as an empty list, not null, or isEmpty at 311 would
        // throw.
        SafeParcelWriter.writeTypedList(parcel, 9, new ArrayList<Scope>(), false);
        // Here the unknown field is an int, while the account test used a string, so skipping is
        // checked for two field types.
        SafeParcelWriter.writeInt(parcel, 40, 99);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        GoogleSignInOptions options = (GoogleSignInOptions) new SignInOptionsCreator().createFromParcel(parcel);

        assertEquals(3, options.versionCode);
        assertEquals(scopes, options.scopes);
        assertEquals(user, options.account);
        assertTrue(options.isIdTokenRequested);
        assertFalse(options.serverAuthCodeRequested);
        assertTrue(options.forceCodeForRefreshToken);
        assertEquals("server-client", options.serverClientId);
        assertEquals("example.com", options.hostedDomain);
        assertTrue(options.extensions.isEmpty());
        parcel.recycle();
    }
}
