/*
 * Compile-time constants for animation resource ids, in alphabetical order. Most are literal
 * numbers, while five melriro_sdk entries alias fields of the app's generated R.anim. Java copies
 * a static final int set from a literal into each caller when compiling, so a changed literal only
 * reaches callers after they are recompiled.
 */
package com.melriro.core;

/**
 * Animation resource ids as fixed integers. They must match the ids in the built app resources,
 * because they are not looked up at runtime. After a resource change, a mismatch makes these point
 * at the wrong animation or at none. The values are consecutive in blocks, and gaps in the
 * sequence are ids that are not listed here. Entries prefixed melriro_sdk are the SDK's own,
 * and the rest come from support libraries. The melriro_sdk entries the SDK loads take the built ids
 * from the app's R (anim ids can't be pinned to these numbers in this build).
 */
public final class Anim {
  /**
   * Start of the abc block, whose twelve entries run consecutively from this value up to
   * abc_tooltip_exit at this value plus 11.
   */
  public static final int abc_fade_in = 2130771968;
  
  public static final int abc_fade_out = 2130771969;
  
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  
  public static final int abc_popup_enter = 2130771971;
  
  public static final int abc_popup_exit = 2130771972;
  
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  
  public static final int abc_slide_in_bottom = 2130771974;
  
  public static final int abc_slide_in_top = 2130771975;
  
  public static final int abc_slide_out_bottom = 2130771976;
  
  public static final int abc_slide_out_top = 2130771977;
  
  public static final int abc_tooltip_enter = 2130771978;
  
  public static final int abc_tooltip_exit = 2130771979;
  
  /**
   * The eight ids 2130771980 to 2130771987 are not listed before this one. The btn_ block then
   * runs consecutively for twelve entries, up to 2130771999.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
  
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
  
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
  
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
  
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
  
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
  
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
  
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
  
  /**
   * The five ids 2130772000 to 2130772004 are not listed before this entry.
   */
  public static final int custom_anim_interpolator = 2130772005;
  
  public static final int design_bottom_sheet_slide_in = 2130772006;
  
  public static final int design_bottom_sheet_slide_out = 2130772007;
  
  public static final int design_snackbar_in = 2130772008;
  
  public static final int design_snackbar_out = 2130772009;
  
  /**
   * The three ids 2130772010 to 2130772012 are not listed before this entry.
   */
  public static final int fragment_fast_out_extra_slow_in = 2130772013;
  
  public static final int mtrl_bottom_sheet_slide_in = 2130772014;
  
  public static final int mtrl_bottom_sheet_slide_out = 2130772015;
  
  public static final int mtrl_card_lowers_interpolator = 2130772016;
  
  /**
   * The six ids 2130772017 to 2130772022 are not listed, so the melriro_sdk block starts here and
   * runs on from this value.
   */
  public static final int melriro_sdk_card_too_low_arrow_animator = 2130772023;
  
  public static final int melriro_sdk_card_too_low_move_up_animator = 2130772024;
  
  public static final int melriro_sdk_dialog_slide_down = 2130772025;
  
  public static final int melriro_sdk_dialog_slide_up = 2130772026;
  
  public static final int melriro_sdk_extend_your_arm_2_degree_animator = 2130772027;
  
  public static final int melriro_sdk_extend_your_arm_2_line_animator = 2130772028;
  
  public static final int melriro_sdk_extend_your_arm_2_rotate_animator = 2130772029;
  
  /**
   * Uses the build-assigned R.anim value rather than a literal, so it cannot drift from the
   * resources. Between the literals 2130772029 and 2130772032 no number is written here.
   */
  public static final int melriro_sdk_fade_in = com.talravio.emeapp.R.anim.melriro_sdk_fade_in;
  
  public static final int melriro_sdk_fade_out = com.talravio.emeapp.R.anim.melriro_sdk_fade_out;
  
  public static final int melriro_sdk_glasses_missing_blink_animator = 2130772032;
  
  public static final int melriro_sdk_glasses_too_close_animator = 2130772033;
  
  public static final int melriro_sdk_glasses_too_far_animator = 2130772034;
  
  public static final int melriro_sdk_glasses_too_low_animator = 2130772035;
  
  public static final int melriro_sdk_hide_animator = 2130772036;
  
  /**
   * The literal ids continue at 2130772039 after the R-backed left_out, so no literal occupies
   * 2130772038.
   */
  public static final int melriro_sdk_left_in = 2130772037;
  
  public static final int melriro_sdk_left_out = com.talravio.emeapp.R.anim.melriro_sdk_left_out;
  
  public static final int melriro_sdk_not_in_place_sides_animator = 2130772039;
  
  public static final int melriro_sdk_off_axis_too_high_glasses_animator = 2130772040;
  
  public static final int melriro_sdk_off_axis_too_high_lines_animator = 2130772041;
  
  public static final int melriro_sdk_off_axis_too_high_phone_animator = 2130772042;
  
  public static final int melriro_sdk_off_axis_too_low_lines_animator = 2130772043;
  
  public static final int melriro_sdk_off_axis_too_low_phone_animator = 2130772044;
  
  public static final int melriro_sdk_phone_too_close_animator = 2130772045;
  
  public static final int melriro_sdk_phone_too_far_animator = 2130772046;
  
  public static final int melriro_sdk_qr_scan_phone_animator = 2130772047;
  
  public static final int melriro_sdk_qr_scan_qr_animator = 2130772048;
  
  public static final int melriro_sdk_qr_scan_vi_animator = 2130772049;
  
  public static final int melriro_sdk_qr_scan_vi_path_animator = 2130772050;
  
  /**
   * R-backed; the literals around it are 2130772050 and 2130772052, with no literal between them.
   */
  public static final int melriro_sdk_right_in = com.talravio.emeapp.R.anim.melriro_sdk_right_in;
  
  public static final int melriro_sdk_right_out = 2130772052;
  
  /**
   * R-backed; it sits between the literals 2130772052 and 2130772054, with no literal between
   * them.
   */
  public static final int melriro_sdk_slide_down = com.talravio.emeapp.R.anim.melriro_sdk_slide_down;
  
  public static final int melriro_sdk_slide_up = 2130772054;
  
  public static final int melriro_sdk_target_not_detected_animator = 2130772055;
  
  public static final int melriro_sdk_y_tilt_left_animator = 2130772056;
  
  public static final int melriro_sdk_y_tilt_right_animator = 2130772057;
  
  public static final int melriro_sdk_zoom_card_pd_blink_animator = 2130772058;
  
  public static final int melriro_sdk_zoom_in = 2130772059;
  
  /**
   * Last entry; the literal ids of the melriro_sdk block end at this value.
   */
  public static final int melriro_sdk_zoom_out = 2130772060;
}
