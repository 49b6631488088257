package com.mitadex.chatbot.aiassisant;

public final class R {
  private R() {}

  public static final class anim {
    public static final int item_animation_fall_down = 0x7f01001d;

    public static final int layout_animation_fall_down = 0x7f01001e;

    public static final int scale_down = 0x7f01002c;

    public static final int scale_up = 0x7f01002d;

    private anim() {}
  }

  public static final class color {
    public static final int bg = 0x7f050021;

    public static final int black = 0x7f050022;

    public static final int drawer_header = 0x7f050068;

    public static final int et_bg = 0x7f05006b;

    public static final int generate_stroke = 0x7f05006e;

    public static final int gray = 0x7f050079;

    public static final int green = 0x7f05007a;

    public static final int ic_launcher_background = 0x7f05007d;

    public static final int icon_tint = 0x7f05007e;

    public static final int inapp_stroke = 0x7f05007f;

    public static final int light_txt = 0x7f050080;

    public static final int line = 0x7f050081;

    public static final int model_bg = 0x7f0502ba;

    public static final int model_color = 0x7f0502bb;

    public static final int monthly_color = 0x7f0502bc;

    public static final int off_white = 0x7f0502f6;

    public static final int purple_200 = 0x7f0502ff;

    public static final int purple_500 = 0x7f050300;

    public static final int purple_700 = 0x7f050301;

    public static final int rate_stroke = 0x7f050302;

    public static final int red = 0x7f050303;

    public static final int skip_color = 0x7f05030a;

    public static final int teal_200 = 0x7f050311;

    public static final int teal_700 = 0x7f050312;

    public static final int text_bg = 0x7f050313;

    public static final int white = 0x7f050316;

    public static final int yearly_color = 0x7f050317;

    private color() {}
  }

  public static final class drawable {
    public static final int actuarialscienceicon = 0x7f07007e;

    public static final int ad_bg = 0x7f07007f;

    public static final int ad_btn = 0x7f070080;

    public static final int ad_play = 0x7f070081;

    public static final int advertisementicon = 0x7f070085;

    public static final int affirmationsicon = 0x7f070086;

    public static final int aimentoricon = 0x7f070087;

    public static final int algorithmideasicon = 0x7f070088;

    public static final int animationicon = 0x7f070089;

    public static final int apologyicon = 0x7f07008a;

    public static final int arrow_narrow_right = 0x7f07008b;

    public static final int arthistoryicon = 0x7f07008c;

    public static final int artificial_intelligence = 0x7f07008d;

    public static final int artpromptsicon = 0x7f07008e;

    public static final int atom = 0x7f07008f;

    public static final int attachment = 0x7f070090;

    public static final int back = 0x7f070093;

    public static final int beautyroutineicon = 0x7f070094;

    public static final int bg_round = 0x7f070095;

    public static final int bg_top_round = 0x7f070096;

    public static final int birthdayicon = 0x7f070097;

    public static final int blockchain = 0x7f070098;

    public static final int blogarticleicon = 0x7f070099;

    public static final int blogpostideasicon = 0x7f07009a;

    public static final int booksuggestionsicon = 0x7f07009b;

    public static final int bot = 0x7f07009c;

    public static final int bottom_nav_color = 0x7f07009d;

    public static final int btn_basic = 0x7f07009e;

    public static final int btn_bg2 = 0x7f07009f;

    public static final int btn_disable_bg = 0x7f0700a4;

    public static final int btn_enable_bg = 0x7f0700a5;

    public static final int btn_month = 0x7f0700a6;

    public static final int btn_outline = 0x7f0700a7;

    public static final int btn_yearly = 0x7f0700ac;

    public static final int buildaigamesicon = 0x7f0700ad;

    public static final int businessbioicon = 0x7f0700ae;

    public static final int calorieburnicon = 0x7f0700af;

    public static final int camera = 0x7f0700b0;

    public static final int category_bg = 0x7f0700b1;

    public static final int category_green_bg = 0x7f0700b2;

    public static final int characternameideasicon = 0x7f0700b3;

    public static final int chat = 0x7f0700b4;

    public static final int chat_logo_new = 0x7f0700b5;

    public static final int chatbot = 0x7f0700b6;

    public static final int chatbot_active = 0x7f0700b7;

    public static final int chatbot_chat_bg = 0x7f0700b8;

    public static final int check = 0x7f0700b9;

    public static final int chevron_down = 0x7f0700ba;

    public static final int clipboard = 0x7f0700bb;

    public static final int clipboard_copied = 0x7f0700bc;

    public static final int close = 0x7f0700bd;

    public static final int cocktailideasicon = 0x7f0700be;

    public static final int codesnippeticon = 0x7f0700bf;

    public static final int companybioicon = 0x7f0700d3;

    public static final int companytaglinesicon = 0x7f0700d4;

    public static final int completesentenceicon = 0x7f0700d5;

    public static final int computersciencegpticon = 0x7f0700d6;

    public static final int consolegamesicon = 0x7f0700d7;

    public static final int contenticon = 0x7f0700d8;

    public static final int conversationstartersicon = 0x7f0700d9;

    public static final int converttohashtagsicon = 0x7f0700da;

    public static final int copywritingicon = 0x7f0700db;

    public static final int count_icon = 0x7f0700dc;

    public static final int coverlettericon = 0x7f0700dd;

    public static final int createfunnyconversationicon = 0x7f0700de;

    public static final int createnewstoriesicon = 0x7f0700df;

    public static final int createpitchdeckicon = 0x7f0700e0;

    public static final int createsampleadsicon = 0x7f0700e1;

    public static final int createuserstoriesicon = 0x7f0700e2;

    public static final int credit_bg = 0x7f0700e3;

    public static final int creditscoreadviceicon = 0x7f0700e4;

    public static final int customkeywordalertsicon = 0x7f0700e5;

    public static final int dailyhoroscopeicon = 0x7f0700e6;

    public static final int datascienceicon = 0x7f0700e7;

    public static final int delete = 0x7f0700e8;

    public static final int dietplanicon = 0x7f0700ee;

    public static final int diyprojectsicon = 0x7f0700ef;

    public static final int document_pdf = 0x7f0700f0;

    public static final int double_arrow = 0x7f0700f1;

    public static final int download = 0x7f0700f2;

    public static final int drawer_bg = 0x7f0700f3;

    public static final int drawer_header_round = 0x7f0700f4;

    public static final int drawingideasicon = 0x7f0700f5;

    public static final int dreamsicon = 0x7f0700f6;

    public static final int dreamsymbolismicon = 0x7f0700f7;

    public static final int eastercardicon = 0x7f0700f8;

    public static final int emailicon = 0x7f0700f9;

    public static final int emailsubjecticon = 0x7f0700fa;

    public static final int esaayicon = 0x7f0700fb;

    public static final int essayicon = 0x7f0700fc;

    public static final int estateplanningicon = 0x7f0700fd;

    public static final int et_bg = 0x7f0700fe;

    public static final int et_bg2 = 0x7f0700ff;

    public static final int et_stroke_bg = 0x7f070100;

    public static final int explaincodeicon = 0x7f070101;

    public static final int file = 0x7f070102;

    public static final int financialplanningicon = 0x7f070103;

    public static final int fitnessicon = 0x7f070104;

    public static final int gadgetrecommendationsicon = 0x7f070105;

    public static final int gainmusclesicon = 0x7f070106;

    public static final int gardeningguruicon = 0x7f070107;

    public static final int generate = 0x7f070108;

    public static final int generate_added_bg = 0x7f070109;

    public static final int generate_bg = 0x7f07010a;

    public static final int gpt_3_5 = 0x7f07010f;

    public static final int gpt_4 = 0x7f070110;

    public static final int gpt_4o = 0x7f070111;

    public static final int grammarcheckicon = 0x7f070112;

    public static final int green_circle_ills = 0x7f070113;

    public static final int green_round = 0x7f070114;

    public static final int green_round_2 = 0x7f070115;

    public static final int haircareroutineicon = 0x7f070116;

    public static final int harvesticon = 0x7f070117;

    public static final int header_new = 0x7f070118;

    public static final int headlinegeneratoricon = 0x7f070119;

    public static final int healthyhabitsicon = 0x7f07011a;

    public static final int history = 0x7f07011b;

    public static final int history_active = 0x7f07011c;

    public static final int historyfactsicon = 0x7f07011d;

    public static final int homeworkicon = 0x7f07011e;

    public static final int horoscopeicon = 0x7f07011f;

    public static final int ic_launcher_background = 0x7f070124;

    public static final int ic_launcher_foreground = 0x7f070125;

    public static final int ic_stop = 0x7f07012e;

    public static final int icebreakersicon = 0x7f07012f;

    public static final int illustration = 0x7f070130;

    public static final int image = 0x7f070131;

    public static final int img = 0x7f070132;

    public static final int improveiealthicon = 0x7f070133;

    public static final int improveskillsicon = 0x7f070134;

    public static final int inapp_active_bg = 0x7f070135;

    public static final int inapp_bg = 0x7f070136;

    public static final int inapp_bottom_bg = 0x7f070137;

    public static final int inapp_btn = 0x7f070138;

    public static final int inapp_circle = 0x7f070139;

    public static final int infinity = 0x7f07013a;

    public static final int information = 0x7f07013b;

    public static final int ingredientsicon = 0x7f07013c;

    public static final int instagramcaptionsicon = 0x7f07013d;

    public static final int insuranceadviceicon = 0x7f07013e;

    public static final int intermittentfastingicon = 0x7f07013f;

    public static final int investmentideasicon = 0x7f070140;

    public static final int investmentportfolioicon = 0x7f070141;

    public static final int investmentsicon = 0x7f070142;

    public static final int invitationicon = 0x7f070143;

    public static final int itsolutionsicon = 0x7f070144;

    public static final int jobcoverlettericon = 0x7f070145;

    public static final int jobopeningemailicon = 0x7f070146;

    public static final int jobposticon = 0x7f070147;

    public static final int journalpromptsicon = 0x7f070148;

    public static final int language_bg = 0x7f070149;

    public static final int language_selector = 0x7f07014a;

    public static final int languagelearningicon = 0x7f07014b;

    public static final int laughicon = 0x7f07014c;

    public static final int learnnewtopicsicon = 0x7f07014d;

    public static final int lettericon = 0x7f07014e;

    public static final int linkedinposticon = 0x7f07014f;

    public static final int liquidprogrammingicon = 0x7f070150;

    public static final int loading_bg = 0x7f070151;

    public static final int logo_bg = 0x7f070152;

    public static final int logo_new_abstrack2 = 0x7f070153;

    public static final int logo_white_bg = 0x7f070154;

    public static final int luciddreamingtipsicon = 0x7f070155;

    public static final int lyricsicon = 0x7f070156;

    public static final int madeupcolorsicon = 0x7f070162;

    public static final int madeupfeelingsicon = 0x7f070163;

    public static final int madeupwordsicon = 0x7f070164;

    public static final int makethemfighticon = 0x7f070165;

    public static final int makeuptipsicon = 0x7f070166;

    public static final int managingstressicon = 0x7f070167;

    public static final int mask_group = 0x7f070168;

    public static final int mathtricksicon = 0x7f070173;

    public static final int mealplanicon = 0x7f070174;

    public static final int meditationideasicon = 0x7f070175;

    public static final int mentalhealthicon = 0x7f070176;

    public static final int menu = 0x7f070177;

    public static final int menu_ills = 0x7f070178;

    public static final int message_note = 0x7f070179;

    public static final int microphone = 0x7f07017a;

    public static final int midjourneypromptsicon = 0x7f07017b;

    public static final int mobilegamesicon = 0x7f07017c;

    public static final int model_bg = 0x7f07017d;

    public static final int more_apps = 0x7f07017e;

    public static final int moviestoemojiicon = 0x7f07017f;

    public static final int moviesuggestionsicon = 0x7f070180;

    public static final int msg_logo = 0x7f070181;

    public static final int my_chat_bg = 0x7f0701a7;

    public static final int nailcareroutineicon = 0x7f0701a8;

    public static final int namegeneratoricon = 0x7f0701a9;

    public static final int nameproducticon = 0x7f0701aa;

    public static final int new_chat = 0x7f0701ac;

    public static final int next_icon = 0x7f0701ad;

    public static final int no_ads = 0x7f0701ae;

    public static final int normal_menu = 0x7f0701af;

    public static final int notification_logo = 0x7f0701b8;

    public static final int offer_bg = 0x7f0701bd;

    public static final int offer_bg2 = 0x7f0701be;

    public static final int offer_btn = 0x7f0701bf;

    public static final int offer_ills = 0x7f0701c0;

    public static final int offerlettericon = 0x7f0701c1;

    public static final int packingchecklisticon = 0x7f0701c4;

    public static final int paraphraseicon = 0x7f0701c5;

    public static final int personalstylisticon = 0x7f0701c6;

    public static final int pickuplineicon = 0x7f0701c7;

    public static final int plantcareicon = 0x7f0701c8;

    public static final int poemicon = 0x7f0701c9;

    public static final int popular_btn = 0x7f0701ca;

    public static final int prankvideoicon = 0x7f0701cb;

    public static final int premium_label = 0x7f0701cc;

    public static final int premium_text_bg = 0x7f0701cd;

    public static final int privacy = 0x7f0701ce;

    public static final int privacypolicyicon = 0x7f0701cf;

    public static final int pro = 0x7f0701d0;

    public static final int pro2 = 0x7f0701d1;

    public static final int pro_2 = 0x7f0701d2;

    public static final int pro_bg = 0x7f0701d3;

    public static final int pro_menu = 0x7f0701d4;

    public static final int productdocumenticon = 0x7f0701d5;

    public static final int productlaunchicon = 0x7f0701d6;

    public static final int profile = 0x7f0701d7;

    public static final int promoteproducticon = 0x7f0701d8;

    public static final int proposalwritericon = 0x7f0701d9;

    public static final int rate_us_bg = 0x7f0701da;

    public static final int recipe = 0x7f0701db;

    public static final int recipeicon = 0x7f0701dc;

    public static final int recommendedanimeicon = 0x7f0701dd;

    public static final int refresh = 0x7f0701de;

    public static final int reinstallosicon = 0x7f0701df;

    public static final int rename = 0x7f0701e0;

    public static final int report = 0x7f0701e1;

    public static final int researchdocumenticon = 0x7f0701e2;

    public static final int researchmethodicon = 0x7f0701e3;

    public static final int researchtopicicon = 0x7f0701e4;

    public static final int restore = 0x7f0701e5;

    public static final int retirementplanningicon = 0x7f0701e6;

    public static final int roadtripicon = 0x7f0701e7;

    public static final int rocket = 0x7f0701e8;

    public static final int rocket2 = 0x7f0701e9;

    public static final int romanceicon = 0x7f0701ea;

    public static final int samplelegaldocsicon = 0x7f0701eb;

    public static final int scanner = 0x7f0701ec;

    public static final int sciencefactsicon = 0x7f0701ed;

    public static final int scientificfactsicon = 0x7f0701ee;

    public static final int send = 0x7f0701ef;

    public static final int send_active_bg = 0x7f0701f0;

    public static final int send_bg = 0x7f0701f1;

    public static final int sentimentanalysisicon = 0x7f0701f2;

    public static final int seogeneratorsicon = 0x7f0701f3;

    public static final int share = 0x7f0701f4;

    public static final int share_drawer = 0x7f0701f5;

    public static final int share_gray = 0x7f0701f6;

    public static final int shoppingassistanticon = 0x7f0701f7;

    public static final int shortmovieicon = 0x7f0701f8;

    public static final int showsandmoviesicon = 0x7f0701f9;

    public static final int skincareroutineicon = 0x7f0701fa;

    public static final int sleephabitsicon = 0x7f0701fb;

    public static final int sloganicon = 0x7f0701fc;

    public static final int sloganideasicon = 0x7f0701fd;

    public static final int smile_illustration = 0x7f0701fe;

    public static final int social = 0x7f0701ff;

    public static final int socialmediaposticon = 0x7f070200;

    public static final int socialmediapostideasicon = 0x7f070201;

    public static final int socialmediapromotionicon = 0x7f070202;

    public static final int soscontactsicon = 0x7f070203;

    public static final int spacecraft = 0x7f070204;

    public static final int speak_bg = 0x7f070205;

    public static final int speechicon = 0x7f070206;

    public static final int springtimeicon = 0x7f070207;

    public static final int sqlexperticon = 0x7f070208;

    public static final int staffpolicesicon = 0x7f070209;

    public static final int standupcomedyicon = 0x7f07020a;

    public static final int star = 0x7f07020b;

    public static final int stars = 0x7f07020c;

    public static final int startupideasicon = 0x7f07020d;

    public static final int stop = 0x7f07020e;

    public static final int stop_generating = 0x7f07020f;

    public static final int storyicon = 0x7f070210;

    public static final int storypromptsicon = 0x7f070211;

    public static final int summarizeicon = 0x7f070212;

    public static final int support = 0x7f070213;

    public static final int tab_active_bg = 0x7f070214;

    public static final int tab_inactive_bg = 0x7f070215;

    public static final int tarotanalysisicon = 0x7f070216;

    public static final int tarotcardicon = 0x7f070217;

    public static final int taxplanningicon = 0x7f070218;

    public static final int techtroubleshootingicon = 0x7f070219;

    public static final int terms = 0x7f07021a;

    public static final int termsofuseicon = 0x7f07021b;

    public static final int textgamesicon = 0x7f07021d;

    public static final int thumbs_up = 0x7f07021e;

    public static final int tiktokcaptionicon = 0x7f07021f;

    public static final int tool_bg = 0x7f070220;

    public static final int tool_stroke_active_bg = 0x7f070221;

    public static final int tool_stroke_bg = 0x7f070222;

    public static final int tool_stroke_error_bg = 0x7f070223;

    public static final int tools = 0x7f070224;

    public static final int tools_active = 0x7f070225;

    public static final int tourguideicon = 0x7f070228;

    public static final int translate = 0x7f070229;

    public static final int translateicon = 0x7f07022a;

    public static final int traveldestinationicon = 0x7f07022b;

    public static final int traveldestinationideasicon = 0x7f07022c;

    public static final int travelinformationicon = 0x7f07022d;

    public static final int travelitineraryicon = 0x7f07022e;

    public static final int triviachallengeicon = 0x7f07022f;

    public static final int turntweeticon = 0x7f070230;

    public static final int upgrade = 0x7f070231;

    public static final int upgrade_dialogue_bg = 0x7f070232;

    public static final int vegetableadviceicon = 0x7f070233;

    public static final int videogamesicon = 0x7f070234;

    public static final int viralvideoideasicon = 0x7f070235;

    public static final int visarequirementsicon = 0x7f070236;

    public static final int visionmissionicon = 0x7f070237;

    public static final int vocabularyicon = 0x7f070238;

    public static final int volume = 0x7f070239;

    public static final int volume_cancel = 0x7f07023a;

    public static final int watertipsicon = 0x7f07023b;

    public static final int webdesignicon = 0x7f07023c;

    public static final int white_btn = 0x7f07023d;

    public static final int word = 0x7f07023e;

    public static final int workplacelettersicon = 0x7f07023f;

    public static final int writecodeicon = 0x7f070240;

    public static final int writingpromptsicon = 0x7f070241;

    public static final int x_circle = 0x7f070242;

    public static final int x_close = 0x7f070243;

    public static final int yogaposeicon = 0x7f070244;

    public static final int youtubescripticon = 0x7f070245;

    public static final int zodiacmusicicon = 0x7f070246;

    public static final int zodiacsignicon = 0x7f070247;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto = 0x7f080000;

    public static final int roboto_medium = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static final int adLayout = 0x7f090046;

    public static final int adView = 0x7f090047;

    public static final int ad_container = 0x7f090048;

    public static final int ad_layout = 0x7f090049;

    public static final int animationView = 0x7f090055;

    public static final int atom = 0x7f09005b;

    public static final int attach = 0x7f09005c;

    public static final int back = 0x7f090062;

    public static final int basic_price_tv = 0x7f090066;

    public static final int bg_main = 0x7f09006a;

    public static final int bottomNavigationView = 0x7f09006e;

    public static final int camera = 0x7f09007b;

    public static final int cancel = 0x7f09007c;

    public static final int category = 0x7f09007f;

    public static final int chat = 0x7f090088;

    public static final int chat_recycler = 0x7f090089;

    public static final int chatbotFragment = 0x7f09008a;

    public static final int chatbot_icon = 0x7f09008b;

    public static final int chatbot_tab = 0x7f09008c;

    public static final int chatbot_tv = 0x7f09008d;

    public static final int check = 0x7f09008e;

    public static final int close = 0x7f090099;

    public static final int close_ad = 0x7f09009a;

    public static final int consentForm = 0x7f09009f;

    public static final int consent_icon = 0x7f0900a0;

    public static final int consent_icon_line = 0x7f0900a1;

    public static final int copyImage = 0x7f0900a9;

    public static final int count = 0x7f0900ab;

    public static final int creditLayout = 0x7f0900ae;

    public static final int date = 0x7f0900b6;

    public static final int delete = 0x7f0900bc;

    public static final int description = 0x7f0900bf;

    public static final int discountWeekly = 0x7f0900cc;

    public static final int discountYearly = 0x7f0900cd;

    public static final int done = 0x7f0900cf;

    public static final int double_arrow = 0x7f0900d0;

    public static final int drawer = 0x7f0900d9;

    public static final int drawerLayout = 0x7f0900da;

    public static final int drawerStub = 0x7f0900db;

    public static final int exploreFragment = 0x7f0900ec;

    public static final int feedback_icon = 0x7f0900ee;

    public static final int frame_layout = 0x7f0900fd;

    public static final int gallery = 0x7f090100;

    public static final int generate = 0x7f090101;

    public static final int generate_layout = 0x7f090102;

    public static final int generate_tv = 0x7f090103;

    public static final int getPremium = 0x7f090104;

    public static final int gpt = 0x7f09010c;

    public static final int gpt_3_5 = 0x7f09010d;

    public static final int gpt_3_5_check = 0x7f09010e;

    public static final int gpt_3_5_icon = 0x7f09010f;

    public static final int gpt_3_5_title = 0x7f090110;

    public static final int gpt_3_5_txt = 0x7f090111;

    public static final int gpt_4 = 0x7f090112;

    public static final int gpt_4_check = 0x7f090113;

    public static final int gpt_4_icon = 0x7f090114;

    public static final int gpt_4_title = 0x7f090115;

    public static final int gpt_4_txt = 0x7f090116;

    public static final int gpt_4o = 0x7f090117;

    public static final int gpt_4o_check = 0x7f090118;

    public static final int gpt_4o_icon = 0x7f090119;

    public static final int gpt_4o_title = 0x7f09011a;

    public static final int gpt_4o_txt = 0x7f09011b;

    public static final int history_icon = 0x7f090125;

    public static final int history_tab = 0x7f090126;

    public static final int history_tv = 0x7f090127;

    public static final int icHamber = 0x7f09012c;

    public static final int icon = 0x7f09012d;

    public static final int iconPro = 0x7f09012e;

    public static final int inAppDescription = 0x7f090136;

    public static final int infinity = 0x7f090139;

    public static final int inflated_drawerStub = 0x7f09013a;

    public static final int info_icon = 0x7f09013c;

    public static final int isActive = 0x7f09013f;

    public static final int isActiveMonthly = 0x7f090140;

    public static final int isActiveOutline = 0x7f090141;

    public static final int isActiveOutline2 = 0x7f090142;

    public static final int isActiveOutline3 = 0x7f090143;

    public static final int isActiveYearly = 0x7f090144;

    public static final int language = 0x7f09014a;

    public static final int language_arrow = 0x7f09014b;

    public static final int language_icon = 0x7f09014c;

    public static final int language_layout = 0x7f09014d;

    public static final int language_name = 0x7f09014e;

    public static final int line = 0x7f090154;

    public static final int line2 = 0x7f090156;

    public static final int loading_ad = 0x7f09015b;

    public static final int logo = 0x7f09015c;

    public static final int logoDes = 0x7f09015d;

    public static final int main = 0x7f090160;

    public static final int mainToolbar = 0x7f090161;

    public static final int mainToolbarTitle = 0x7f090162;

    public static final int message = 0x7f09017f;

    public static final int message_layout = 0x7f090180;

    public static final int model = 0x7f090183;

    public static final int modelTv = 0x7f090184;

    public static final int modelTvPro = 0x7f090185;

    public static final int model_icon = 0x7f090186;

    public static final int model_txt = 0x7f090187;

    public static final int monthly = 0x7f09018e;

    public static final int monthly_plan = 0x7f09018f;

    public static final int monthly_price_tv = 0x7f090190;

    public static final int more_apps = 0x7f090191;

    public static final int more_apps_icon = 0x7f090192;

    public static final int my_template = 0x7f0901ac;

    public static final int name = 0x7f0901ad;

    public static final int new_chat = 0x7f0901b9;

    public static final int next = 0x7f0901ba;

    public static final int no_ads = 0x7f0901bd;

    public static final int no_history = 0x7f0901be;

    public static final int normalMenu = 0x7f0901c1;

    public static final int notNow = 0x7f0901c3;

    public static final int ok = 0x7f0901cb;

    public static final int outputTv = 0x7f0901d1;

    public static final int pdf_file = 0x7f0901dd;

    public static final int poweredTv = 0x7f0901e3;

    public static final int poweredTvPro = 0x7f0901e4;

    public static final int privacy = 0x7f0901e7;

    public static final int privacy_icon = 0x7f0901e8;

    public static final int pro = 0x7f0901e9;

    public static final int proMenu = 0x7f0901ea;

    public static final int prompt = 0x7f0901ed;

    public static final int promptLayout = 0x7f0901ee;

    public static final int prompt_outer_layout = 0x7f0901ef;

    public static final int rateUs = 0x7f0901f1;

    public static final int recycler = 0x7f0901f5;

    public static final int regenerateImage = 0x7f0901f6;

    public static final int removeLimits = 0x7f0901f7;

    public static final int rename = 0x7f0901f8;

    public static final int reportImage = 0x7f0901f9;

    public static final int restore = 0x7f0901fb;

    public static final int restore_purchase = 0x7f0901fc;

    public static final int restore_purchase_icon = 0x7f0901fd;

    public static final int save = 0x7f090207;

    public static final int saveYear = 0x7f090208;

    public static final int scanner = 0x7f09020d;

    public static final int scroll = 0x7f09020f;

    public static final int search_et = 0x7f09021a;

    public static final int seeAll = 0x7f09022e;

    public static final int send = 0x7f090232;

    public static final int share = 0x7f090233;

    public static final int shareImage = 0x7f090234;

    public static final int share_icon = 0x7f090235;

    public static final int skip = 0x7f09023d;

    public static final int speak = 0x7f090248;

    public static final int speakImage = 0x7f090249;

    public static final int speakerImage = 0x7f09024a;

    public static final int start = 0x7f090256;

    public static final int subscribe = 0x7f090260;

    public static final int suggestion_recycler = 0x7f090261;

    public static final int support = 0x7f090262;

    public static final int support_icon = 0x7f090264;

    public static final int term = 0x7f090273;

    public static final int terms = 0x7f090274;

    public static final int terms_icon = 0x7f090275;

    public static final int text = 0x7f090276;

    public static final int textLayout = 0x7f090279;

    public static final int time = 0x7f090288;

    public static final int title = 0x7f090289;

    public static final int title2 = 0x7f09028a;

    public static final int title3 = 0x7f09028b;

    public static final int title4 = 0x7f09028c;

    public static final int titleTv = 0x7f09028e;

    public static final int titleTvPro = 0x7f09028f;

    public static final int tool = 0x7f090292;

    public static final int tools_icon = 0x7f090293;

    public static final int tools_tab = 0x7f090294;

    public static final int tools_tv = 0x7f090295;

    public static final int txt = 0x7f0902a1;

    public static final int txt1 = 0x7f0902a2;

    public static final int txt2 = 0x7f0902a3;

    public static final int txt3 = 0x7f0902a4;

    public static final int update = 0x7f0902a9;

    public static final int upgrade = 0x7f0902aa;

    public static final int upgrade_icon = 0x7f0902ab;

    public static final int upload_tv = 0x7f0902ac;

    public static final int viewpager = 0x7f0902b5;

    public static final int watchAd1 = 0x7f0902b8;

    public static final int watchAd2 = 0x7f0902b9;

    public static final int weekly_Price = 0x7f0902ba;

    public static final int weekly_plan = 0x7f0902bb;

    public static final int wordCounter = 0x7f0902c1;

    public static final int yearlyPlan = 0x7f0902c7;

    public static final int yearly_description = 0x7f0902c8;

    public static final int yearly_plan = 0x7f0902c9;

    public static final int yearly_price = 0x7f0902ca;

    public static final int yearly_price_tv = 0x7f0902cb;

    private id() {}
  }

  public static final class layout {
    public static final int activity_chat = 0x7f0b001c;

    public static final int activity_in_app = 0x7f0b001d;

    public static final int activity_main = 0x7f0b001e;

    public static final int activity_output = 0x7f0b001f;

    public static final int activity_see_all_categories = 0x7f0b0020;

    public static final int activity_splash = 0x7f0b0021;

    public static final int activity_tool = 0x7f0b0022;

    public static final int activity_walk_through = 0x7f0b0023;

    public static final int custom_category_item = 0x7f0b0027;

    public static final int custom_category_text_item = 0x7f0b0028;

    public static final int custom_chatbot_message_item = 0x7f0b0029;

    public static final int custom_close_dialogue = 0x7f0b002a;

    public static final int custom_drawer_layout = 0x7f0b002c;

    public static final int custom_history_item = 0x7f0b002d;

    public static final int custom_language_bottom_sheet = 0x7f0b002e;

    public static final int custom_language_item = 0x7f0b002f;

    public static final int custom_loading = 0x7f0b0030;

    public static final int custom_my_message_item = 0x7f0b0031;

    public static final int custom_offer_dialogue = 0x7f0b0032;

    public static final int custom_option_layout = 0x7f0b0033;

    public static final int custom_rate_dialogue = 0x7f0b0034;

    public static final int custom_rename_dialogue = 0x7f0b0035;

    public static final int custom_suggestion_message_item = 0x7f0b0036;

    public static final int custom_tool_all_item = 0x7f0b0037;

    public static final int custom_tool_item = 0x7f0b0038;

    public static final int custom_update_dialogue = 0x7f0b0039;

    public static final int custome_model_dialogue = 0x7f0b003a;

    public static final int custome_picker_dialogue = 0x7f0b003b;

    public static final int custome_upgrade_dialogue = 0x7f0b003c;

    public static final int fragment_ai_tools = 0x7f0b004d;

    public static final int fragment_chat_bot = 0x7f0b004e;

    public static final int fragment_history = 0x7f0b004f;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int dots = 0x7f100002;

    public static final int spin = 0x7f100004;

    public static final int tools = 0x7f100005;

    private raw() {}
  }

  public static final class string {
    public static final int LICENSE_KEY = 0x7f110000;

    public static final int all = 0x7f11001c;

    public static final int app_id = 0x7f11001e;

    public static final int app_name = 0x7f11001f;

    public static final int banner = 0x7f110021;

    public static final int banner_all = 0x7f110022;

    public static final int banner_output = 0x7f110023;

    public static final int banner_tool_chat = 0x7f110024;

    public static final int banner_tools = 0x7f110025;

    public static final int best_offer = 0x7f110026;

    public static final int cancel = 0x7f11002d;

    public static final int cancel_anytime = 0x7f11002e;

    public static final int capabilities = 0x7f11002f;

    public static final int chatGPT = 0x7f110033;

    public static final int chat_bot = 0x7f110034;

    public static final int chats_messages = 0x7f110035;

    public static final int choose_model = 0x7f110036;

    public static final int choose_model_des = 0x7f110037;

    public static final int consentForm = 0x7f11004b;

    public static final int continue_txt = 0x7f11004c;

    public static final int delete = 0x7f11004e;

    public static final int delete_alert = 0x7f11004f;

    public static final int done = 0x7f110050;

    public static final int engage_in = 0x7f110051;

    public static final int enjoy_chat = 0x7f110052;

    public static final int enter_name = 0x7f110053;

    public static final int experiece_most = 0x7f110056;

    public static final int explore = 0x7f110057;

    public static final int extend_messages = 0x7f110059;

    public static final int feedback = 0x7f110060;

    public static final int free2 = 0x7f110061;

    public static final int free5 = 0x7f110062;

    public static final int gcm_defaultSenderId = 0x7f110063;

    public static final int general = 0x7f110064;

    public static final int generate_answer = 0x7f110065;

    public static final int get_premium = 0x7f110066;

    public static final int google_api_key = 0x7f110067;

    public static final int google_app_id = 0x7f110068;

    public static final int google_crash_reporting_api_key = 0x7f110069;

    public static final int google_storage_bucket = 0x7f11006a;

    public static final int higher_word = 0x7f11006c;

    public static final int history = 0x7f11006d;

    public static final int interstitial = 0x7f11006f;

    public static final int interstitial_close = 0x7f110070;

    public static final int language = 0x7f110072;

    public static final int latest_gpt = 0x7f110073;

    public static final int legal = 0x7f110074;

    public static final int loading_ad = 0x7f110075;

    public static final int message = 0x7f11009b;

    public static final int model_3_5 = 0x7f11009c;

    public static final int model_4_0 = 0x7f11009d;

    public static final int model_4_o = 0x7f11009e;

    public static final int more_apps = 0x7f11009f;

    public static final int native_ad = 0x7f1100de;

    public static final int no_ads = 0x7f1100e2;

    public static final int no_limits = 0x7f1100e3;

    public static final int no_subscription_found = 0x7f1100e4;

    public static final int not_available = 0x7f1100e5;

    public static final int not_now = 0x7f1100e6;

    public static final int of = 0x7f1100ea;

    public static final int offer_des = 0x7f1100eb;

    public static final int ok = 0x7f1100f4;

    public static final int popular = 0x7f1100fa;

    public static final int powered_by = 0x7f1100fb;

    public static final int powered_by_openai = 0x7f1100fc;

    public static final int powered_by_splash = 0x7f1100fd;

    public static final int price_des = 0x7f1100fe;

    public static final int privacy = 0x7f1100ff;

    public static final int project_id = 0x7f110100;

    public static final int response = 0x7f110101;

    public static final int restore = 0x7f110102;

    public static final int restore_purchase = 0x7f110103;

    public static final int restore_successfully = 0x7f110104;

    public static final int restoring_wrong = 0x7f110105;

    public static final int review_des = 0x7f110106;

    public static final int reward = 0x7f110107;

    public static final int reward2 = 0x7f110108;

    public static final int reward_interstitial = 0x7f110109;

    public static final int save = 0x7f110111;

    public static final int saved_successfully = 0x7f110112;

    public static final int saving = 0x7f110113;

    public static final int see_all = 0x7f110118;

    public static final int select_language = 0x7f110119;

    public static final int share_app = 0x7f11011a;

    public static final int sub_txt1 = 0x7f11011e;

    public static final int sub_txt2 = 0x7f11011f;

    public static final int sub_txt3 = 0x7f110120;

    public static final int sub_txt4 = 0x7f110121;

    public static final int sub_txt5 = 0x7f110122;

    public static final int sub_txt6 = 0x7f110123;

    public static final int sub_txt7 = 0x7f110124;

    public static final int sub_txt8 = 0x7f110125;

    public static final int sub_txt9 = 0x7f110126;

    public static final int subscribe_now = 0x7f110127;

    public static final int subscribed_successfully = 0x7f110128;

    public static final int subscription_terms = 0x7f110129;

    public static final int support = 0x7f11012a;

    public static final int take_photo = 0x7f11012b;

    public static final int term = 0x7f11012c;

    public static final int the = 0x7f11012d;

    public static final int type_your_answer = 0x7f11012e;

    public static final int unleash = 0x7f11012f;

    public static final int unlock_unlimited = 0x7f110130;

    public static final int update = 0x7f110131;

    public static final int upgrade = 0x7f110132;

    public static final int upgrade_des = 0x7f110133;

    public static final int upgrade_pro = 0x7f110134;

    public static final int upload_from_library = 0x7f110135;

    public static final int watch_ad = 0x7f110136;

    public static final int watch_ad_2x = 0x7f110137;

    public static final int we_are_getting_better = 0x7f110139;

    public static final int week = 0x7f11013a;

    public static final int weekly = 0x7f11013b;

    public static final int write_review = 0x7f11013c;

    public static final int year = 0x7f11013d;

    public static final int yearly = 0x7f11013e;

    public static final int you_need_some_mandatory = 0x7f11013f;

    private string() {}
  }

  public static final class style {
    public static final int App_Custom_Indicator = 0x7f120009;

    public static final int BottomNavigationView = 0x7f12011a;

    public static final int BottomNavigationView_Active = 0x7f12011b;

    public static final int Theme_ChatBot = 0x7f12021b;

    public static final int Theme_ChatBot_NoEdgeToEdge = 0x7f12021c;

    public static final int TransparentBottomSheet = 0x7f1202de;

    public static final int TransparentBottomSheetDialog = 0x7f1202df;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140002;

    public static final int locales_config = 0x7f140004;

    public static final int provider_paths = 0x7f140005;

    private xml() {}
  }
}
