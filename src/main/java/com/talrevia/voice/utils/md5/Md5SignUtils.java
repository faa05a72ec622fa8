/*
 * Builds a lowercase hex MD5 signature from the header parameter string, appending the request
 * parameter string after an ampersand when one is given, and hashes the result as UTF-8 bytes.
 */
package com.talrevia.voice.utils.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求头签名：对请求头参数串和请求参数串做MD5
 */
public class Md5SignUtils {

    /**
     * @param params  排序后的请求头参数 k=v&k=v
     * @param signKey 请求参数串，可为null
     */
    public static String MD5_SignDefault(String params, String signKey) {
        // With params "a=1&b=2" and signKey "x", the hashed text is "a=1&b=2&x"; a null or empty
        // signKey adds no trailing ampersand.
        String content = signKey == null || signKey.isEmpty() ? params : params + "&" + signKey;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each byte non-negative, so it prints as exactly two hex digits and
                // the 16-byte digest becomes 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
