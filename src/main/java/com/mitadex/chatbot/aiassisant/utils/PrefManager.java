/*
 * Reads and writes the app's settings in one private SharedPreferences file named "chatbot_prefs".
 * Every getter passes a default that applies while its key has never been written, and every
 * setter uses apply(), which updates memory at once and writes to disk in the background. Many
 * PrefManager instances are created across the app, and all of them share the same file and
 * therefore the same values.
 */
package com.mitadex.chatbot.aiassisant.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    // Free messages per day; a date not stored yet starts with this many.
    public static final int DAY_QUERIES = 5;

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("chatbot_prefs", Context.MODE_PRIVATE);
    }

    public int getLanguage() {
        // Index into Constants.languages and Constants.languageCodes; 0 is the first entry.
        return pref.getInt("language", 0);
    }

    public void setLanguage(int language) {
        pref.edit().putInt("language", language).apply();
    }

    public boolean getIsFirstTime() {
        // Defaults to true, so a fresh install goes to the walkthrough until something stores
        // false.
        return pref.getBoolean("isFirstTime", true);
    }

    public void setIsFirstTime(boolean isFirstTime) {
        pref.edit().putBoolean("isFirstTime", isFirstTime).apply();
    }

    public boolean getIsPremium() {
        return pref.getBoolean("isPremium", false);
    }

    public void setIsPremium(boolean isPremium) {
        pref.edit().putBoolean("isPremium", isPremium).apply();
    }

    public String getPlan() {
        return pref.getString("plan", "");
    }

    public void setPlan(String plan) {
        pref.edit().putString("plan", plan).apply();
    }

    public void setRestore(boolean restore) {
        pref.edit().putBoolean("restore", restore).apply();
    }

    public int getDayQueries(String date) {
        // Each date has its own key, for example date D uses "dayQueries_" + D. A date with no
        // stored value reports DAY_QUERIES, 5, and keys for past dates stay in the file.
        return pref.getInt("dayQueries_" + date, DAY_QUERIES);
    }

    public void setDayQueries(String date, int queries) {
        // Overwrites the count for that date only; AlarmReceiver resets the current date to
        // DAY_QUERIES in the same way.
        pref.edit().putInt("dayQueries_" + date, queries).apply();
    }

    public int getCounter() {
        return pref.getInt("counter", 0);
    }

    public void setCounter(int counter) {
        pref.edit().putInt("counter", counter).apply();
    }

    public boolean getIsReviewed() {
        return pref.getBoolean("isReviewed", false);
    }

    public void setIsReviewed(boolean isReviewed) {
        pref.edit().putBoolean("isReviewed", isReviewed).apply();
    }

    public int getPremiumCounter() {
        return pref.getInt("premiumCounter", 0);
    }

    public void setPremiumCounter(int premiumCounter) {
        pref.edit().putInt("premiumCounter", premiumCounter).apply();
    }

    public int getAppOpenCounter() {
        return pref.getInt("appOpenCounter", 0);
    }

    public void setAppOpenCounter(int appOpenCounter) {
        pref.edit().putInt("appOpenCounter", appOpenCounter).apply();
    }

    // Prices and ad settings: nothing in the app writes them, so these defaults apply.

    public String getWeeklyPrice() {
        return pref.getString("weeklyPrice", "$4.99");
    }

    public String getYearlyPrice() {
        return pref.getString("yearlyPrice", "$29.99");
    }

    public String getWeeklyPrice2() {
        return pref.getString("weeklyPrice2", "4.99");
    }

    public String getYearlyPrice2() {
        return pref.getString("yearlyPrice2", "29.99");
    }

    /**
     * Read-only defaults: no setters exist, so these values hold unless the key is written by code
     * outside this class.
     */
    public boolean getPremiumInter() {
        return pref.getBoolean("premiumInter", true);
    }

    public int getPremiumInterval() {
        return pref.getInt("premiumInterval", 3);
    }

    public boolean getToolsInter() {
        return pref.getBoolean("toolsInter", true);
    }

    public int getOpenAdInterval() {
        // Default interval of 3, used while the key is unset.
        return pref.getInt("openAdInterval", 3);
    }

    public boolean getBannerTools() {
        return pref.getBoolean("bannerTools", true);
    }

    public boolean getBannerAll() {
        return pref.getBoolean("bannerAll", true);
    }

    public boolean getBannerChat() {
        return pref.getBoolean("bannerChat", true);
    }

    public boolean getBannerOutput() {
        return pref.getBoolean("bannerOutput", true);
    }

    public boolean getBannerToolChat() {
        return pref.getBoolean("bannerToolChat", true);
    }

    public boolean getCloseNaiveAd() {
        return pref.getBoolean("closeNaiveAd", true);
    }

    public boolean getRewardAd() {
        return pref.getBoolean("rewardAd", true);
    }

    public boolean getShareInter() {
        return pref.getBoolean("shareInter", true);
    }
}
