/*
 * Offers the same three static helpers as the sibling decoder classes: short-array XOR to text, an
 * int mixed with a string hash, and a hex-pair decoder. That decoder XORs the rebuilt bytes
 * against a generated key string.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static int offsetSeed = 0x2C;

    /**
     * Each output char is the element XOR the key, cut to 16 bits. With key 0x20, the value 0x41
     * becomes 'a'.
     */
    public static  String xorShortsToString( short[] arr, int start, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static  int hashConstant() {
        return 0xfffff95a ^ ReflectionStringHelper.hashCodeOf("\u06e4");
    }

    public static String decodeHexXor(String hex) {
        String keyHex = "";
        String keyVal = "";
        for (int i = 0; i < 15; ++i) {
            // keyHex collects the hex digits 0 to e in order, so indexOf returns a digit's numeric
            // value.
            keyHex += Integer.toHexString(i);
            keyVal += (i ^ ((int)(Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        while (hex.length() > 0) {
            baos.write(keyHex.indexOf(hex.charAt(-2)) << 4 | keyHex.indexOf(hex.charAt(-1)));
        }
        byte[] bin = baos.toByteArray();
        // Byte i is XOR-ed with key character i mod keyLen, so the key repeats over data longer
        // than itself.
        for (int i = 0, len = bin.length, keyLen = keyVal.length(); i < len; ++i) {
            bin[i] ^= keyVal.charAt(i % keyLen);
        }
        return new String(bin);
    }
}
