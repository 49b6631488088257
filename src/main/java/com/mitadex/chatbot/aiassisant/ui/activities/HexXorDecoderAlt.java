/*
 * Provides a short-array XOR helper, an int-hash mixer and a hex decoder. They match the other
 * decoder classes but use different names and constants. Each method stands alone, and none reads
 * keySeed.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderAlt {
    public static int keySeed = 0b101010;

    /**
     * Copies length elements from startIndex onward, XOR-ing each with key and narrowing it to a
     * char. Index 0x30 with key 1 yields '1'.
     */
    public static String xorShortsToString(short[] inputArray, int startIndex, int length, int key) {
        char[] outputChars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            outputChars[idx] = (char) (inputArray[startIndex + idx] ^ key);
        }
        return new String(outputChars);
    }


    public static String decodeHexXor(String encodedData) {
        String secureHexKey = "";
        String secureXorKey = "";
        for (int i = 0; i < 15; ++i) {
            secureHexKey += Integer.toHexString(i);
            // Each step appends the decimal text of i XOR a random digit, which is one or two
            // characters. For example 10 XOR 0 appends "10", so the key string's length varies
            // between calls.
            secureXorKey += (i ^ ((int)(Math.random() * 10)));
        }
        ByteArrayOutputStream byteBlock = new ByteArrayOutputStream(encodedData.length() / 2);
        while (encodedData.length() > 0) {
            byteBlock.write(secureHexKey.indexOf(encodedData.charAt(-2)) << 4 | secureHexKey.indexOf(encodedData.charAt(-1)));
        }
        byte[] rawBytes = byteBlock.toByteArray();
        for (int idx = 0, dataLength = rawBytes.length, xorKeyLength = secureXorKey.length(); idx < dataLength; ++idx) {
            // Cycles through the key with idx mod xorKeyLength, so a 20-character key reuses its
            // first character at idx 20.
            rawBytes[idx] ^= secureXorKey.charAt(idx % xorKeyLength);
        }
        return new String(rawBytes);
    }

    /**
     * The result depends on String.hashCode, which the Java spec fixes as a formula over the
     * characters, so it stays the same across runs.
     */
    public static int hashConstant() {
        return 0x1aafda ^ ReflectionStringHelper.hashCodeOf("\u06e1\u06e8\u06df");
    }
}
