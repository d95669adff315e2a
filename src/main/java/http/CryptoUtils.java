/*
 * encrypt makes a fresh 32-byte key and an 8-character random part on every call and packs both
 * around the cipher text. decrypt takes the three parts already split, so a caller cuts a payload
 * after its first 8 characters and before its last 64. Both sides derive the same IV through iv,
 * which is why the random part travels with the payload. Cipher, Base64 and hex errors surface as
 * thrown exceptions.
 */
package http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's payload cipher, shared with the server. A payload travels as one string:
 * 8 random characters, then the Base64 of the AES/CBC/PKCS5 cipher text, then the 32-byte AES key
 * as 64 hex characters. The IV is the 8 random characters' bytes written twice.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String HEX = "0123456789abcdef";
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Decrypts the middle part of a payload with the key (64 hex chars) and the 8 random chars.
     */
    public static String decrypt(String cipherText, String keyHex, String random) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // 64 hex characters become the 32-byte key; another even length gives another key size,
        // which init accepts only at 16 or 24 bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fromHex(keyHex), "AES"), iv(random));
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Encrypts text into the payload form that decrypt reads: random 8 + cipher text + key 64.
     */
    public static String encrypt(String plainText) throws Exception {
        SecureRandom secureRandom = new SecureRandom();
        byte[] key = new byte[32];
        secureRandom.nextBytes(key);
        StringBuilder random = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Every character in RANDOM_CHARS is a single byte in UTF-8, so the IV built from
            // these 8 is always 16 bytes.
            random.append(RANDOM_CHARS.charAt(secureRandom.nextInt(RANDOM_CHARS.length())));
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), iv(random.toString()));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return random + Base64.encodeToString(encrypted, Base64.NO_WRAP) + toHex(key);
    }

    private static IvParameterSpec iv(String random) {
        // 8 ASCII characters written twice give the 16 bytes that CBC needs; for example
        // "abcdEFGH" becomes the bytes of "abcdEFGHabcdEFGH".
        return new IvParameterSpec((random + random).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xf drops the sign bits: byte -1 shifts to -1, masks to 15, and so
            // prints as "ff".
            sb.append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
        }
        return sb.toString();
    }
}
