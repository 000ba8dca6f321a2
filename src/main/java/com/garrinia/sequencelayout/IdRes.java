/*
 * Maps view and option names to integer constants that other code reads through static fields.
 * Like the sibling constant classes, each value is a compile-time constant that the compiler
 * copies into callers.
 */
package com.garrinia.sequencelayout;

/**
 * The class is final with only static data, so there is no state to share and no order of use.
 */
public final class IdRes {
    /**
     * The values strictly increase down the list, so no two names share a value. A lookup by one
     * of these values therefore finds at most one entry from this class. New entries need an
     * unused value.
     */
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
    public static final int anchor = 2131361943;
    public static final int async = 2131361971;
    public static final int blocking = 2131362006;
    public static final int bottom = 2131362020;
    public static final int buttonPanel = 2131362068;
    public static final int checkbox = 2131362170;
    public static final int chronometer = 2131362180;
    public static final int contentPanel = 2131362251;
    public static final int custom = 2131362308;
    public static final int customPanel = 2131362309;
    public static final int decor_content_parent = 2131362337;
    public static final int default_activity_button = 2131362339;
    /**
     * dotView, dotsWrapper, pulseView, stepsWrapper and the progressBar entries are the names here
     * that match neither the prefixed groups around them nor the plain option names such as none,
     * normal and uniform. Code that looks up child views by these constants depends on the exact
     * field names.
     */
    public static final int dotView = 2131362403;
    public static final int dotsWrapper = 2131362405;
    public static final int edit_query = 2131362442;
    public static final int end = 2131362467;
    public static final int expand_activities_button = 2131362514;
    public static final int expanded_menu = 2131362515;
    public static final int forever = 2131362588;
    public static final int home = 2131362671;
    public static final int icon = 2131362683;
    public static final int icon_group = 2131362684;
    public static final int image = 2131362691;
    public static final int info = 2131362736;
    public static final int italic = 2131362753;
    public static final int left = 2131362836;
    public static final int line1 = 2131362869;
    public static final int line3 = 2131362870;
    public static final int listMode = 2131362876;
    public static final int list_item = 2131362877;
    public static final int message = 2131363025;
    public static final int multiply = 2131363070;
    public static final int none = 2131363121;
    public static final int normal = 2131363122;
    public static final int notification_background = 2131363127;
    public static final int notification_main_column = 2131363128;
    public static final int notification_main_column_container = 2131363129;
    public static final int parentPanel = 2131363205;
    public static final int progressBarBackground = 2131363442;
    public static final int progressBarForeground = 2131363443;
    public static final int progressBarWrapper = 2131363444;
    public static final int progress_circular = 2131363447;
    public static final int progress_horizontal = 2131363448;
    public static final int pulseView = 2131363457;
    public static final int radio = 2131363472;
    public static final int right = 2131363550;
    public static final int right_icon = 2131363556;
    public static final int right_side = 2131363559;
    public static final int screen = 2131363630;
    public static final int scrollIndicatorDown = 2131363632;
    public static final int scrollIndicatorUp = 2131363633;
    public static final int scrollView = 2131363634;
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
    public static final int shortcut = 2131363685;
    public static final int spacer = 2131363729;
    public static final int split_action_bar = 2131363740;
    public static final int src_atop = 2131363745;
    public static final int src_in = 2131363746;
    public static final int src_over = 2131363747;
    /**
     * start, end, left, right, top and bottom sit among view names in the same flat namespace, so
     * each needs its own value like any other entry.
     */
    public static final int start = 2131363752;
    public static final int stepsWrapper = 2131363763;
    public static final int submenuarrow = 2131363775;
    public static final int submit_area = 2131363777;
    public static final int subtitle = 2131363780;
    public static final int tabMode = 2131363815;
    public static final int tag_transition_group = 2131363832;
    public static final int text = 2131363846;
    public static final int text2 = 2131363848;
    public static final int textSpacerNoButtons = 2131363850;
    public static final int textSpacerNoTitle = 2131363851;
    public static final int time = 2131363901;
    public static final int title = 2131363904;
    public static final int titleDividerNoCustom = 2131363906;
    public static final int title_template = 2131363913;
    public static final int top = 2131363922;
    public static final int topPanel = 2131363923;
    public static final int uniform = 2131364120;
    public static final int up = 2131364123;
    /**
     * Callers hold copies of these values, so changing one takes effect in a caller only after
     * that caller is rebuilt.
     */
    public static final int wrap_content = 2131364217;
}
