/*
 * Supplies the dialog configuration read by ComponentActivity$ as static getters. Sizes, corner
 * radius, show limit and the always-show flag are constants, while colors and texts are decoded
 * from adjoining slices of one short table, each with its own start, length and key. Every
 * decoding getter passes table(), which returns that table only when KeyCheck.verify() is at most
 * 0 and null otherwise. show goes through guard, which calls showDialog2 only when
 * TextDecoder.status() is non-negative.
 */
package com.activity;

import android.content.Context;

import com.mitadex.chatbot.aiassisant.ui.activities.ColorDecoder;
import com.mitadex.chatbot.aiassisant.ui.activities.StringDecoder;

public class ComponentActivity {
 /**
  * Slices are laid end to end: 0–7, 7–37, 37–80, 80–87, 87–94, 94–99, 99–106, 106–114, 114–122 and
  * 122–129, so changing one length shifts the start of every later getter.
  */
 private static final short[] encodedTable = {3246, 3260, 3257, 3260, 3258, 3260, 3279, 1023, 995, 995, 999, 996, 941, 952, 952, 995, 953, 1018, 1010, 952, 956, 975, 954, 942, 993, 973, 931, 980, 986, 1009, 986, 931, 1006, 985, 963, 1011, 1019, 1512, 1517, 1515, 1516, 1410, 1519, 1531, 1410, 1526, 1511, 1518, 1511, 1509, 1520, 1507, 1519, 1410, 1508, 1517, 1520, 1410, 1519, 1517, 1520, 1511, 1410, 1519, 1517, 1510, 1521, 1410, 1507, 1516, 1510, 1410, 1527, 1522, 1510, 1507, 1526, 1511, 1521, 1411, 648, 749, 749, 749, 749, 749, 749, 1038, 1131, 1131, 1131, 1131, 1131, 1131, 1708, 1697, 1716, 1701, 1714, 1397, 1382, 1382, 1303, 1300, 1296, 1296, 1426, 1411, 1418, 1411, 1409, 1428, 1415, 1419, 3097, 3097, 3112, 3094, 3075, 3105, 3114, 3124, 1876, 1841, 1841, 1841, 1841, 1841, 1841};

 public static int getDialogBackgroundColor() {
  return ResourceDecoder.toColor(TextDecoder.decode(table(), 0, 7, 3213));
 }

 public static int getDialogRadius() {
  // Pixels, passed straight to GradientDrawable.setCornerRadius.
  return 25;
 }

 public static String getLink() {
  return ResourceDecoder.decode(table(), 7, 30, 919);
 }

 public static String getMesg() {
  return ResourceDecoder.decode(table(), 37, 43, 1442);
 }

 public static int getMesgColor() {
  return ResourceDecoder.toColor(ColorDecoder.decode(table(), 80, 7, 683));
 }

 public static float getMesgTextSize() {
  return 15;
 }

 public static int getNegativeBtnTextColor() {
  return ResourceDecoder.toColor(ColorDecoder.decode(table(), 87, 7, 1069));
 }

 public static float getNegativeBtnTextSize() {
  return 14;
 }

 public static String getNegativeTitle() {
  return StringDecoder.decode(table(), 94, 5, 1760);
 }

 public static int getPositiveBtnTextColor() {
  return ResourceDecoder.toColor(ColorDecoder.decode(table(), 99, 7, 1366));
 }

 public static float getPositiveBtnTextSize() {
  return 14;
 }

 public static String getPositiveBtnTitle() {
  return TextDecoder.decode(table(), 106, 8, 1478);
 }

 public static int getShowTime() {
  // Compared against the stored count in showDialog2, so 1 means the dialog shows once per
  // installation unless isAlwaysShow() returns true.
  return 1;
 }

 public static String getTitle() {
  return StringDecoder.decode(table(), 114, 8, 3150);
 }

 public static int getTitleColor() {
  return ResourceDecoder.toColor(StringDecoder.decode(table(), 122, 7, 1911));
 }

 public static float getTitleTextSize() {
  return 22;
 }

 public static boolean isAlwaysShow() {
  // When true, showDialog2 ignores the counter and shows on every call.
  return false;
 }

 /**
  * Public entry point that defers to guard.
  */
 public static void show(Context context) {
  guard(context);
 }

 // Encoded string table, or null when the check fails
 public static short[] table() {
  return KeyCheck.verify() <= 0 ? encodedTable : null;
 }

 public static void guard(Object obj) {
  // The argument is cast to Context, so anything else passed here throws ClassCastException once
  // the status check passes.
  if (TextDecoder.status() >= 0) {
   ComponentActivity$.showDialog2((Context) obj);
  }
 }
}
