/*
 * Holds integer constants, one for each named dimension entry, that other code reads through
 * static field access; it has no logic of its own. Because each field is a compile-time constant,
 * the compiler copies its value into every class that reads it rather than reading it at run time.
 */
package com.garrinia.sequencelayout;

/**
 * The class is final and declares no constructor, so it cannot be subclassed, though the implicit
 * public constructor still allows instances. All the data is static, so an instance would carry
 * nothing.
 */
public final class DimenRes {
    /**
     * Each value differs from every other value in this class, because the listed values strictly
     * increase from top to bottom. Any added entry needs a value not already used, or two names
     * would resolve to the same entry. Since callers hold copies of these values, changing one has
     * no effect on already compiled callers until they are rebuilt.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_action_bar_stacked_max_height = 2131165853;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    public static final int abc_cascading_menus_min_smallest_width = 2131165866;
    public static final int abc_config_prefDialogWidth = 2131165867;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_dropdownitem_icon_width = 2131165885;
    public static final int abc_dropdownitem_text_padding_left = 2131165886;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    public static final int abc_search_view_preferred_height = 2131165898;
    public static final int abc_search_view_preferred_width = 2131165899;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_switch_padding = 2131165906;
    public static final int abc_text_size_body_1_material = 2131165907;
    public static final int abc_text_size_body_2_material = 2131165908;
    public static final int abc_text_size_button_material = 2131165909;
    public static final int abc_text_size_caption_material = 2131165910;
    public static final int abc_text_size_display_1_material = 2131165911;
    public static final int abc_text_size_display_2_material = 2131165912;
    public static final int abc_text_size_display_3_material = 2131165913;
    public static final int abc_text_size_display_4_material = 2131165914;
    public static final int abc_text_size_headline_material = 2131165915;
    public static final int abc_text_size_large_material = 2131165916;
    public static final int abc_text_size_medium_material = 2131165917;
    public static final int abc_text_size_menu_header_material = 2131165918;
    public static final int abc_text_size_menu_material = 2131165919;
    public static final int abc_text_size_small_material = 2131165920;
    public static final int abc_text_size_subhead_material = 2131165921;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165922;
    public static final int abc_text_size_title_material = 2131165923;
    public static final int abc_text_size_title_material_toolbar = 2131165924;
    /**
     * The entries from here to the alpha group keep the same increasing order. Entries inserted
     * out of order still compile, but the ordering would then no longer show at a glance that the
     * values are distinct.
     */
    public static final int compat_button_inset_horizontal_material = 2131165984;
    public static final int compat_button_inset_vertical_material = 2131165985;
    public static final int compat_button_padding_horizontal_material = 2131165986;
    public static final int compat_button_padding_vertical_material = 2131165987;
    public static final int compat_control_corner_material = 2131165988;
    public static final int disabled_alpha_material_dark = 2131166070;
    public static final int disabled_alpha_material_light = 2131166071;
    public static final int highlight_alpha_material_colored = 2131166085;
    public static final int highlight_alpha_material_dark = 2131166086;
    public static final int highlight_alpha_material_light = 2131166087;
    public static final int hint_alpha_material_dark = 2131166088;
    public static final int hint_alpha_material_light = 2131166089;
    public static final int hint_pressed_alpha_material_dark = 2131166090;
    public static final int hint_pressed_alpha_material_light = 2131166091;
    public static final int notification_action_icon_size = 2131166501;
    public static final int notification_action_text_size = 2131166502;
    public static final int notification_big_circle_margin = 2131166503;
    public static final int notification_content_margin_start = 2131166504;
    public static final int notification_large_icon_height = 2131166505;
    public static final int notification_large_icon_width = 2131166506;
    public static final int notification_main_column_padding_top = 2131166507;
    public static final int notification_media_narrow_margin = 2131166508;
    public static final int notification_right_icon_size = 2131166509;
    public static final int notification_right_side_padding_top = 2131166510;
    public static final int notification_small_icon_background_padding = 2131166511;
    public static final int notification_small_icon_size_as_large = 2131166512;
    public static final int notification_subtext_size = 2131166513;
    public static final int notification_top_pad = 2131166514;
    public static final int notification_top_pad_large_text = 2131166515;
    /**
     * The four sequence_ entries are the only names here with this package's own prefix. Any code
     * that reads active step padding or anchor width limits depends on these exact field names, so
     * renaming one breaks those reads at compile time rather than at run time.
     */
    public static final int sequence_active_step_padding_bottom = 2131166629;
    public static final int sequence_active_step_padding_top = 2131166630;
    public static final int sequence_anchor_max_width = 2131166631;
    public static final int sequence_anchor_min_width = 2131166632;
    /**
     * The tooltip group closes the class and holds the largest values. An entry appended after it
     * keeps the increasing order only if its value exceeds the last one.
     */
    public static final int tooltip_corner_radius = 2131166689;
    public static final int tooltip_horizontal_padding = 2131166690;
    public static final int tooltip_margin = 2131166691;
    public static final int tooltip_precise_anchor_extra_offset = 2131166692;
    public static final int tooltip_precise_anchor_threshold = 2131166693;
    public static final int tooltip_vertical_padding = 2131166694;
    public static final int tooltip_y_offset_non_touch = 2131166695;
    public static final int tooltip_y_offset_touch = 2131166696;
}
