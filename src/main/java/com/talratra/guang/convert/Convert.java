/*
 * Static helpers over UTF-8 text: Base64 encoding and decoding, a URL-safe variant and a
 * URL-escaped variant of the JSON encoding, and lowercase hex digests. The JSON overloads call
 * json.toString(), so a null JSONObject throws NullPointerException.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The transport encoding of the bodies the app exchanges with its server, and their digests.
 */
public final class Convert {
    private Convert() {
    }

    public static String encode(String plain) {
        // NO_WRAP keeps the output on one line; a null input gives null.
        return plain == null ? null : Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String encodeAlternative(JSONObject json) {
        // URL_SAFE writes - and _ in place of + and /; the = padding is kept.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static String decode(String encoded) {
        return encoded == null ? null : new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Returns the same Base64 text as encode(json), not the raw JSON.
     */
    public static String toPlainString(JSONObject json) {
        return encode(json);
    }

    public static String toEscapedString(JSONObject json) {
        try {
            // Escapes the Base64 text for URLs, so + becomes %2B, / becomes %2F and = becomes %3D.
            return URLEncoder.encode(encode(json), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support, so this branch does not
            // run in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hashes the exact toString text, so the same fields rendered in a different order give a
     * different digest.
     */
    public static String sign(JSONObject json) {
        return digest("SHA-256", json.toString());
    }

    public static String convert(String id) {
        return digest("MD5", id);
    }

    public static String aEn1(String plain) throws Exception {
        return encode(plain);
    }

    public static String aDe1(String encoded) throws Exception {
        return decode(encoded);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            // %02x prints each byte as two lowercase hex digits, and a negative byte as its
            // unsigned value: -1 gives ff and 10 gives 0a. SHA-256 yields 64 characters and MD5
            // yields 32.
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
