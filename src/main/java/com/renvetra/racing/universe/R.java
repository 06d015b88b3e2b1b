package com.renvetra.racing.universe;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903042;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903044;

    public static final int preloaded_fonts = 2130903045;

    private array() {}
  }

  public static final class color {
    public static final int FAN_button_color = 2131099648;

    public static final int announcementColor = 2131099686;

    public static final int backgroundColor = 2131099711;

    public static final int backgroundGameItem = 2131099712;

    public static final int black = 2131099717;

    public static final int colorOne = 2131099737;

    public static final int colorTwo = 2131099738;

    public static final int color_my_black = 2131099740;

    public static final int color_my_black_opacity = 2131099741;

    public static final int color_my_like_white = 2131099742;

    public static final int color_my_white = 2131099743;

    public static final int gnt_ad_grey = 2131099807;

    public static final int gnt_gray = 2131099809;

    public static final int my_special_grey_color = 2131100308;

    public static final int purple_200 = 2131100320;

    public static final int purple_500 = 2131100321;

    public static final int purple_700 = 2131100322;

    public static final int teal_200 = 2131100336;

    public static final int teal_700 = 2131100337;

    public static final int white = 2131100342;

    private color() {}
  }

  public static final class dimen {
    public static final int corner_radius = 2131165327;

    public static final int post_primary_font_size = 2131165865;

    private dimen() {}
  }

  public static final class drawable {
    public static final int announcement_style = 2131230889;

    public static final int back = 2131230981;

    public static final int background_white = 2131230982;

    public static final int backprofile = 2131230983;

    public static final int black_gradient = 2131230984;

    public static final int btn = 2131230985;

    public static final int btn_like_white = 2131230990;

    public static final int btn_two_opacity = 2131230995;

    public static final int favorite = 2131231024;

    public static final int favorite2 = 2131231025;

    public static final int favoriteicp = 2131231026;

    public static final int game_icon = 2131231027;

    public static final int gameicon = 2131231028;

    public static final int gnt_ad_icon = 2131231029;

    public static final int google = 2131231032;

    public static final int homeic = 2131231036;

    public static final int homeic2 = 2131231037;

    public static final int ic_launcher_background = 2131231040;

    public static final int logoutic = 2131231050;

    public static final int more = 2131231069;

    public static final int mysearchicon = 2131231107;

    public static final int next = 2131231109;

    public static final int notification = 2131231110;

    public static final int notificationic = 2131231122;

    public static final int notificationic2 = 2131231123;

    public static final int privacyic = 2131231125;

    public static final int profile = 2131231126;

    public static final int profileic = 2131231127;

    public static final int profileic2 = 2131231128;

    public static final int saved = 2131231130;

    public static final int saveicon = 2131231131;

    public static final int search_ic = 2131231132;

    public static final int searchic = 2131231133;

    public static final int shareic = 2131231134;

    public static final int splash_logo = 2131231135;

    public static final int star = 2131231136;

    public static final int staric = 2131231137;

    private drawable() {}
  }

  public static final class font {
    public static final int fira_mono = 2131296256;

    public static final int fira_mono_bold = 2131296257;

    private font() {}
  }

  public static final class id {
    public static final int BtnLogin = 2131361795;

    public static final int ImageAndNameLayout = 2131361804;

    public static final int aboutGame = 2131361823;

    public static final int adView = 2131361882;

    public static final int ad_advertiser = 2131361883;

    public static final int ad_app_icon = 2131361884;

    public static final int ad_body = 2131361885;

    public static final int ad_call_to_action = 2131361886;

    public static final int ad_choices_container = 2131361887;

    public static final int ad_headline = 2131361890;

    public static final int ad_media = 2131361891;

    public static final int ad_notification_view = 2131361892;

    public static final int ad_price = 2131361894;

    public static final int ad_stars = 2131361895;

    public static final int ad_store = 2131361896;

    public static final int ad_unit = 2131361897;

    public static final int admobNative = 2131361902;

    public static final int announcement = 2131361955;

    public static final int app_icon = 2131361958;

    public static final int backgroundImage = 2131361989;

    public static final int blurView = 2131362000;

    public static final int bottom_menu = 2131362003;

    public static final int btnBack = 2131362013;

    public static final int btnHistory = 2131362014;

    public static final int btnHome = 2131362015;

    public static final int btnLogin = 2131362016;

    public static final int btnLoginGoogle = 2131362017;

    public static final int btnNotification = 2131362018;

    public static final int btnPlay = 2131362019;

    public static final int btnProfile = 2131362020;

    public static final int btnRegister = 2131362021;

    public static final int btnReport = 2131362022;

    public static final int btnSave = 2131362023;

    public static final int btnSearch = 2131362024;

    public static final int btnTopNotification = 2131362025;

    public static final int btnTopProfile = 2131362026;

    public static final int btn_try_again = 2131362027;

    public static final int card = 2131362033;

    public static final int categoryName = 2131362035;

    public static final int checkConnection = 2131362044;

    public static final int email = 2131362117;

    public static final int favoriteIcon = 2131362138;

    public static final int frame_container = 2131362156;

    public static final int goFavorite = 2131362161;

    public static final int goNotification = 2131362162;

    public static final int goSearch = 2131362163;

    public static final int goSearchGames = 2131362164;

    public static final int hideSimilar = 2131362175;

    public static final int homeIcon = 2131362179;

    public static final int homeLayout = 2131362180;

    public static final int image = 2131362189;

    public static final int layout_no_wifi = 2131362209;

    public static final int logout = 2131362222;

    public static final int name = 2131362288;

    public static final int native_ad_body = 2131362289;

    public static final int native_ad_call_to_action = 2131362290;

    public static final int native_ad_container = 2131362291;

    public static final int native_ad_icon = 2131362292;

    public static final int native_ad_layout = 2131362293;

    public static final int native_ad_media = 2131362294;

    public static final int native_ad_social_context = 2131362295;

    public static final int native_ad_sponsored_label = 2131362296;

    public static final int native_ad_title = 2131362297;

    public static final int navBar = 2131362302;

    public static final int noConnection = 2131362313;

    public static final int noGames = 2131362314;

    public static final int notificationIcon = 2131362320;

    public static final int numFive = 2131362324;

    public static final int numFour = 2131362325;

    public static final int numOne = 2131362326;

    public static final int numThree = 2131362327;

    public static final int numTwo = 2131362328;

    public static final int options_view = 2131362333;

    public static final int playingNowTitle = 2131362358;

    public static final int privacy = 2131362363;

    public static final int profileIcon = 2131362366;

    public static final int profileImage = 2131362367;

    public static final int rate = 2131362372;

    public static final int rateNumber = 2131362373;

    public static final int rateNumber2 = 2131362374;

    public static final int ratingBar = 2131362375;

    public static final int reason = 2131362378;

    public static final int recentText = 2131362379;

    public static final int recyclerView = 2131362381;

    public static final int recyclerViewNotification = 2131362382;

    public static final int recyclerViewSearch = 2131362383;

    public static final int recyclerviewOfCategory = 2131362384;

    public static final int recyclerviewOfGames = 2131362385;

    public static final int recyclerviewOfGamesForNew = 2131362386;

    public static final int recyclerviewOfGamesForSimilar = 2131362387;

    public static final int recyclerviewOfGamesForTrend = 2131362388;

    public static final int recyclerviewOfPlayingNow = 2131362389;

    public static final int recyclerviewOfRecent = 2131362390;

    public static final int seeAllNewGames = 2131362428;

    public static final int seeAllTrendingGames = 2131362429;

    public static final int share = 2131362433;

    public static final int splashLayout = 2131362456;

    public static final int text = 2131362497;

    public static final int title = 2131362515;

    public static final int totalRate = 2131362523;

    public static final int txtEmail = 2131362533;

    public static final int txtEmailConfirm = 2131362534;

    public static final int txtHome = 2131362535;

    public static final int txtLog = 2131362536;

    public static final int txtNotification = 2131362537;

    public static final int txtPassword = 2131362538;

    public static final int txtPasswordConfirm = 2131362539;

    public static final int txtPlay = 2131362540;

    public static final int txtProfile = 2131362541;

    public static final int txtSearch = 2131362542;

    public static final int webView = 2131362560;

    private id() {}
  }

  public static final class layout {
    public static final int activity_game = 2131558428;

    public static final int activity_game_review = 2131558429;

    public static final int activity_game_with_land = 2131558430;

    public static final int activity_login_register = 2131558431;

    public static final int activity_main = 2131558432;

    public static final int activity_search = 2131558433;

    public static final int activity_splash = 2131558434;

    public static final int category_item_for_player = 2131558456;

    public static final int fragment_history = 2131558474;

    public static final int fragment_home = 2131558475;

    public static final int fragment_login = 2131558476;

    public static final int fragment_notification = 2131558477;

    public static final int fragment_profile = 2131558478;

    public static final int fragment_register = 2131558479;

    public static final int game_item = 2131558480;

    public static final int game_item_trend = 2131558481;

    public static final int native_ad = 2131558550;

    public static final int native_ad_layout = 2131558551;

    public static final int notification_item = 2131558554;

    public static final int recent_item = 2131558569;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    private mipmap() {}
  }

  public static final class raw {
    public static final int circle = 2131886083;

    public static final int gameslogo = 2131886086;

    public static final int loading_splash = 2131886087;

    public static final int login = 2131886088;

    public static final int no_wifi = 2131886089;

    public static final int noconnection = 2131886090;

    public static final int nogames = 2131886091;

    public static final int play = 2131886093;

    private raw() {}
  }

  public static final class string {
    public static final int Applovin_BannerID = 2131951616;

    public static final int Applovin_InterstitialID = 2131951617;

    public static final int Applovin_NativeID = 2131951618;

    public static final int Applovin_SDK_Key = 2131951619;

    public static final int FAN_BannerID = 2131951620;

    public static final int FAN_InterstitialID = 2131951621;

    public static final int FAN_NativeID = 2131951622;

    public static final int IronSourceAppKey = 2131951623;

    public static final int IronSourceBannerID = 2131951624;

    public static final int IronSourceInterID = 2131951625;

    public static final int OneSignalAppID = 2131951627;

    public static final int UserAgent = 2131951628;

    public static final int _4_5 = 2131951629;

    public static final int about_game = 2131951657;

    public static final int action = 2131951658;

    public static final int ad_attribution = 2131951659;

    public static final int appID = 2131951716;

    public static final int app_name = 2131951717;

    public static final int back_to_login_page = 2131951749;

    public static final int check_your_internet_connection = 2131951759;

    public static final int confirm_email_hint = 2131951779;

    public static final int confirm_password_hint = 2131951780;

    public static final int continue_with_google = 2131951781;

    public static final int default_web_client_id = 2131951783;

    public static final int email = 2131951787;

    public static final int enter_email_address_hint = 2131951788;

    public static final int enter_your_email_hint = 2131951789;

    public static final int enter_your_password = 2131951790;

    public static final int favorite = 2131951799;

    public static final int firebase_database_url = 2131951801;

    public static final int games = 2131951802;

    public static final int gcm_defaultSenderId = 2131951803;

    public static final int google_api_key = 2131951804;

    public static final int google_app_id = 2131951805;

    public static final int google_client_id = 2131951806;

    public static final int google_crash_reporting_api_key = 2131951807;

    public static final int google_storage_bucket = 2131951808;

    public static final int home = 2131951810;

    public static final int home_nav_bar_text = 2131951811;

    public static final int info_title = 2131951813;

    public static final int loading_text_GameRevActiv = 2131951815;

    public static final int login = 2131951820;

    public static final int no_account_create_one = 2131951911;

    public static final int notification = 2131951912;

    public static final int or = 2131951922;

    public static final int password = 2131951923;

    public static final int play = 2131951932;

    public static final int policy = 2131951933;

    public static final int profile = 2131951934;

    public static final int project_id = 2131951935;

    public static final int rate_this_game = 2131951936;

    public static final int register = 2131951937;

    public static final int retry = 2131951938;

    public static final int search_for_games = 2131951946;

    public static final int search_for_games2 = 2131951947;

    public static final int similar_games = 2131951949;

    public static final int todo = 2131951951;

    public static final int txt_ad = 2131951952;

    public static final int visitor = 2131951953;

    private string() {}
  }

  public static final class style {
    public static final int RatingBar = 2132017492;

    public static final int Theme_MyStoreGames = 2132017826;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;

    private xml() {}
  }
}
