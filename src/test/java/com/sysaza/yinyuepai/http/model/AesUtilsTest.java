/*
 * Checks that AesUtils round-trips a JSON string through upper-case hex: it encrypts, checks the
 * hex format and length, then decrypts with the same key and IV.
 */
package com.sysaza.yinyuepai.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The request chain sends every parameter AES-encrypted in one upper-case hex field. */
public class AesUtilsTest {

    @Test
    public void encryptedHexDecryptsBackWithTheSameKeyAndIv() {
        // The non-ASCII text checks that multi-byte characters survive the round trip.
        String json = "{\"phone\":\"13800000000\",\"type\":10,\"昵称\":\"音乐\"}";
        String hex = AesUtils.encryptToHex(json, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        assertTrue(hex.matches("[0-9A-F]+"));
        // Each 16-byte AES block is 32 hex digits, so the length must be a whole number of blocks.
        assertEquals(0, hex.length() % 32);
        assertEquals(json, AesUtils.decryptFromHex(hex, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
    }
}
