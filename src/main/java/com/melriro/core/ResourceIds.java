/*
 * Maps descriptive names to fixed integer identifiers. The class has only static final int fields
 * and one static initializer, with no methods and no mutable state. Most fields are constant
 * expressions, so the compiler copies their values into any code that reads them. Twelve fields
 * are blank finals that the static block assigns, so their values are read from this class at run
 * time and reading one causes the class to be initialized. The values rise strictly in declaration
 * order, so no two fields share a number.
 */
package com.melriro.core;

/**
 * The class is final and declares only static members, so an instance would hold no state; callers
 * read the fields through the class name.
 */
public final class ResourceIds {
    /**
     * Lowest value in the class. Each following field is larger than the one before it, and the
     * runs are not always contiguous. For example, abc_vector_test is 2131230877 and arms_length
     * is 2131230904, so the 26 numbers from 2131230878 to 2131230903 are not used by any field
     * here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230799;
    public static final int abc_action_bar_item_background_material = 2131230800;
    public static final int abc_btn_borderless_material = 2131230801;
    public static final int abc_btn_check_material = 2131230802;
    public static final int abc_btn_check_material_anim = 2131230803;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230804;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230805;
    public static final int abc_btn_colored_material = 2131230806;
    public static final int abc_btn_default_mtrl_shape = 2131230807;
    public static final int abc_btn_radio_material = 2131230808;
    public static final int abc_btn_radio_material_anim = 2131230809;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230810;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230811;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230812;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230813;
    public static final int abc_cab_background_internal_bg = 2131230814;
    public static final int abc_cab_background_top_material = 2131230815;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230816;
    public static final int abc_control_background_material = 2131230817;
    public static final int abc_dialog_material_background = 2131230818;
    public static final int abc_edit_text_material = 2131230819;
    public static final int abc_ic_ab_back_material = 2131230820;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230821;
    public static final int abc_ic_clear_material = 2131230822;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230823;
    public static final int abc_ic_go_search_api_material = 2131230824;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230825;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230826;
    public static final int abc_ic_menu_overflow_material = 2131230827;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230828;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230829;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230830;
    public static final int abc_ic_search_api_material = 2131230831;
    public static final int abc_ic_voice_search_api_material = 2131230832;
    public static final int abc_item_background_holo_dark = 2131230833;
    public static final int abc_item_background_holo_light = 2131230834;
    public static final int abc_list_divider_material = 2131230835;
    public static final int abc_list_divider_mtrl_alpha = 2131230836;
    public static final int abc_list_focused_holo = 2131230837;
    public static final int abc_list_longpressed_holo = 2131230838;
    public static final int abc_list_pressed_holo_dark = 2131230839;
    public static final int abc_list_pressed_holo_light = 2131230840;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230841;
    public static final int abc_list_selector_background_transition_holo_light = 2131230842;
    public static final int abc_list_selector_disabled_holo_dark = 2131230843;
    public static final int abc_list_selector_disabled_holo_light = 2131230844;
    public static final int abc_list_selector_holo_dark = 2131230845;
    public static final int abc_list_selector_holo_light = 2131230846;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230847;
    public static final int abc_popup_background_mtrl_mult = 2131230848;
    public static final int abc_ratingbar_indicator_material = 2131230849;
    public static final int abc_ratingbar_material = 2131230850;
    public static final int abc_ratingbar_small_material = 2131230851;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230852;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230853;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230854;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230855;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230856;
    public static final int abc_seekbar_thumb_material = 2131230857;
    public static final int abc_seekbar_tick_mark_material = 2131230858;
    public static final int abc_seekbar_track_material = 2131230859;
    public static final int abc_spinner_mtrl_am_alpha = 2131230860;
    public static final int abc_spinner_textfield_background_material = 2131230861;
    public static final int abc_star_black_48dp = 2131230862;
    public static final int abc_star_half_black_48dp = 2131230863;
    public static final int abc_switch_thumb_material = 2131230864;
    public static final int abc_switch_track_mtrl_alpha = 2131230865;
    public static final int abc_tab_indicator_material = 2131230866;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230867;
    public static final int abc_text_cursor_material = 2131230868;
    public static final int abc_text_select_handle_left_mtrl = 2131230869;
    public static final int abc_text_select_handle_middle_mtrl = 2131230870;
    public static final int abc_text_select_handle_right_mtrl = 2131230871;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230872;
    public static final int abc_textfield_default_mtrl_alpha = 2131230873;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230874;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230875;
    public static final int abc_textfield_search_material = 2131230876;
    public static final int abc_vector_test = 2131230877;
    public static final int arms_length = 2131230904;
    public static final int avd_hide_password = 2131230910;
    public static final int avd_show_password = 2131230911;
    public static final int btn_checkbox_checked_mtrl = 2131230955;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230956;
    public static final int btn_checkbox_unchecked_mtrl = 2131230957;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230958;
    /**
     * The radio-button values skip one number. btn_checkbox_unchecked_to_checked_mtrl_animation is
     * 2131230958 and this field is 2131230960, so 2131230959 is not assigned to any field in this
     * class.
     */
    public static final int btn_radio_off_mtrl = 2131230960;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230961;
    public static final int btn_radio_on_mtrl = 2131230962;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230963;

    public static final int calibration_card = 2131230978;
    /**
     * Blank final, with its value set in the static block to 2131230980. That value falls between
     * calibration_card (2131230978) and can_we_help (2131230981), so the ascending order still
     * holds. Because this is not a constant expression, it cannot be used as a switch case label
     * or an annotation element value. Equality checks against it work as usual. The spelling of
     * the name is used as it stands.
     */
    public static final int camera_accsess;
    public static final int can_we_help = 2131230981;
    public static final int card_too_low = 2131230987;
    public static final int card_too_low_template = 2131230988;
    /**
     * check_list (2131231030) and design_fab_background (2131231154) have the widest gap in this
     * part of the class, leaving the 123 numbers from 2131231031 to 2131231153 unused.
     */
    public static final int check_list = 2131231030;

    public static final int design_fab_background = 2131231154;
    public static final int design_ic_visibility = 2131231155;
    public static final int design_ic_visibility_off = 2131231156;
    public static final int design_password_eye = 2131231157;
    public static final int design_snackbar_background = 2131231158;
    public static final int extend_your_arm_2 = 2131231196;
    public static final int eyes_not_detected = 2131231198;
    public static final int ffc_duck = 2131231209;
    public static final int generic_error_icon = 2131231219;
    public static final int glasses_dashed = 2131231222;
    public static final int glasses_dashed_template = 2131231223;
    public static final int glasses_missing = 2131231224;
    public static final int glasses_missing_template = 2131231225;
    public static final int glasses_targets_template = 2131231226;
    public static final int glasses_to_close = 2131231227;
    public static final int glasses_to_close_template = 2131231228;
    public static final int glasses_to_far = 2131231229;
    public static final int glasses_to_far_template = 2131231230;
    public static final int go_eyes_aqua_bg = 2131231232;
    public static final int go_eyes_ffc_bg = 2131231233;
    /**
     * Blank final set to 2131231275 in the static block. It sits below ic_center_plus (2131231278)
     * to keep the rising order. Like the other blank finals, its value is not copied into callers
     * at compile time.
     */
    public static final int ic_calibration_failure;
    public static final int ic_center_plus = 2131231278;
    public static final int ic_check = 2131231279;
    public static final int ic_clock_black_24dp = 2131231289;
    public static final int ic_close = 2131231290;
    public static final int ic_code_scanner_auto_focus_off = 2131231293;
    public static final int ic_code_scanner_auto_focus_on = 2131231294;
    public static final int ic_code_scanner_flash_off = 2131231295;
    public static final int ic_code_scanner_flash_on = 2131231296;
    /**
     * Blank final set to 2131231317, exactly one below ic_for_scaling (2131231318), so the two
     * ic_for_ entries are consecutive numbers.
     */
    public static final int ic_for_pairing;
    public static final int ic_for_scaling = 2131231318;
    public static final int ic_for_scanning_glasses = 2131231319;
    public static final int ic_keyboard_black_24dp = 2131231338;
    public static final int ic_m3_chip_check = 2131231347;
    public static final int ic_m3_chip_checked_circle = 2131231348;
    public static final int ic_m3_chip_close = 2131231349;
    public static final int ic_minus = 2131231353;
    /**
     * Blank final set to 2131231354, between ic_minus (2131231353) and ic_mtrl_checked_circle
     * (2131231355). missing_qr_scanner has a similar name but holds a different value, 2131231532,
     * so the two fields cannot be swapped for each other.
     */
    public static final int ic_missing_qr_scanner;
    public static final int ic_mtrl_checked_circle = 2131231355;
    public static final int ic_mtrl_chip_checked_black = 2131231356;
    public static final int ic_mtrl_chip_checked_circle = 2131231357;
    public static final int ic_mtrl_chip_close_circle = 2131231358;
    public static final int ic_new_phone = 2131231361;
    public static final int ic_pd = 2131231370;
    public static final int ic_pd_for_scanning = 2131231371;

    public static final int ic_pd_lenses = 2131231373;
    public static final int ic_plus = 2131231380;
    public static final int ic_put_your_glasseson = 2131231388;

    /**
     * Blank final field, like the one on the next line. Both are set in the static block, to
     * 2131231399 and 2131231400, just below ic_melriro_sdk_menu at 2131231401.
     */
    public static final int ic_melriro_sdk_arrow_back_black_24dp;
    public static final int ic_melriro_sdk_close_black_24dp;
    /**
     * ic_melriro_sdk_menu here is 2131231401, while MenuIds.melriro_sdk_menu is 2131623947. The
     * names look alike but the values differ, so one cannot stand in for the other.
     */
    public static final int ic_melriro_sdk_menu = 2131231401;
    /**
     * ic_melriro_sdk_replay (2131231402) is one above ic_melriro_sdk_menu. Together with the two
     * blank finals above them, the four ic_melriro_sdk_ fields form the unbroken run 2131231399 to
     * 2131231402.
     */
    public static final int ic_melriro_sdk_replay = 2131231402;
    public static final int ic_speaker = 2131231405;
    public static final int image_is_blurry = 2131231439;
    public static final int m3_appbar_background = 2131231489;
    public static final int m3_popupmenu_background_overlay = 2131231490;
    public static final int m3_radiobutton_ripple = 2131231491;
    public static final int m3_selection_control_ripple = 2131231492;
    public static final int m3_tabs_background = 2131231493;
    public static final int m3_tabs_line_indicator = 2131231494;
    public static final int m3_tabs_rounded_line_indicator = 2131231495;
    public static final int m3_tabs_transparent_background = 2131231496;
    public static final int magnetic_dashed = 2131231498;
    public static final int markers_not_detected = 2131231499;
    public static final int material_cursor_drawable = 2131231502;
    public static final int material_ic_calendar_black_24dp = 2131231503;
    public static final int material_ic_clear_black_24dp = 2131231504;
    public static final int material_ic_edit_black_24dp = 2131231505;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231506;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231507;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231508;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231509;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231510;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231511;
    public static final int middle = 2131231529;
    public static final int middle_without_glasses = 2131231530;
    public static final int missing_qr_scanner = 2131231532;
    public static final int mtrl_dialog_background = 2131231536;
    public static final int mtrl_dropdown_arrow = 2131231537;
    public static final int mtrl_ic_arrow_drop_down = 2131231538;
    public static final int mtrl_ic_arrow_drop_up = 2131231539;
    public static final int mtrl_ic_cancel = 2131231540;
    public static final int mtrl_ic_error = 2131231541;
    public static final int mtrl_navigation_bar_item_background = 2131231542;
    public static final int mtrl_popupmenu_background = 2131231543;
    public static final int mtrl_popupmenu_background_overlay = 2131231544;
    public static final int mtrl_tabs_default_indicator = 2131231545;
    public static final int navigation_empty_icon = 2131231554;
    /**
     * Blank final set to 2131231564 in the static block, between navigation_empty_icon
     * (2131231554) and not_in_place_sides (2131231570).
     */
    public static final int no_connection;

    public static final int not_in_place_sides = 2131231570;
    /**
     * notification_action_background is 2131231572 and notification_bg is 2131231574, so
     * 2131231573 is skipped. The remaining notification_ values run without a gap up to
     * notification_tile_bg at 2131231583.
     */
    public static final int notification_action_background = 2131231572;
    public static final int notification_bg = 2131231574;
    public static final int notification_bg_low = 2131231575;
    public static final int notification_bg_low_normal = 2131231576;
    public static final int notification_bg_low_pressed = 2131231577;
    public static final int notification_bg_normal = 2131231578;
    public static final int notification_bg_normal_pressed = 2131231579;
    public static final int notification_icon_background = 2131231580;
    public static final int notification_template_icon_bg = 2131231581;
    public static final int notification_template_icon_low_bg = 2131231582;
    public static final int notification_tile_bg = 2131231583;
    public static final int notify_panel_notification_icon_bg = 2131231585;
    public static final int off_axis_too_high = 2131231586;
    public static final int off_axis_too_low = 2131231587;
    /**
     * Blank final set to 2131231595, after off_axis_too_low (2131231587) and before out_of_range
     * (2131231602).
     */
    public static final int oops;
    public static final int out_of_range = 2131231602;
    /**
     * Blank final set to 2131231604, two above out_of_range (2131231602), with 2131231603 unused.
     */
    public static final int out_of_sync;
    /**
     * pd_instruction_page (2131231653) comes 49 numbers after out_of_sync (2131231604), and the
     * numbers in between are not used here.
     */
    public static final int pd_instruction_page = 2131231653;
    public static final int phone_and_screen_not_aligned = 2131231655;
    public static final int phone_dashed_template = 2131231656;
    public static final int phone_not_supported = 2131231658;
    public static final int phone_to_close = 2131231660;
    public static final int phone_to_close_without_glasses = 2131231661;
    public static final int phone_to_far = 2131231662;
    public static final int phone_to_far_without_glasses = 2131231663;
    public static final int qr_scan = 2131231673;
    public static final int qr_scan_template = 2131231674;
    public static final int repeat_scan = 2131231697;
    public static final int set_up_qr = 2131231724;
    public static final int show_markers = 2131231730;
    /**
     * The melriro_sdk_ fields come after show_markers even though that name sorts later
     * alphabetically. Declaration order follows the numeric value, not the name. A field added
     * here must be placed by its number to keep the values rising and unique.
     */
    public static final int melriro_sdk_barcode = 2131231737;
    public static final int melriro_sdk_barcode_boundaries = 2131231738;
    public static final int melriro_sdk_bg_progress = 2131231739;
    public static final int melriro_sdk_bg_rect_blue_border = 2131231740;
    public static final int melriro_sdk_blink_circle_for_waiting_answer = 2131231741;
    public static final int melriro_sdk_blue_btn_border = 2131231742;
    public static final int melriro_sdk_blue_rounded_button = 2131231743;
    public static final int melriro_sdk_border = 2131231744;
    public static final int melriro_sdk_btn_accuracy_bg = 2131231745;
    /**
     * The names melriro_sdk_btn_acuuarcy_selected and melriro_sdk_btn_border_transperent are used
     * exactly as spelled. Code that reads these fields must use the same spelling.
     */
    public static final int melriro_sdk_btn_acuuarcy_selected = 2131231746;
    public static final int melriro_sdk_btn_border = 2131231747;
    public static final int melriro_sdk_btn_border_transperent = 2131231748;
    public static final int melriro_sdk_button_bg_with_corners = 2131231749;
    /**
     * Blank final field, like the red variant on the next line. They get the consecutive values
     * 2131231750 and 2131231751, which lie between melriro_sdk_button_bg_with_corners and
     * melriro_sdk_circle_dot.
     */
    public static final int melriro_sdk_camera_border_green;
    /**
     * Set in the static block to 2131231751, one above melriro_sdk_camera_border_green. Both
     * camera border fields therefore take their values at run time, while their neighbours
     * melriro_sdk_button_bg_with_corners and melriro_sdk_circle_dot are compile-time constants.
     */
    public static final int melriro_sdk_camera_border_red;
    public static final int melriro_sdk_circle_dot = 2131231752;
    public static final int melriro_sdk_circle_dot_blue = 2131231753;
    public static final int melriro_sdk_circle_dot_blue_border = 2131231754;
    public static final int melriro_sdk_circle_dot_green = 2131231755;
    public static final int melriro_sdk_circle_dot_red = 2131231756;
    public static final int melriro_sdk_circle_shape = 2131231757;
    public static final int melriro_sdk_circle_shape_animation = 2131231758;
    public static final int melriro_sdk_circle_shape_narrow_white = 2131231759;
    public static final int melriro_sdk_circle_white = 2131231760;
    public static final int melriro_sdk_circular_progress_bar_oval = 2131231761;
    public static final int melriro_sdk_circular_progress_bar_ring = 2131231762;
    public static final int melriro_sdk_circular_progress_bar_ring_narrow_white = 2131231763;
    public static final int melriro_sdk_dialog_rounded_bg = 2131231764;
    public static final int melriro_sdk_dialog_rounded_bg_insert = 2131231765;
    public static final int melriro_sdk_grey_rounded_button = 2131231766;
    public static final int melriro_sdk_half_circle_top = 2131231767;
    public static final int melriro_sdk_loading_ic = 2131231768;
    public static final int melriro_sdk_rect_green = 2131231769;
    public static final int melriro_sdk_rect_red = 2131231770;
    public static final int melriro_sdk_rect_turquoise = 2131231771;
    public static final int melriro_sdk_result_border = 2131231772;
    public static final int melriro_sdk_shadow_border = 2131231773;
    public static final int melriro_sdk_shape_progressbar_progress = 2131231774;
    public static final int melriro_sdk_splash_android = 2131231775;
    public static final int melriro_sdk_tut_border = 2131231776;
    public static final int melriro_sdk_tutorial_bottom_background = 2131231777;
    public static final int melriro_sdk_white_rounded_bg = 2131231778;
    /**
     * something_went_wrong (2131231783) follows melriro_sdk_white_rounded_bg (2131231778), the end
     * of the run of melriro_sdk_ fields that starts at 2131231737.
     */
    public static final int something_went_wrong = 2131231783;
    public static final int target_not_detected = 2131231796;
    public static final int targets_cut_off = 2131231797;
    public static final int test_custom_background = 2131231798;
    public static final int test_level_drawable = 2131231799;
    public static final int tilt_illustration = 2131231805;
    public static final int tooltip_frame_dark = 2131231807;
    public static final int tooltip_frame_light = 2131231808;
    public static final int try_a_different_card = 2131231820;
    public static final int uneven_lighting = 2131231826;
    public static final int unsupported = 2131231828;
    /**
     * Blank final set to 2131231830, between unsupported (2131231828) and volume_hear_me_out
     * (2131231840). It is the last field the static block assigns.
     */
    public static final int update;

    public static final int volume_hear_me_out = 2131231840;
    public static final int wifi = 2131231856;
    public static final int y_tilt_left = 2131231858;
    public static final int y_tilt_left_template = 2131231859;
    public static final int y_tilt_right = 2131231860;
    public static final int y_tilt_right_template = 2131231861;
    public static final int zoom_card_pd = 2131231865;
    public static final int zoom_card_pd_template = 2131231866;
    /**
     * Highest value in the class. From 2131230799 to 2131231867 there are 1069 possible numbers,
     * and the gaps noted above are why there are fewer fields than that.
     */
    public static final int zoom_face = 2131231867;

    // Assigned at class initialization so these values are not inlined as compile-time constants.
    static {
        // Runs once, when the class is initialized, and assigns each of the twelve blank finals
        // exactly once. Removing any of these assignments, or adding a second one, is a compile
        // error. None of the assignments reads another field, so their order here does not change
        // any value. Reading a field that holds a compile-time constant from another class does
        // not start initialization, because that value is already copied into the reading code.
        camera_accsess = 2131230980;
        ic_calibration_failure = 2131231275;
        ic_for_pairing = 2131231317;
        ic_missing_qr_scanner = 2131231354;
        // ic_melriro_sdk_arrow_back_black_24dp and ic_melriro_sdk_close_black_24dp get 2131231399
        // and 2131231400, which keeps them just below ic_melriro_sdk_menu (2131231401).
        ic_melriro_sdk_arrow_back_black_24dp = 2131231399;
        ic_melriro_sdk_close_black_24dp = 2131231400;
        no_connection = 2131231564;
        oops = 2131231595;
        out_of_sync = 2131231604;
        // The green and red camera border fields get the consecutive values 2131231750 and
        // 2131231751, so melriro_sdk_circle_dot (2131231752) follows without a gap.
        melriro_sdk_camera_border_green = 2131231750;
        melriro_sdk_camera_border_red = 2131231751;
        // update gets 2131231830, the largest value this block assigns. It stays below
        // volume_hear_me_out (2131231840), the next field in declaration order.
        update = 2131231830;
    }
}
