/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no state
 * that changes. Each value is a compile-time constant, so javac copies it into every class that
 * reads it, and a changed value reaches those classes only when they are recompiled. Names run in
 * alphabetical order and their values rise strictly with them, so no two names share a value and
 * any lookup by value finds at most one name. Values come in contiguous runs broken by gaps, which
 * the comments below trace with their numbers.
 */
package com.chuckerteam.chucker;

/**
 * The class is final, so it can't be subclassed, and every member is a public static final int
 * read as f.name without an instance.
 */
public final class f {
  /**
   * The first run is contiguous: 27 names from 2131886086 to 2131886112, each one above the name
   * before it; 2131886112 minus 2131886086 is 26, which matches 27 entries.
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
   * Here the sequence jumps from 2131886112 to 2131886121, skipping eight values, so the values
   * are not dense and a name's value can't be worked out from its position in the list.
   */
  public static final int appbar_scrolling_view_behavior = 2131886121;

  /**
   * 2131886128 follows after a further gap of six, and none of the skipped values appears anywhere
   * in this table.
   */
  public static final int bottom_sheet_behavior = 2131886128;

  /**
   * Three consecutive values run from 2131886284 to 2131886286, then 2131886287 is absent before
   * chip_text at 2131886288.
   */
  public static final int character_counter_content_description = 2131886284;

  public static final int character_counter_overflowed_content_description = 2131886285;

  public static final int character_counter_pattern = 2131886286;

  public static final int chip_text = 2131886288;

  /**
   * The chucker_ names form the longest unbroken run: 51 entries from 2131886292 up to 2131886342
   * with no value skipped, while 2131886289 to 2131886291 do not appear before it.
   */
  public static final int chucker_binary_data = 2131886292;

  public static final int chucker_body_content_truncated = 2131886293;

  public static final int chucker_body_omitted = 2131886294;

  public static final int chucker_body_unexpected_eof = 2131886295;

  public static final int chucker_cancel = 2131886296;

  public static final int chucker_check_readme = 2131886297;

  public static final int chucker_clear = 2131886298;

  public static final int chucker_clear_http_confirmation = 2131886299;

  public static final int chucker_clear_throwable_confirmation = 2131886300;

  /**
   * Alphabetical order holds inside the run: chucker_duration at 2131886301 sits between
   * chucker_clear_throwable_confirmation at 2131886300 and chucker_encode_url at 2131886302.
   */
  public static final int chucker_duration = 2131886301;

  public static final int chucker_encode_url = 2131886302;

  public static final int chucker_file_not_saved = 2131886303;

  public static final int chucker_file_saved = 2131886304;

  public static final int chucker_http_notification_title = 2131886305;

  public static final int chucker_method = 2131886306;

  public static final int chucker_name = 2131886307;

  public static final int chucker_network_notification_category = 2131886308;

  public static final int chucker_network_tutorial = 2131886309;

  public static final int chucker_no = 2131886310;

  public static final int chucker_overview = 2131886311;

  public static final int chucker_protocol = 2131886312;

  public static final int chucker_request = 2131886313;

  public static final int chucker_request_not_ready = 2131886314;

  public static final int chucker_request_size = 2131886315;

  public static final int chucker_request_time = 2131886316;

  public static final int chucker_response = 2131886317;

  public static final int chucker_response_size = 2131886318;

  public static final int chucker_response_time = 2131886319;

  public static final int chucker_save = 2131886320;

  public static final int chucker_save_failed_to_open_document = 2131886321;

  public static final int chucker_search = 2131886322;

  public static final int chucker_setup = 2131886323;

  public static final int chucker_share = 2131886324;

  public static final int chucker_share_as_curl = 2131886325;

  public static final int chucker_share_as_text = 2131886326;

  public static final int chucker_share_throwable_content = 2131886327;

  public static final int chucker_share_throwable_subject = 2131886328;

  public static final int chucker_share_throwable_title = 2131886329;

  public static final int chucker_share_transaction_subject = 2131886330;

  public static final int chucker_share_transaction_title = 2131886331;

  public static final int chucker_ssl = 2131886332;

  public static final int chucker_status = 2131886333;

  public static final int chucker_tab_errors = 2131886334;

  public static final int chucker_tab_network = 2131886335;

  public static final int chucker_throwable_notification_category = 2131886336;

  public static final int chucker_throwable_tutorial = 2131886337;

  public static final int chucker_tls_cipher_suite = 2131886338;

  public static final int chucker_tls_version = 2131886339;

  public static final int chucker_total_size = 2131886340;

  public static final int chucker_url = 2131886341;

  public static final int chucker_yes = 2131886342;

  /**
   * After the chucker_ run the gaps widen: 2131886343 is skipped here, and the next step, to
   * 2131886427, skips 82 values.
   */
  public static final int clear_text_end_icon_content_description = 2131886344;

  public static final int error_icon_content_description = 2131886427;

  public static final int exposed_dropdown_menu_content_description = 2131886443;

  /**
   * The two fab_ names take the adjacent values 2131886445 and 2131886446, and 2131886444 is
   * absent.
   */
  public static final int fab_transformation_scrim_behavior = 2131886445;

  public static final int fab_transformation_sheet_behavior = 2131886446;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886472;

  public static final int icon_content_description = 2131886475;

  /**
   * 2131886537 and 2131886538 are adjacent, but 2131886539 is missing before
   * mtrl_exceed_max_badge_number_suffix at 2131886540.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886537;

  public static final int mtrl_chip_close_icon_content_description = 2131886538;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886540;

  /**
   * The mtrl_picker_ names form a second unbroken run: 31 entries from 2131886541 to 2131886571,
   * continuing directly from 2131886540 above.
   */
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

  /**
   * Five consecutive values, 2131886586 to 2131886590, follow a gap of 14 after 2131886571.
   */
  public static final int password_toggle_content_description = 2131886586;

  public static final int path_password_eye = 2131886587;

  public static final int path_password_eye_mask_strike_through = 2131886588;

  public static final int path_password_eye_mask_visible = 2131886589;

  public static final int path_password_strike_through = 2131886590;

  /**
   * This is the largest jump in the table: from 2131886590 to 2131886792, skipping 201 values.
   */
  public static final int search_menu_title = 2131886792;

  /**
   * 2131886806 is the highest value, 720 above the lowest value 2131886086, even though the table
   * holds only 132 names.
   */
  public static final int status_bar_notification_info_overflow = 2131886806;
}
