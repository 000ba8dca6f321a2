/*
 * Maps a set of names to fixed int values, exposed as public static final fields that other code
 * reads through the class name; there is no other state or behaviour. Most fields take a literal
 * initializer, so they are compile-time constants that the compiler copies into every class that
 * reads them. Four fields have no initializer and are set in the static block at the end, which
 * makes them ordinary static finals: reading one from another class loads it from this class at
 * run time, after this class's static initialization has run. Declarations are sorted by name, and
 * their values rise in that same order, including the four set later, so no two fields share a
 * value.
 */
package com.chuckerteam.chucker;

/**
 * Declared final with no constructor written, so it cannot be subclassed but still gets the
 * compiler's public no-argument constructor; an instance holds nothing of its own, since every
 * member is static.
 */
public final class DrawableIds {
    /**
     * A value such as 2131230799 is a constant expression, so the bytecode of any reader holds the
     * number itself; a change here reaches that reader only after it is recompiled.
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
    /**
     * The suffixes 00001 and 00012 belong to the names only; the values 2131230812 and 2131230813
     * are adjacent, so a suffix gives no offset to add to another field.
     */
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
    /**
     * Values are not contiguous: the field above holds 2131230861 and this one holds 2131230864,
     * so stepping by one from a known value can land on a number that no field here holds.
     */
    public static final int abc_switch_thumb_material = 2131230864;
    public static final int abc_switch_track_mtrl_alpha = 2131230865;
    public static final int abc_tab_indicator_material = 2131230866;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230867;
    public static final int abc_text_cursor_material = 2131230868;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230872;
    public static final int abc_textfield_default_mtrl_alpha = 2131230873;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230874;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230875;
    public static final int abc_textfield_search_material = 2131230876;
    public static final int abc_vector_test = 2131230877;
    public static final int avd_hide_password = 2131230910;
    public static final int avd_show_password = 2131230911;
    public static final int btn_checkbox_checked_mtrl = 2131230955;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230956;
    public static final int btn_checkbox_unchecked_mtrl = 2131230957;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230958;
    public static final int btn_radio_off_mtrl = 2131230960;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230961;
    public static final int btn_radio_on_mtrl = 2131230962;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230963;
    /**
     * Declared without an initializer, so this is a blank final rather than a constant variable:
     * it cannot serve as a case label or an annotation element value, and the static block below
     * must assign it exactly once or the class fails to compile.
     */
    public static final int chucker_ic_decoded_url_white;
    /**
     * Its inline value 2131231045 sits directly above the 2131231044 that the static block gives
     * chucker_ic_decoded_url_white, so both kinds of field draw from one rising sequence.
     */
    public static final int chucker_ic_delete_white = 2131231045;
    public static final int chucker_ic_encoded_url_white;
    public static final int chucker_ic_error_notifications = 2131231047;
    /**
     * chucker_ic_http and chucker_ic_https are likewise blank finals; because name order puts http
     * before https, they take the consecutive values 2131231048 and 2131231049.
     */
    public static final int chucker_ic_http;
    public static final int chucker_ic_https;
    public static final int chucker_ic_save_white = 2131231050;
    public static final int chucker_ic_search_white = 2131231051;
    public static final int chucker_ic_share_white = 2131231052;
    /**
     * Closes the run of chucker_ fields, whose values 2131231044 through 2131231053 form one
     * unbroken block of ten that mixes inline and static-block assignments.
     */
    public static final int chucker_ic_transaction_notification = 2131231053;
    public static final int design_fab_background = 2131231154;
    public static final int design_ic_visibility = 2131231155;
    public static final int design_ic_visibility_off = 2131231156;
    public static final int design_password_eye = 2131231157;
    public static final int design_snackbar_background = 2131231158;
    public static final int ic_mtrl_checked_circle = 2131231355;
    public static final int ic_mtrl_chip_checked_black = 2131231356;
    public static final int ic_mtrl_chip_checked_circle = 2131231357;
    public static final int ic_mtrl_chip_close_circle = 2131231358;
    public static final int mtrl_dialog_background = 2131231536;
    public static final int mtrl_dropdown_arrow = 2131231537;
    public static final int mtrl_ic_arrow_drop_down = 2131231538;
    public static final int mtrl_ic_arrow_drop_up = 2131231539;
    public static final int mtrl_ic_cancel = 2131231540;
    public static final int mtrl_ic_error = 2131231541;
    public static final int mtrl_popupmenu_background = 2131231543;
    public static final int mtrl_tabs_default_indicator = 2131231545;
    public static final int navigation_empty_icon = 2131231554;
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
    public static final int test_custom_background = 2131231798;
    public static final int tooltip_frame_dark = 2131231807;
    /**
     * Holds the largest value in the class, 2131231808, which fits the rule that values rise in
     * name order.
     */
    public static final int tooltip_frame_light = 2131231808;

    static {
        // Runs once when the class is initialized, which the first run-time read of any of these
        // four fields from another class triggers; that read then returns the assigned value, for
        // example 2131231044 here.
        chucker_ic_decoded_url_white = 2131231044;
        chucker_ic_encoded_url_white = 2131231046;
        // The order of these assignments carries no dependency, since none of them reads another
        // field.
        chucker_ic_http = 2131231048;
        chucker_ic_https = 2131231049;
    }
}
