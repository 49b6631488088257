/*
 * Holds app-wide static values and state shared across screens. It covers the model names and the
 * selected model, parallel language-name and language-code lists, preset suggestion prompts per
 * language, the loaded tool categories, and the currently open chat as LiveData. Everything is
 * static, so all screens in the process read and change the same values.
 */
package com.mitadex.chatbot.aiassisant.utils;

import androidx.lifecycle.MutableLiveData;

import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.Chat;

import java.util.Arrays;
import java.util.List;

public class Constants {

    public static final String GPT3_5Model = "gpt-3.5-turbo";
    public static final String GPT4Model = "gpt-4";
    public static final String GPT4oModel = "gpt-4o";
    /**
     * Mutable, and read when each ChatBotCompletion is constructed; changing it affects only
     * requests built afterwards.
     */
    public static String Selected_Model = GPT3_5Model;

    public static boolean isFirebase = true;

    // Parallel lists: PrefManager stores the index of the chosen language.
    public static final List<String> languages = Arrays.asList(
            "English", "Français", "한국어", "العربية", "Русский", "فارسی", "繁體中文");
    /**
     * Matches languages index by index: index 1 gives "Français" and "fr". PrefManager.getLanguage
     * returns such an index, defaulting to 0, English.
     */
    public static final List<String> languageCodes = Arrays.asList(
            "en", "fr", "ko", "ar", "ru", "fa", "zh-TW");

    /**
     * Five preset prompts per language, one array per language suffix; the unsuffixed array is the
     * English set.
     */
    public static final String[] suggestions = {
            "Write a short poem about the sea",
            "Explain quantum computing in simple terms",
            "Give me three ideas for a birthday party",
            "How do I make a good cup of coffee?",
            "Translate \"good morning\" into Spanish"};
    public static final String[] suggestions_fr = {
            "Écris un court poème sur la mer",
            "Explique l'informatique quantique simplement",
            "Donne-moi trois idées pour un anniversaire",
            "Comment faire un bon café ?",
            "Traduis « bonjour » en espagnol"};
    public static final String[] suggestions_ko = {
            "바다에 대한 짧은 시를 써 줘",
            "양자 컴퓨팅을 쉽게 설명해 줘",
            "생일 파티 아이디어 세 가지를 알려 줘",
            "맛있는 커피를 만드는 방법은?",
            "\"좋은 아침\"을 스페인어로 번역해 줘"};
    public static final String[] suggestions_ar = {
            "اكتب قصيدة قصيرة عن البحر",
            "اشرح الحوسبة الكمومية ببساطة",
            "أعطني ثلاث أفكار لحفلة عيد ميلاد",
            "كيف أحضّر فنجان قهوة جيدًا؟",
            "ترجم \"صباح الخير\" إلى الإسبانية"};
    public static final String[] suggestions_ru = {
            "Напиши короткое стихотворение о море",
            "Объясни квантовые вычисления простыми словами",
            "Дай три идеи для дня рождения",
            "Как приготовить хороший кофе?",
            "Переведи «доброе утро» на испанский"};
    public static final String[] suggestions_fa = {
            "یک شعر کوتاه درباره دریا بنویس",
            "محاسبات کوانتومی را به زبان ساده توضیح بده",
            "سه ایده برای جشن تولد به من بده",
            "چطور یک قهوه خوب درست کنم؟",
            "«صبح بخیر» را به اسپانیایی ترجمه کن"};

    /**
     * Starts null; nothing in this class fills it.
     */
    public static List<Category> categories;

    /**
     * Shared open chat. HistoryFragment matches it by id, clears it with postValue(null) when that
     * chat is deleted, and changes its title in place after a rename.
     */
    public static final MutableLiveData<Chat> currentChat = new MutableLiveData<>();
}
