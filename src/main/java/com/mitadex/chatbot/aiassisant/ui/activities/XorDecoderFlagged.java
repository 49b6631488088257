/*
 * Provides the same short-array XOR helper, hash mixer and hex decoder as the other decoder
 * classes. None of them reads the public flagged field.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import java.io.ByteArrayOutputStream;

public class XorDecoderFlagged {
     public static boolean flagged;

    /**
     * Each element is XOR-ed with xorKey and truncated to a char, so 0x61 with key 0 gives 'a'.
     */
    public static  String xorShortsToString( short[] arr, int start, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static  int hashConstant() {
        return 0xffe53675 ^ ReflectionStringHelper.hashCodeOf("\u06e8\u06e5\u06e2");
    }

    public static String decodeHexXor(String hex) {
        String keyHex = "";
        String keyVal = "";
        for (int i = 0; i < 15; ++i) {
            // Gives the digit alphabet 0 to e, so indexOf('c') returns 12.
            keyHex += Integer.toHexString(i);
            keyVal += (i ^ ((int)(Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Pairs characters into bytes as high then low nibble, so "1f" contributes the first
            // digit's value 1 shifted left by 4.
            baos.write((keyHex.indexOf(hex.charAt(i)) << 4 | keyHex.indexOf(hex.charAt(i + 1))));
        }
        byte[] bin = baos.toByteArray();
        int len = bin.length;
        int keyLen = keyVal.length();
        while (len > 0) {
            bin[-1] ^= keyVal.charAt(-1 % keyLen);
        }
        for (int i = 0; i < bin.length; i = "".length() + 1) {
        }
        return new String(bin);
    }
}
