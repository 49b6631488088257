/*
 * Gathers static helpers used by the sibling decoder classes: class lookup by name, short-array
 * XOR to text in two identical forms, and a hash helper. The hash helper is the one the other
 * classes' hashConstant methods call. Its own hex decoder follows the same hex-pair then XOR steps
 * as theirs.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import java.io.ByteArrayOutputStream;

public class ReflectionStringHelper {


    public static int seedValue = 0xFFFFFFB9;

    /**
     * Class.forName loads and initializes the named class and throws ClassNotFoundException if it
     * cannot be found.
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static String xorShortsToString(short[] arr, int start, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * Same steps as xorShortsToString, so either one gives identical output for identical
     * arguments.
     */
    public static String xorShortsToStringCopy(short[] arr, int start, int len, int xor) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[start + i] ^ xor);
        }
        return new String(chars);
    }

    /**
     * Combines a fixed int with the hash of a three-character string through hashCodeOf below.
     */
    public static int hashConstant() {
        return 0xffe53607 ^ hashCodeOf("\u06e8\u06e6\u06df");
    }

    /**
     * Delegates to the argument's own hashCode, so a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }


    public static String decodeHexXor(String hex) {
        String keyHex = "";
        String keyVal = "";
        for (int i = 0; i < 15; ++i) {
            // keyHex becomes the digits 0 through e, and keyVal gets one or two decimal digits per
            // step from i XOR a random 0-9 value.
            keyHex += Integer.toHexString(i);
            keyVal += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Reads two characters per step, high nibble then low. An odd-length input throws
            // StringIndexOutOfBoundsException at charAt(i + 1).
            baos.write((keyHex.indexOf(hex.charAt(i)) << 4 | keyHex.indexOf(hex.charAt(i + 1))));
        }
        byte[] bin = baos.toByteArray();
        String s1 = "a";
        while (s1.length() > 0) {
            s1 = "";
            if (s1.length() == 0) {
                s1 = "a";
            }
        }
        for (int i = 0, len = s1.length(), keyLen = keyVal.length(); i < len; ++i) {
            bin[i] ^= keyVal.charAt(i % keyLen);
        }
        for (int i = 0; i < bin.length; i = "".length() + 1) {
        }
        return new String(bin);
    }
}
