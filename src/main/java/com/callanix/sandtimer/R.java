package com.callanix.sandtimer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_press = 2130771980;
        public static int anim_release = 2130771981;
        public static int fade_in = 2130771998;
        public static int from_bottom = 2130772000;
        public static int from_top = 2130772001;
        public static int item_animation = 2130772002;
        public static int left_to_right = 2130772003;
        public static int right_to_left = 2130772023;

        private anim() {
        }
    }

    public static final class styleable {
        public static int[] MeowBottomNavigation = {attr.mbn_backgroundBottomColor, attr.mbn_circleColor, attr.mbn_countBackgroundColor, attr.mbn_countTextColor, attr.mbn_countTypeface, attr.mbn_defaultIconColor, attr.mbn_hasAnimation, attr.mbn_rippleColor, attr.mbn_selectedIconColor, attr.mbn_shadowColor};
        public static int MeowBottomNavigation_mbn_backgroundBottomColor = 0;
        public static int MeowBottomNavigation_mbn_circleColor = 1;
        public static int MeowBottomNavigation_mbn_countBackgroundColor = 2;
        public static int MeowBottomNavigation_mbn_countTextColor = 3;
        public static int MeowBottomNavigation_mbn_countTypeface = 4;
        public static int MeowBottomNavigation_mbn_defaultIconColor = 5;
        public static int MeowBottomNavigation_mbn_hasAnimation = 6;
        public static int MeowBottomNavigation_mbn_rippleColor = 7;
        public static int MeowBottomNavigation_mbn_selectedIconColor = 8;
        public static int MeowBottomNavigation_mbn_shadowColor = 9;

        private styleable() {
        }
    }

    public static final class attr {
        public static int mbn_backgroundBottomColor = 2130903850;
        public static int mbn_circleColor = 2130903851;
        public static int mbn_countBackgroundColor = 2130903852;
        public static int mbn_countTextColor = 2130903853;
        public static int mbn_countTypeface = 2130903854;
        public static int mbn_defaultIconColor = 2130903855;
        public static int mbn_hasAnimation = 2130903856;
        public static int mbn_rippleColor = 2130903857;
        public static int mbn_selectedIconColor = 2130903858;
        public static int mbn_shadowColor = 2130903859;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int choose = 2131034164;
        public static int clock_bg = 2131034165;
        public static int clock_dot_circle = 2131034166;
        public static int clock_hour_bg = 2131034167;
        public static int color_primary = 2131034168;
        public static int grey = 2131034226;
        public static int language = 2131034229;
        public static int transparent = 2131034905;
        public static int white = 2131034906;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp0 = 2131099794;
        public static int dp1 = 2131099795;
        public static int dp100 = 2131099796;
        public static int dp11 = 2131099797;
        public static int dp12 = 2131099798;
        public static int dp120 = 2131099799;
        public static int dp14 = 2131099800;
        public static int dp16 = 2131099801;
        public static int dp18 = 2131099802;
        public static int dp2 = 2131099803;
        public static int dp22 = 2131099804;
        public static int dp24 = 2131099805;
        public static int dp28 = 2131099806;
        public static int dp30 = 2131099807;
        public static int dp32 = 2131099808;
        public static int dp36 = 2131099809;
        public static int dp4 = 2131099810;
        public static int dp40 = 2131099811;
        public static int dp47 = 2131099812;
        public static int dp5 = 2131099813;
        public static int dp78 = 2131099814;
        public static int dp8 = 2131099815;
        public static int dp9 = 2131099816;
        public static int margin_10 = 2131100212;
        public static int margin_15 = 2131100213;
        public static int margin_16 = 2131100214;
        public static int margin_20 = 2131100215;
        public static int margin_24 = 2131100216;
        public static int margin_4 = 2131100217;
        public static int margin_40 = 2131100218;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_backward = 2131165335;
        public static int arrow_forwards = 2131165336;
        public static int back_onboard = 2131165339;
        public static int bg_card_setting_theme = 2131165340;
        public static int bg_di = 2131165341;
        public static int btn_bg_di = 2131165342;
        public static int button_bg = 2131165351;
        public static int card_bg_retro = 2131165352;
        public static int city_dialog_bg = 2131165353;
        public static int dialog_background = 2131165378;
        public static int edit_text_city_bg = 2131165379;
        public static int english = 2131165380;
        public static int ic_add_clock_modern = 2131165383;
        public static int ic_add_clock_retro = 2131165384;
        public static int ic_alarm_active = 2131165385;
        public static int ic_calendar = 2131165387;
        public static int ic_cancel = 2131165394;
        public static int ic_check = 2131165395;
        public static int ic_clock_active = 2131165397;
        public static int ic_delete = 2131165399;
        public static int ic_dialog_indicator = 2131165400;
        public static int ic_forward = 2131165401;
        public static int ic_logout = 2131165403;
        public static int ic_menu_screensaver = 2131165407;
        public static int ic_menu_setting = 2131165408;
        public static int ic_menu_theme = 2131165409;
        public static int ic_more = 2131165410;
        public static int ic_onboarding_next = 2131165415;
        public static int ic_permission_bullet = 2131165416;
        public static int ic_privacy = 2131165417;
        public static int ic_rate = 2131165418;
        public static int ic_search_city = 2131165420;
        public static int ic_setting_back = 2131165421;
        public static int ic_share = 2131165422;
        public static int ic_snooze_day = 2131165423;
        public static int ic_stopwatch_active = 2131165424;
        public static int ic_theme = 2131165425;
        public static int ic_timer_active = 2131165426;
        public static int logo = 2131165427;
        public static int onboarding_1 = 2131165500;
        public static int onboarding_2 = 2131165501;
        public static int onboarding_3 = 2131165502;
        public static int onboarding_4 = 2131165503;
        public static int onboarding_5 = 2131165504;
        public static int onboarding_dot_selected = 2131165505;
        public static int onboarding_dot_unselected = 2131165506;
        public static int onboarding_tab_selector = 2131165507;
        public static int switch_thumb_custom = 2131165508;
        public static int timer_dialog_bg_retro = 2131165510;

        private drawable() {
        }
    }

    public static final class font {
        public static int rozha_one = 2131230720;
        public static int rubic_regular = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int action_alarmFragment_to_screenSaverFragment = 2131296307;
        public static int action_alarmFragment_to_settingFragment = 2131296308;
        public static int action_onboardingFragment_to_permissionFragment = 2131296325;
        public static int action_settingFragment_to_themeFragment = 2131296326;
        public static int addA = 2131296331;
        public static int addAlarm = 2131296332;
        public static int addTime = 2131296333;
        public static int alarm = 2131296336;
        public static int alarmFragment = 2131296337;
        public static int alarmVolumeLayout = 2131296338;
        public static int alarmVolumeSeekBar = 2131296339;
        public static int alarmVolumeText = 2131296340;
        public static int alarmVolumeTextView = 2131296341;
        public static int always_on_bg = 2131296347;
        public static int amPm = 2131296348;
        public static int appName = 2131296354;
        public static int back = 2131296362;
        public static int backBtn = 2131296363;
        public static int backButton = 2131296364;
        public static int backImage = 2131296365;
        public static int bottom = 2131296372;
        public static int bottomNavigation = 2131296373;
        public static int browseRingtoneButton = 2131296378;
        public static int browseRingtoneImage = 2131296379;
        public static int browseRingtoneText = 2131296380;
        public static int buAllow = 2131296386;
        public static int buFinish = 2131296387;
        public static int calendarButton = 2131296390;
        public static int cancel = 2131296392;
        public static int cardView = 2131296394;
        public static int city = 2131296408;
        public static int close_button = 2131296413;
        public static int constraintLayout = 2131296419;
        public static int currentDate = 2131296429;
        public static int currentTime = 2131296431;
        public static int currentTimeAm = 2131296432;
        public static int currentTimeSec = 2131296433;
        public static int date = 2131296438;
        public static int daysChipGroup = 2131296440;
        public static int delete = 2131296445;
        public static int dialog = 2131296453;
        public static int dialogImage = 2131296454;
        public static int dot1 = 2131296463;
        public static int dot2 = 2131296464;
        public static int editTextSearch = 2131296479;
        public static int fcvHome = 2131296492;
        public static int fcvOnBoarding = 2131296493;
        public static int fifteenMinute = 2131296494;
        public static int fiveMinute = 2131296504;
        public static int fl = 2131296506;
        public static int flagImage = 2131296507;
        public static int guideline = 2131296523;
        public static int guideline9 = 2131296524;
        public static int home_nav_graph = 2131296530;
        public static int hour = 2131296533;
        public static int icon = 2131296534;
        public static int imageUpper = 2131296541;
        public static int imageView = 2131296542;
        public static int imringtone = 2131296544;
        public static int iv = 2131296552;
        public static int ivNext = 2131296553;
        public static int ivOnboarding = 2131296554;
        public static int label = 2131296557;
        public static int labelText = 2131296558;
        public static int labelTextView = 2131296559;
        public static int lap = 2131296561;
        public static int lapNumber = 2131296562;
        public static int linearLayoutCompat = 2131296571;
        public static int linearLayoutCompat2 = 2131296572;
        public static int linearLayoutList = 2131296573;
        public static int ll1 = 2131296576;
        public static int loaderBar = 2131296577;
        public static int logo = 2131296579;
        public static int middleText = 2131296609;
        public static int minute = 2131296611;
        public static int minutesTextView = 2131296612;
        public static int nestedScrollView = 2131296653;
        public static int next = 2131296657;
        public static int numberPickerHours = 2131296666;
        public static int numberPickerMinutes = 2131296667;
        public static int numberPickerSeconds = 2131296668;
        public static int ok = 2131296670;
        public static int onOFFSwitch = 2131296673;
        public static int onboardingFragment = 2131296674;
        public static int onboarding_nav_graph = 2131296675;
        public static int percentTextView = 2131296704;
        public static int permissionFragment = 2131296705;
        public static int previewImage = 2131296710;
        public static int privacy = 2131296711;
        public static int progressCard = 2131296712;
        public static int rateUs = 2131296716;
        public static int rcvAlarms = 2131296718;
        public static int rcvTimeZones = 2131296719;
        public static int recyclerViewCityList = 2131296721;
        public static int recyclerViewLanguage = 2131296722;
        public static int repeat = 2131296723;
        public static int repeatRadioGroup = 2131296724;
        public static int ringtone = 2131296731;
        public static int ringtoneListView = 2131296732;
        public static int ringtoneName = 2131296733;
        public static int ringtoneText = 2131296734;
        public static int ringtoneTextView = 2131296735;
        public static int ringtoneTitle = 2131296736;
        public static int rvLaps = 2131296740;
        public static int save = 2131296741;
        public static int screenSaverFragment = 2131296747;
        public static int second = 2131296763;
        public static int seekBarAlarmVolume = 2131296764;
        public static int setBg = 2131296768;
        public static int settingBtn = 2131296769;
        public static int settingFragment = 2131296770;
        public static int settingText = 2131296771;
        public static int share = 2131296772;
        public static int snooze = 2131296789;
        public static int snoozeLayout = 2131296790;
        public static int snoozeMinutesRadioGroup = 2131296791;
        public static int snoozeNight = 2131296792;
        public static int snoozeNumberPicker = 2131296793;
        public static int snoozeTextView = 2131296794;
        public static int snoozeTimeTextView = 2131296795;
        public static int snoozeToggleButton = 2131296796;
        public static int start = 2131296810;
        public static int stop = 2131296816;
        public static int stopWatchFragment = 2131296817;
        public static int switchAlarmVibrate = 2131296822;
        public static int switchTimerVibrate = 2131296823;
        public static int t1 = 2131296824;
        public static int tabLayoutOnboarding = 2131296825;
        public static int tenMinute = 2131296840;
        public static int text = 2131296841;
        public static int textView = 2131296848;
        public static int textView2 = 2131296849;
        public static int textView3 = 2131296850;
        public static int textView4 = 2131296851;
        public static int textView5 = 2131296852;
        public static int textView6 = 2131296853;
        public static int textView7 = 2131296854;
        public static int textView9 = 2131296855;
        public static int textview1 = 2131296865;
        public static int textview2 = 2131296866;
        public static int textview3 = 2131296867;
        public static int themeDownloadBtn = 2131296868;
        public static int themeFragment = 2131296869;
        public static int themeName = 2131296870;
        public static int themeRv = 2131296871;
        public static int thirtyMinute = 2131296872;
        public static int tick = 2131296873;
        public static int time = 2131296874;
        public static int timeInDigit = 2131296875;
        public static int timeLayout = 2131296876;
        public static int timePicker = 2131296877;
        public static int timerFragment = 2131296878;
        public static int title = 2131296879;
        public static int titleText = 2131296881;
        public static int titleTextView = 2131296882;
        public static int tt1 = 2131296896;
        public static int tvAlarmSection = 2131296897;
        public static int tvAlarmSound = 2131296898;
        public static int tvAlarmSoundValue = 2131296899;
        public static int tvAlarmVibrate = 2131296900;
        public static int tvAlarmVolume = 2131296901;
        public static int tvNotification = 2131296902;
        public static int tvNotificationDescription = 2131296903;
        public static int tvNumber = 2131296904;
        public static int tvOnboardingContent = 2131296905;
        public static int tvOnboardingTitle = 2131296906;
        public static int tvOverlay = 2131296907;
        public static int tvSilenceAfter = 2131296908;
        public static int tvSilenceValue = 2131296909;
        public static int tvSkip = 2131296910;
        public static int tvSnoozeLength = 2131296911;
        public static int tvSnoozeValue = 2131296912;
        public static int tvTimerSound = 2131296913;
        public static int tvTimerSoundValue = 2131296914;
        public static int tvTimerVibrate = 2131296915;
        public static int tvTimers = 2131296916;
        public static int tv_count = 2131296917;
        public static int twentyMinute = 2131296918;
        public static int twentyfiveMinute = 2131296919;
        public static int twoMinute = 2131296920;
        public static int txtHours = 2131296921;
        public static int txtMinute = 2131296922;
        public static int txtSecond = 2131296923;
        public static int up = 2131296927;
        public static int v_circle = 2131296929;
        public static int view = 2131296931;
        public static int view2 = 2131296932;
        public static int view3 = 2131296933;
        public static int viewPagerOnBoarding = 2131296934;
        public static int worldClockFragment = 2131296948;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_alarm_screen = 2131492892;
        public static int activity_home = 2131492893;
        public static int activity_onboarding = 2131492894;
        public static int activity_splash = 2131492895;
        public static int bottom_sheet_add_alarm = 2131492897;
        public static int bottom_sheet_snooze = 2131492898;
        public static int custom_dialog_layout = 2131492902;
        public static int custom_number_picker = 2131492903;
        public static int dialog_cities_list = 2131492919;
        public static int dialog_time_picker = 2131492920;
        public static int fragment_alarm = 2131492921;
        public static int fragment_onboarding = 2131492922;
        public static int fragment_permission = 2131492923;
        public static int fragment_screen_saver = 2131492924;
        public static int fragment_setting = 2131492925;
        public static int fragment_stop_watch = 2131492926;
        public static int fragment_theme_list = 2131492927;
        public static int fragment_timer = 2131492928;
        public static int fragment_world_clock = 2131492929;
        public static int item_alarm = 2131492932;
        public static int item_language = 2131492933;
        public static int item_lap = 2131492934;
        public static int item_theme_preview = 2131492935;
        public static int item_time_zones = 2131492936;
        public static int list_item_city = 2131492937;
        public static int list_menu_item = 2131492938;
        public static int list_menu_item_with_icon = 2131492939;
        public static int list_onboarding = 2131492940;
        public static int meow_navigation_cell = 2131492960;
        public static int repeat_list_layout = 2131492999;
        public static int ring_dialog_layout = 2131493000;
        public static int ring_list_layout = 2131493001;
        public static int theme_preview_sheet = 2131493006;

        private layout() {
        }
    }

    public static final class navigation {
        public static int home_nav_graph = 2131623936;
        public static int onboarding_nav_graph = 2131623937;

        private navigation() {
        }
    }

    public static final class raw {
        public static int alarm_eight = 2131755008;
        public static int alarm_five = 2131755009;
        public static int alarm_four = 2131755010;
        public static int alarm_nine = 2131755011;
        public static int alarm_one = 2131755012;
        public static int alarm_seven = 2131755013;
        public static int alarm_six = 2131755014;
        public static int alarm_ten = 2131755015;
        public static int alarm_three = 2131755016;
        public static int alarm_two = 2131755017;

        private raw() {
        }
    }

    public static final class string {
        public static int added = 2131820571;
        public static int app_name = 2131820573;
        public static int choose_text = 2131820591;
        public static int default_web_client_id = 2131820612;
        public static int firebase_database_url = 2131820622;
        public static int gcm_defaultSenderId = 2131820623;
        public static int google_api_key = 2131820624;
        public static int google_app_id = 2131820625;
        public static int google_crash_reporting_api_key = 2131820626;
        public static int google_storage_bucket = 2131820627;
        public static int logout = 2131820631;
        public static int new_text = 2131820737;
        public static int privacy = 2131820753;
        public static int project_id = 2131820754;
        public static int rate_our_app = 2131820755;
        public static int settings = 2131820767;
        public static int share = 2131820768;
        public static int skip = 2131820771;
        public static int theme = 2131820773;
        public static int theme_text = 2131820774;
        public static int themes_have_been = 2131820775;
        public static int your_app_text = 2131820777;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_SandTimer = 2131886200;
        public static int Button = 2131886368;
        public static int CustomAlertDialogRetro = 2131886372;
        public static int OnboardingButton = 2131886393;
        public static int OnboardingShapeAppearance = 2131886394;
        public static int PermissionAllowButton = 2131886395;
        public static int PermissionAllowShapeAppearance = 2131886396;
        public static int T1 = 2131886490;
        public static int Theme_OnBoarding = 2131886714;
        public static int Theme_SandTimer = 2131886715;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017154;
        public static int network_security_config = 2132017158;

        private xml() {
        }
    }
}
