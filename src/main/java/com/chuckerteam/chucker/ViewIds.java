/*
 * Maps names to fixed int values through public static final fields, with no behaviour and no
 * other state. Fields given a literal are compile-time constants that the compiler copies into
 * each reader. Fields left blank are filled by the static block at the end and are read from this
 * class at run time, after its initialization runs. Declarations are sorted by name in
 * character-code order, so uppercase names come first. Values rise in that same order however a
 * field is set, so no two fields here share a value.
 */
package com.chuckerteam.chucker;

/**
 * Cannot be subclassed, and every member is static, so code reads these ids through the class
 * name; an instance, which the compiler's default public constructor still allows, holds nothing.
 */
public final class ViewIds {
    /**
     * Uppercase names sort before every lowercase one in character-code order, which is why these
     * four lead the list with the smallest values, from 2131361797 upward.
     */
    public static final int BOTTOM_END = 2131361797;
    public static final int BOTTOM_START = 2131361798;
    /**
     * TOP_END follows BOTTOM_START with a jump from 2131361798 to 2131361829, so values do not
     * advance by one per field.
     */
    public static final int TOP_END = 2131361829;
    public static final int TOP_START = 2131361830;
    public static final int accessibility_action_clickable_span = 2131361853;
    /**
     * The _0 to _31 series is ordered as text, not as numbers: _1 is followed by _10 through _19,
     * and only then by _2. Adding 2 to accessibility_custom_action_0 (2131361854) gives
     * 2131361856, which is accessibility_custom_action_10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361854;
    public static final int accessibility_custom_action_1 = 2131361855;
    public static final int accessibility_custom_action_10 = 2131361856;
    public static final int accessibility_custom_action_11 = 2131361857;
    public static final int accessibility_custom_action_12 = 2131361858;
    public static final int accessibility_custom_action_13 = 2131361859;
    public static final int accessibility_custom_action_14 = 2131361860;
    public static final int accessibility_custom_action_15 = 2131361861;
    public static final int accessibility_custom_action_16 = 2131361862;
    public static final int accessibility_custom_action_17 = 2131361863;
    public static final int accessibility_custom_action_18 = 2131361864;
    public static final int accessibility_custom_action_19 = 2131361865;
    /**
     * accessibility_custom_action_2 holds 2131361866, one more than _19 and larger than _10, so
     * comparing these values follows the text order of the suffixes, not their numeric order.
     */
    public static final int accessibility_custom_action_2 = 2131361866;
    public static final int accessibility_custom_action_20 = 2131361867;
    public static final int accessibility_custom_action_21 = 2131361868;
    public static final int accessibility_custom_action_22 = 2131361869;
    public static final int accessibility_custom_action_23 = 2131361870;
    public static final int accessibility_custom_action_24 = 2131361871;
    public static final int accessibility_custom_action_25 = 2131361872;
    public static final int accessibility_custom_action_26 = 2131361873;
    public static final int accessibility_custom_action_27 = 2131361874;
    public static final int accessibility_custom_action_28 = 2131361875;
    public static final int accessibility_custom_action_29 = 2131361876;
    public static final int accessibility_custom_action_3 = 2131361877;
    public static final int accessibility_custom_action_30 = 2131361878;
    public static final int accessibility_custom_action_31 = 2131361879;
    public static final int accessibility_custom_action_4 = 2131361880;
    public static final int accessibility_custom_action_5 = 2131361881;
    public static final int accessibility_custom_action_6 = 2131361882;
    public static final int accessibility_custom_action_7 = 2131361883;
    public static final int accessibility_custom_action_8 = 2131361884;
    /**
     * The series ends here at _9 with 2131361885, while the largest suffix, _31, holds 2131361879.
     */
    public static final int accessibility_custom_action_9 = 2131361885;
    public static final int action_bar = 2131361892;
    public static final int action_bar_activity_content = 2131361893;
    public static final int action_bar_container = 2131361894;
    public static final int action_bar_root = 2131361895;
    public static final int action_bar_spinner = 2131361896;
    public static final int action_bar_subtitle = 2131361897;
    public static final int action_bar_title = 2131361898;
    public static final int action_container = 2131361900;
    public static final int action_context_bar = 2131361901;
    public static final int action_divider = 2131361902;
    public static final int action_image = 2131361903;
    public static final int action_menu_divider = 2131361904;
    public static final int action_menu_presenter = 2131361905;
    public static final int action_mode_bar = 2131361906;
    public static final int action_mode_bar_stub = 2131361907;
    public static final int action_mode_close_button = 2131361908;
    public static final int action_text = 2131361911;
    public static final int actions = 2131361912;
    public static final int activity_chooser_view_content = 2131361913;
    public static final int add = 2131361915;
    public static final int alertTitle = 2131361935;
    public static final int async = 2131361971;
    public static final int auto = 2131361972;
    /**
     * First blank final in this class: with no initializer it is not a constant variable, so it
     * cannot label a switch case or fill an annotation element, and the static block must assign
     * it exactly once or compilation fails.
     */
    public static final int binaryData;
    /**
     * blocking keeps an inline constant, 2131362006, which lies between the static-block values of
     * binaryData (2131362004) and bodyLine (2131362009), so both kinds of field share one rising
     * sequence.
     */
    public static final int blocking = 2131362006;
    public static final int bodyLine;
    public static final int bottom = 2131362020;
    public static final int buttonPanel = 2131362068;
    public static final int cancel_button = 2131362113;
    public static final int center = 2131362151;
    public static final int checkbox = 2131362170;
    public static final int checked = 2131362172;
    public static final int chip = 2131362173;
    public static final int chip_group = 2131362178;
    public static final int chronometer = 2131362180;
    /**
     * cipherSuite, cipherSuiteGroup and cipherSuiteValue are blank finals that the static block
     * sets to the consecutive values 2131362181 to 2131362183.
     */
    public static final int cipherSuite;
    public static final int cipherSuiteGroup;
    public static final int cipherSuiteValue;
    public static final int clazz;
    /**
     * clear is set at run time to 2131362198, while clear_text directly below is the literal
     * 2131362199; only reads of clear_text are inlined into callers.
     */
    public static final int clear;
    public static final int clear_text = 2131362199;
    public static final int code;
    public static final int confirm_button = 2131362240;
    public static final int container = 2131362249;
    public static final int content = 2131362250;
    public static final int contentPanel = 2131362251;
    public static final int coordinator = 2131362277;
    public static final int custom = 2131362308;
    public static final int customPanel = 2131362309;
    public static final int cut = 2131362315;
    public static final int date;
    public static final int date_picker_actions = 2131362332;
    public static final int decor_content_parent = 2131362337;
    public static final int default_activity_button = 2131362339;
    public static final int design_bottom_sheet = 2131362363;
    public static final int design_menu_item_action_area = 2131362364;
    public static final int design_menu_item_action_area_stub = 2131362365;
    public static final int design_menu_item_text = 2131362366;
    public static final int design_navigation_view = 2131362367;
    public static final int dialog_button = 2131362373;
    public static final int dropdown_menu = 2131362422;
    public static final int duration;
    public static final int edit_query = 2131362442;
    public static final int encode_url;
    public static final int end = 2131362467;
    public static final int errorsRecyclerView;
    public static final int expand_activities_button = 2131362514;
    public static final int expanded_menu = 2131362515;
    public static final int fade = 2131362547;
    public static final int fill = 2131362562;
    public static final int filled = 2131362565;
    public static final int fixed = 2131362578;
    public static final int forever = 2131362588;
    public static final int ghost_view = 2131362628;
    public static final int ghost_view_holder = 2131362629;
    public static final int gone = 2131362638;
    public static final int group_divider = 2131362643;
    public static final int guideline;
    public static final int home = 2131362671;
    public static final int host;
    public static final int icon = 2131362683;
    public static final int icon_group = 2131362684;
    public static final int image = 2131362691;
    public static final int info = 2131362736;
    public static final int invisible = 2131362748;
    public static final int italic = 2131362753;
    public static final int item_touch_helper_previous_elevation = 2131362760;
    public static final int labeled = 2131362805;
    public static final int left = 2131362836;
    /**
     * line1 and line3 hold the adjacent values 2131362869 and 2131362870, so a digit in a name
     * gives no offset to compute with.
     */
    public static final int line1 = 2131362869;
    public static final int line3 = 2131362870;
    public static final int listMode = 2131362876;
    public static final int list_item = 2131362877;
    public static final int loadingProgress;
    public static final int masked = 2131362988;
    public static final int message;
    public static final int method;
    public static final int mini = 2131363030;
    public static final int month_grid = 2131363035;
    public static final int month_navigation_bar = 2131363036;
    public static final int month_navigation_fragment_toggle = 2131363037;
    public static final int month_navigation_next = 2131363038;
    public static final int month_navigation_previous = 2131363039;
    public static final int month_title = 2131363040;
    public static final int mtrl_calendar_day_selector_frame = 2131363047;
    public static final int mtrl_calendar_days_of_week = 2131363048;
    public static final int mtrl_calendar_frame = 2131363049;
    public static final int mtrl_calendar_main_pane = 2131363050;
    public static final int mtrl_calendar_months = 2131363051;
    public static final int mtrl_calendar_selection_frame = 2131363052;
    public static final int mtrl_calendar_text_input_frame = 2131363053;
    public static final int mtrl_calendar_year_selector_frame = 2131363054;
    public static final int mtrl_card_checked_layer_id = 2131363055;
    public static final int mtrl_child_content_container = 2131363056;
    public static final int mtrl_internal_children_alpha_tag = 2131363057;
    public static final int mtrl_picker_fullscreen = 2131363059;
    public static final int mtrl_picker_header = 2131363060;
    public static final int mtrl_picker_header_selection_text = 2131363061;
    public static final int mtrl_picker_header_title_and_selection = 2131363062;
    public static final int mtrl_picker_header_toggle = 2131363063;
    public static final int mtrl_picker_text_input_date = 2131363064;
    public static final int mtrl_picker_text_input_range_end = 2131363065;
    public static final int mtrl_picker_text_input_range_start = 2131363066;
    public static final int mtrl_picker_title_text = 2131363067;
    public static final int multiply = 2131363070;
    public static final int navigation_header_container = 2131363094;
    public static final int none = 2131363121;
    public static final int normal = 2131363122;
    public static final int notification_background = 2131363127;
    public static final int notification_main_column = 2131363128;
    public static final int notification_main_column_container = 2131363129;
    public static final int off = 2131363131;
    public static final int on = 2131363166;
    public static final int outline = 2131363188;
    /**
     * overviewGuideline sorts after outline and before packed, and its static-block value
     * 2131363193 falls between their literals 2131363188 and 2131363195.
     */
    public static final int overviewGuideline;
    public static final int packed = 2131363195;
    public static final int parallax = 2131363203;
    public static final int parent = 2131363204;
    public static final int parentPanel = 2131363205;
    public static final int parent_matrix = 2131363209;
    public static final int password_toggle = 2131363220;
    public static final int path;
    public static final int percent = 2131363367;
    public static final int pin = 2131363377;
    public static final int progress_circular = 2131363447;
    public static final int progress_horizontal = 2131363448;
    public static final int protocol;
    public static final int radio = 2131363472;
    /**
     * requestSize through responseTime are all blank finals; the five names starting with response
     * run from 2131363529 to 2131363533 without a gap.
     */
    public static final int requestSize;
    public static final int requestTime;
    public static final int response;
    public static final int responseHeaders;
    public static final int responseRecyclerView;
    public static final int responseSize;
    public static final int responseTime;
    public static final int right = 2131363550;
    public static final int right_icon = 2131363556;
    public static final int right_side = 2131363559;
    public static final int rounded = 2131363606;
    /**
     * save_body is a blank final (2131363622) directly below the literal save_non_transition_alpha
     * (2131363623); because it is not a constant, a switch cannot use it as a case label, while
     * its neighbour can be used that way.
     */
    public static final int save_body;
    public static final int save_non_transition_alpha = 2131363623;
    public static final int save_overlay_view = 2131363624;
    public static final int scale = 2131363627;
    public static final int screen = 2131363630;
    public static final int scrollIndicatorDown = 2131363632;
    public static final int scrollIndicatorUp = 2131363633;
    public static final int scrollView = 2131363634;
    public static final int scrollable = 2131363637;
    /**
     * search (2131363638, set in the static block) precedes search_badge (2131363639); the search_
     * literals then skip 2131363645 and 2131363647, so the series is not dense.
     */
    public static final int search;
    public static final int search_badge = 2131363639;
    public static final int search_bar = 2131363640;
    public static final int search_button = 2131363641;
    public static final int search_close_btn = 2131363642;
    public static final int search_edit_frame = 2131363643;
    public static final int search_go_btn = 2131363644;
    public static final int search_mag_icon = 2131363646;
    public static final int search_plate = 2131363648;
    public static final int search_src_text = 2131363649;
    public static final int search_voice_btn = 2131363650;
    public static final int select_dialog_listview = 2131363657;
    public static final int selected = 2131363660;
    /**
     * share_curl and share_text are blank finals two apart, 2131363671 and 2131363673, and no
     * field here holds 2131363672.
     */
    public static final int share_curl;
    public static final int share_text;
    public static final int shortcut = 2131363685;
    public static final int size;
    public static final int slide = 2131363704;
    public static final int snackbar_action = 2131363714;
    public static final int snackbar_text = 2131363715;
    public static final int spacer = 2131363729;
    public static final int split_action_bar = 2131363740;
    public static final int spread = 2131363741;
    public static final int spread_inside = 2131363742;
    public static final int src_atop = 2131363745;
    public static final int src_in = 2131363746;
    public static final int src_over = 2131363747;
    /**
     * ssl, sslGroup and sslValue take 2131363748 to 2131363750 in the static block, and the
     * literal start follows at 2131363752.
     */
    public static final int ssl;
    public static final int sslGroup;
    public static final int sslValue;
    public static final int start = 2131363752;
    public static final int status;
    public static final int stretch = 2131363766;
    public static final int submenuarrow = 2131363775;
    public static final int submit_area = 2131363777;
    /**
     * tabLayout (2131363814, set in the static block) sorts before tabMode (the literal
     * 2131363815) because uppercase L precedes M.
     */
    public static final int tabLayout;
    public static final int tabMode = 2131363815;
    /**
     * tag is the static-block value 2131363822, one below the literal tag_accessibility_actions;
     * the bare name sorts first because it is a prefix of the longer names.
     */
    public static final int tag;
    public static final int tag_accessibility_actions = 2131363823;
    public static final int tag_accessibility_clickable_spans = 2131363824;
    public static final int tag_accessibility_heading = 2131363825;
    public static final int tag_accessibility_pane_title = 2131363826;
    public static final int tag_screen_reader_focusable = 2131363830;
    public static final int tag_transition_group = 2131363832;
    public static final int tag_unhandled_key_event_manager = 2131363833;
    public static final int tag_unhandled_key_listeners = 2131363834;
    public static final int test_checkbox_android_button_tint = 2131363841;
    public static final int test_checkbox_app_button_tint = 2131363842;
    /**
     * text is 2131363846 and text2 is 2131363848; a digit sorts before uppercase letters and the
     * underscore, so text2 precedes textSpacerNoButtons, and both precede text_input_end_icon.
     */
    public static final int text = 2131363846;
    public static final int text2 = 2131363848;
    public static final int textSpacerNoButtons = 2131363850;
    public static final int textSpacerNoTitle = 2131363851;
    public static final int text_input_end_icon = 2131363859;
    public static final int text_input_start_icon = 2131363862;
    public static final int textinput_counter = 2131363885;
    public static final int textinput_error = 2131363886;
    public static final int textinput_helper_text = 2131363887;
    /**
     * throwableItem and throwableStacktrace are consecutive blank finals, 2131363897 and
     * 2131363898.
     */
    public static final int throwableItem;
    public static final int throwableStacktrace;
    public static final int time = 2131363901;
    public static final int timeStart;
    public static final int title = 2131363904;
    public static final int titleDividerNoCustom = 2131363906;
    public static final int title_template = 2131363913;
    /**
     * tlsGroup, tlsVersion and tlsVersionValue run from 2131363915 to 2131363917, between
     * title_template (2131363913) and toolbar (2131363919), which is also a blank final.
     */
    public static final int tlsGroup;
    public static final int tlsVersion;
    public static final int tlsVersionValue;
    public static final int toolbar;
    public static final int toolbarTitle;
    public static final int top = 2131363922;
    public static final int topPanel = 2131363923;
    public static final int totalSize;
    public static final int touch_outside = 2131363929;
    /**
     * transactionsRecyclerView (2131363935) precedes the transition_ literals, which start at
     * 2131363938, because a sorts before i at the first differing letter.
     */
    public static final int transactionsRecyclerView;
    public static final int transition_current_scene = 2131363938;
    public static final int transition_layout_save = 2131363939;
    public static final int transition_position = 2131363940;
    public static final int transition_scene_layoutid_cache = 2131363941;
    public static final int transition_transform = 2131363942;
    public static final int tutorialLink;
    public static final int tutorialView;
    /**
     * unchecked jumps to 2131364118 from the 2131363951 of tutorialView, the widest gap between
     * neighbouring values in this class.
     */
    public static final int unchecked = 2131364118;
    public static final int uniform = 2131364120;
    public static final int unlabeled = 2131364122;
    public static final int up = 2131364123;
    /**
     * url (2131364137) and viewPager (2131364173) are the last two static-block fields; viewPager
     * sorts before view_offset_helper because uppercase P precedes the underscore.
     */
    public static final int url;
    public static final int viewPager;
    public static final int view_offset_helper = 2131364179;
    public static final int visible = 2131364188;
    public static final int wrap = 2131364216;
    /**
     * wrap_content holds the largest value, 2131364217, one above wrap, whose name is its prefix.
     */
    public static final int wrap_content = 2131364217;

    static {
        // Runs once during class initialization, which the first run-time read of any blank final
        // above triggers; each assignment uses a literal and reads no other field, so the order of
        // these lines carries no dependency.
        binaryData = 2131362004;
        bodyLine = 2131362009;
        cipherSuite = 2131362181;
        cipherSuiteGroup = 2131362182;
        cipherSuiteValue = 2131362183;
        clazz = 2131362197;
        clear = 2131362198;
        code = 2131362217;
        date = 2131362328;
        duration = 2131362424;
        encode_url = 2131362466;
        // errorsRecyclerView gets 2131362485, which fits between the literals end (2131362467) and
        // expand_activities_button (2131362514), keeping values rising in name order.
        errorsRecyclerView = 2131362485;
        guideline = 2131362649;
        host = 2131362677;
        loadingProgress = 2131362960;
        message = 2131363025;
        method = 2131363027;
        overviewGuideline = 2131363193;
        path = 2131363221;
        protocol = 2131363456;
        requestSize = 2131363521;
        requestTime = 2131363522;
        response = 2131363529;
        responseHeaders = 2131363530;
        responseRecyclerView = 2131363531;
        responseSize = 2131363532;
        responseTime = 2131363533;
        save_body = 2131363622;
        search = 2131363638;
        share_curl = 2131363671;
        share_text = 2131363673;
        size = 2131363692;
        ssl = 2131363748;
        sslGroup = 2131363749;
        sslValue = 2131363750;
        status = 2131363761;
        tabLayout = 2131363814;
        tag = 2131363822;
        throwableItem = 2131363897;
        throwableStacktrace = 2131363898;
        timeStart = 2131363902;
        tlsGroup = 2131363915;
        tlsVersion = 2131363916;
        tlsVersionValue = 2131363917;
        toolbar = 2131363919;
        toolbarTitle = 2131363921;
        totalSize = 2131363926;
        transactionsRecyclerView = 2131363935;
        tutorialLink = 2131363950;
        tutorialView = 2131363951;
        url = 2131364137;
        // Last of 52 assignments, one for each blank final declared above, made in the same name
        // order as the declarations and with rising values.
        viewPager = 2131364173;
    }
}
