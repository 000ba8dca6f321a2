/*
 * Holds named int constants, one per field, with no methods and no other state; other code reads
 * them by name. Every value is a literal, so each field is a compile-time constant that javac
 * copies into any class reading it. No two fields share a value, so any of them can serve together
 * as case labels in one switch.
 */
package com.melriro.core;

/**
 * Marked final and holding only static fields, so subclassing adds nothing; the implicit public
 * constructor still allows new ResourceIds2(), which yields an object with no instance state.
 */
public final class ResourceIds2 {

    /**
     * The abc_ entries run from 2131886086 through 2131886112, one step per field in the listed
     * order, so these 27 names take 27 consecutive values. Because callers hold copies of these
     * numbers, renumbering a field leaves classes compiled against the old number using it until
     * they are rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131886086;
    public static final int abc_action_bar_up_description = 2131886087;
    public static final int abc_action_menu_overflow_description = 2131886088;
    public static final int abc_action_mode_done = 2131886089;
    public static final int abc_activity_chooser_view_see_all = 2131886090;
    public static final int abc_activitychooserview_choose_application = 2131886091;
    public static final int abc_capital_off = 2131886092;
    public static final int abc_capital_on = 2131886093;
    public static final int abc_menu_alt_shortcut_label = 2131886094;
    public static final int abc_menu_ctrl_shortcut_label = 2131886095;
    public static final int abc_menu_delete_shortcut_label = 2131886096;
    public static final int abc_menu_enter_shortcut_label = 2131886097;
    public static final int abc_menu_function_shortcut_label = 2131886098;
    public static final int abc_menu_meta_shortcut_label = 2131886099;
    public static final int abc_menu_shift_shortcut_label = 2131886100;
    public static final int abc_menu_space_shortcut_label = 2131886101;
    public static final int abc_menu_sym_shortcut_label = 2131886102;
    public static final int abc_prepend_shortcut_label = 2131886103;
    public static final int abc_search_hint = 2131886104;
    public static final int abc_searchview_description_clear = 2131886105;
    public static final int abc_searchview_description_query = 2131886106;
    public static final int abc_searchview_description_search = 2131886107;
    public static final int abc_searchview_description_submit = 2131886108;
    public static final int abc_searchview_description_voice = 2131886109;
    public static final int abc_shareactionprovider_share_with = 2131886110;
    public static final int abc_shareactionprovider_share_with_application = 2131886111;
    public static final int abc_toolbar_collapse_description = 2131886112;
    /**
     * From here on the values step by more than one in places: 2131886112 is followed by
     * 2131886117, then 2131886120. Nothing should assume that adjacent fields differ by one.
     */
    public static final int almost_done = 2131886117;
    public static final int app_name = 2131886120;
    public static final int appbar_scrolling_view_behavior = 2131886121;
    public static final int axis = 2131886123;
    /**
     * base_url through branch_io_key_test take five consecutive values, 2131886127 to 2131886131.
     */
    public static final int base_url = 2131886127;
    public static final int bottom_sheet_behavior = 2131886128;
    public static final int bottomsheet_action_expand_halfway = 2131886129;
    public static final int branch_io_key_live = 2131886130;
    public static final int branch_io_key_test = 2131886131;
    public static final int camera_audio_permission_required = 2131886135;
    public static final int camera_permission_required = 2131886136;
    /**
     * The largest jump between neighbouring fields sits here, from 2131886136 to 2131886284. Code
     * that maps values back to names must look them up rather than compute them by offset.
     */
    public static final int character_counter_content_description = 2131886284;
    public static final int character_counter_overflowed_content_description = 2131886285;
    public static final int character_counter_pattern = 2131886286;
    public static final int chip_text = 2131886288;
    public static final int clear_text_end_icon_content_description = 2131886344;
    public static final int cyl = 2131886405;
    public static final int ec_rep = 2131886419;
    public static final int error_icon_content_description = 2131886427;
    public static final int eu_auth_representatives = 2131886430;
    public static final int exposed_dropdown_menu_content_description = 2131886443;
    public static final int fab_transformation_scrim_behavior = 2131886445;
    public static final int fab_transformation_sheet_behavior = 2131886446;
    public static final int frames = 2131886460;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886472;
    /**
     * This is the only uppercase name, and it has the smallest value, 2131886082, which is below
     * the first abc_ entry. The values rise in the character-code order of the names, where
     * uppercase letters sort before lowercase ones, not in the order the fields are written.
     */
    public static final int HTML_EXCEPTION_REGEX = 2131886082;
    public static final int icon_content_description = 2131886475;
    public static final int initial_results = 2131886478;
    public static final int item_view_role_description = 2131886483;
    public static final int label = 2131886484;
    public static final int left_os = 2131886486;
    public static final int loading = 2131886489;
    /**
     * The m3_ block takes consecutive values 2131886490 through 2131886504. manufacturer and the
     * 20 material_ entries continue without a gap up to 2131886525.
     */
    public static final int m3_ref_typeface_brand_medium = 2131886490;
    public static final int m3_ref_typeface_brand_regular = 2131886491;
    public static final int m3_ref_typeface_plain_medium = 2131886492;
    public static final int m3_ref_typeface_plain_regular = 2131886493;
    public static final int m3_sys_motion_easing_emphasized = 2131886494;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886495;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886496;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886497;
    public static final int m3_sys_motion_easing_legacy = 2131886498;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886499;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886500;
    public static final int m3_sys_motion_easing_linear = 2131886501;
    public static final int m3_sys_motion_easing_standard = 2131886502;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886503;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886504;
    public static final int manufacturer = 2131886505;
    public static final int material_clock_display_divider = 2131886506;
    public static final int material_clock_toggle_content_description = 2131886507;
    public static final int material_hour_selection = 2131886508;
    public static final int material_hour_suffix = 2131886509;
    public static final int material_minute_selection = 2131886510;
    public static final int material_minute_suffix = 2131886511;
    public static final int material_motion_easing_accelerated = 2131886512;
    public static final int material_motion_easing_decelerated = 2131886513;
    public static final int material_motion_easing_emphasized = 2131886514;
    public static final int material_motion_easing_linear = 2131886515;
    public static final int material_motion_easing_standard = 2131886516;
    public static final int material_slider_range_end = 2131886517;
    public static final int material_slider_range_start = 2131886518;
    public static final int material_timepicker_am = 2131886519;
    public static final int material_timepicker_clock_mode_description = 2131886520;
    public static final int material_timepicker_hour = 2131886521;
    public static final int material_timepicker_minute = 2131886522;
    public static final int material_timepicker_pm = 2131886523;
    public static final int material_timepicker_select_time = 2131886524;
    public static final int material_timepicker_text_input_mode_description = 2131886525;
    /**
     * Values skip from 2131886525 to 2131886529 here, then rise by one for menu_exit_scan.
     */
    public static final int menu_contact_support = 2131886529;
    public static final int menu_exit_scan = 2131886530;
    public static final int mm = 2131886534;
    public static final int motion_easing_standard_missing_control_point = 2131886536;
    /**
     * The mtrl_ entries fill 2131886537 through 2131886572 in a single run of 36 consecutive
     * values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886537;
    public static final int mtrl_chip_close_icon_content_description = 2131886538;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886539;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886540;
    public static final int mtrl_picker_a11y_next_month = 2131886541;
    public static final int mtrl_picker_a11y_prev_month = 2131886542;
    public static final int mtrl_picker_announce_current_selection = 2131886543;
    public static final int mtrl_picker_cancel = 2131886544;
    public static final int mtrl_picker_confirm = 2131886545;
    public static final int mtrl_picker_date_header_selected = 2131886546;
    public static final int mtrl_picker_date_header_title = 2131886547;
    public static final int mtrl_picker_date_header_unselected = 2131886548;
    public static final int mtrl_picker_day_of_week_column_header = 2131886549;
    public static final int mtrl_picker_invalid_format = 2131886550;
    public static final int mtrl_picker_invalid_format_example = 2131886551;
    public static final int mtrl_picker_invalid_format_use = 2131886552;
    public static final int mtrl_picker_invalid_range = 2131886553;
    public static final int mtrl_picker_navigate_to_year_description = 2131886554;
    public static final int mtrl_picker_out_of_range = 2131886555;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886556;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886557;
    public static final int mtrl_picker_range_header_selected = 2131886558;
    public static final int mtrl_picker_range_header_title = 2131886559;
    public static final int mtrl_picker_range_header_unselected = 2131886560;
    public static final int mtrl_picker_save = 2131886561;
    public static final int mtrl_picker_text_input_date_hint = 2131886562;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886563;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886564;
    public static final int mtrl_picker_text_input_day_abbr = 2131886565;
    public static final int mtrl_picker_text_input_month_abbr = 2131886566;
    public static final int mtrl_picker_text_input_year_abbr = 2131886567;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886568;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886569;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886570;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886571;
    public static final int mtrl_timepicker_confirm = 2131886572;
    /**
     * password_toggle_content_description and the four path_password_ names take 2131886586
     * through 2131886590.
     */
    public static final int password_toggle_content_description = 2131886586;
    public static final int path_password_eye = 2131886587;
    public static final int path_password_eye_mask_strike_through = 2131886588;
    public static final int path_password_eye_mask_visible = 2131886589;
    public static final int path_password_strike_through = 2131886590;
    /**
     * pd jumps from 2131886590 to 2131886725. The remaining fields keep rising in name order up to
     * 2131886822 for the last one.
     */
    public static final int pd = 2131886725;
    public static final int processing = 2131886744;
    public static final int processing_final_results = 2131886745;
    public static final int right_od = 2131886783;
    
    public static final int search_menu_title = 2131886792;
    /**
     * six_over_six_address and six_over_six_email take the adjacent values 2131886800 and
     * 2131886801. sph follows at 2131886804, and the blank lines between these fields carry no
     * meaning.
     */
    public static final int six_over_six_address = 2131886800;
    public static final int six_over_six_email = 2131886801;
    
    public static final int sph = 2131886804;
    
    
    public static final int status_bar_notification_info_overflow = 2131886806;
    public static final int these_are_scanned_glasses_are_not_a_prescription = 2131886822;

}
