/*
 * Holds 163 int constants for layout resources. Each value shares the upper half 0x7f0b, and the
 * lower half counts up by one, from 0x0000 to 0x00a2, in declaration order. Declarations are
 * sorted by name in ASCII order, so a name's position fixes its value. Nothing here runs or holds
 * mutable state; callers read the fields directly. Each field is a static final int with a
 * constant initializer, so Java copies the value into every class that references it at build
 * time.
 */
package com.cytaria.clear.thunder;

/**
 * With no methods and no declared constructor, the class serves only as a namespace. The compiler
 * still supplies a public no-argument constructor, but an instance carries nothing, since every
 * field is static.
 */
public final class R$layout {
  /**
   * First entry, at offset zero, because the leading underscore sorts before every lowercase
   * letter ('_' is 0x5F, 'a' is 0x61).
   */
  public static final int _notification_locker = 0x7f0b0000;

  /**
   * Names that share a prefix are ordered character by character: abc_action_bar_title_item
   * precedes abc_action_bar_up_container because 't' sorts before 'u', so they get offsets 1 and
   * 2.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0001;

  public static final int abc_action_bar_up_container = 0x7f0b0002;

  public static final int abc_action_menu_item_layout = 0x7f0b0003;

  public static final int abc_action_menu_layout = 0x7f0b0004;

  public static final int abc_action_mode_bar = 0x7f0b0005;

  public static final int abc_action_mode_close_item_material = 0x7f0b0006;

  public static final int abc_activity_chooser_view = 0x7f0b0007;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0008;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0009;

  public static final int abc_alert_dialog_material = 0x7f0b000a;

  public static final int abc_alert_dialog_title_material = 0x7f0b000b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b000c;

  public static final int abc_dialog_title_material = 0x7f0b000d;

  public static final int abc_expanded_menu_layout = 0x7f0b000e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b000f;

  public static final int abc_list_menu_item_icon = 0x7f0b0010;

  public static final int abc_list_menu_item_layout = 0x7f0b0011;

  public static final int abc_list_menu_item_radio = 0x7f0b0012;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0013;

  public static final int abc_popup_menu_item_layout = 0x7f0b0014;

  public static final int abc_screen_content_include = 0x7f0b0015;

  public static final int abc_screen_simple = 0x7f0b0016;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0017;

  public static final int abc_screen_toolbar = 0x7f0b0018;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0019;

  public static final int abc_search_view = 0x7f0b001a;

  public static final int abc_select_dialog_material = 0x7f0b001b;

  public static final int abc_tooltip = 0x7f0b001c;

  /**
   * The lower half is the zero-based position in the list. 0x001d is 29, so this is the thirtieth
   * constant, after the 29 names beginning with _ or abc_.
   */
  public static final int agentweb_error_page = 0x7f0b001d;

  public static final int brvah_quick_view_load_more = 0x7f0b001e;

  public static final int custom_dialog = 0x7f0b001f;

  public static final int design_bottom_navigation_item = 0x7f0b0020;

  public static final int design_bottom_sheet_dialog = 0x7f0b0021;

  /**
   * A name that is a prefix of another sorts first. So design_layout_snackbar gets 0x7f0b0022 and
   * design_layout_snackbar_include the next value, 0x7f0b0023; the same pattern repeats for
   * mtrl_layout_snackbar at 0x7f0b0050 and 0x7f0b0051.
   */
  public static final int design_layout_snackbar = 0x7f0b0022;

  public static final int design_layout_snackbar_include = 0x7f0b0023;

  public static final int design_layout_tab_icon = 0x7f0b0024;

  public static final int design_layout_tab_text = 0x7f0b0025;

  public static final int design_menu_item_action_area = 0x7f0b0026;

  public static final int design_navigation_item = 0x7f0b0027;

  public static final int design_navigation_item_header = 0x7f0b0028;

  public static final int design_navigation_item_separator = 0x7f0b0029;

  public static final int design_navigation_item_subheader = 0x7f0b002a;

  public static final int design_navigation_menu = 0x7f0b002b;

  public static final int design_navigation_menu_item = 0x7f0b002c;

  public static final int design_text_input_end_icon = 0x7f0b002d;

  public static final int design_text_input_start_icon = 0x7f0b002e;

  /**
   * Being compile-time constants, these values can appear as case labels in a switch over an int
   * layout ID; a switch on dialog_delete and dialog_delete_user would compare against 0x7f0b002f
   * and 0x7f0b0030.
   */
  public static final int dialog_delete = 0x7f0b002f;

  public static final int dialog_delete_user = 0x7f0b0030;

  public static final int dialog_location_permission = 0x7f0b0031;

  public static final int material_chip_input_combo = 0x7f0b0032;

  public static final int material_clock_display = 0x7f0b0033;

  public static final int material_clock_display_divider = 0x7f0b0034;

  public static final int material_clock_period_toggle = 0x7f0b0035;

  public static final int material_clock_period_toggle_land = 0x7f0b0036;

  public static final int material_clockface_textview = 0x7f0b0037;

  public static final int material_clockface_view = 0x7f0b0038;

  public static final int material_radial_view_group = 0x7f0b0039;

  public static final int material_textinput_timepicker = 0x7f0b003a;

  public static final int material_time_chip = 0x7f0b003b;

  public static final int material_time_input = 0x7f0b003c;

  public static final int material_timepicker = 0x7f0b003d;

  public static final int material_timepicker_dialog = 0x7f0b003e;

  public static final int material_timepicker_textinput_display = 0x7f0b003f;

  /**
   * Values have no gaps: mtrl_alert_dialog sits at offset 0x40 (64) because exactly 64 names sort
   * before it.
   */
  public static final int mtrl_alert_dialog = 0x7f0b0040;

  public static final int mtrl_alert_dialog_actions = 0x7f0b0041;

  public static final int mtrl_alert_dialog_title = 0x7f0b0042;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b0043;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b0044;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b0045;

  public static final int mtrl_calendar_day = 0x7f0b0046;

  public static final int mtrl_calendar_day_of_week = 0x7f0b0047;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0048;

  public static final int mtrl_calendar_horizontal = 0x7f0b0049;

  public static final int mtrl_calendar_month = 0x7f0b004a;

  public static final int mtrl_calendar_month_labeled = 0x7f0b004b;

  public static final int mtrl_calendar_month_navigation = 0x7f0b004c;

  public static final int mtrl_calendar_months = 0x7f0b004d;

  public static final int mtrl_calendar_vertical = 0x7f0b004e;

  public static final int mtrl_calendar_year = 0x7f0b004f;

  public static final int mtrl_layout_snackbar = 0x7f0b0050;

  public static final int mtrl_layout_snackbar_include = 0x7f0b0051;

  public static final int mtrl_picker_actions = 0x7f0b0052;

  public static final int mtrl_picker_dialog = 0x7f0b0053;

  public static final int mtrl_picker_fullscreen = 0x7f0b0054;

  public static final int mtrl_picker_header_dialog = 0x7f0b0055;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b0056;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0057;

  public static final int mtrl_picker_header_title_text = 0x7f0b0058;

  public static final int mtrl_picker_header_toggle = 0x7f0b0059;

  public static final int mtrl_picker_text_input_date = 0x7f0b005a;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b005b;

  /**
   * Any int here fits the resource-ID parameter of Android's LayoutInflater.inflate or
   * Activity.setContentView. The constant carries no type check, so passing a value from the
   * mipmap constants in the 0x7f0c range instead compiles without error.
   */
  public static final int notification_action = 0x7f0b005c;

  public static final int notification_action_tombstone = 0x7f0b005d;

  public static final int notification_media_action = 0x7f0b005e;

  public static final int notification_media_cancel_action = 0x7f0b005f;

  public static final int notification_template_big_media = 0x7f0b0060;

  public static final int notification_template_big_media_custom = 0x7f0b0061;

  public static final int notification_template_big_media_narrow = 0x7f0b0062;

  public static final int notification_template_big_media_narrow_custom = 0x7f0b0063;

  public static final int notification_template_custom_big = 0x7f0b0064;

  public static final int notification_template_icon_group = 0x7f0b0065;

  public static final int notification_template_lines_media = 0x7f0b0066;

  public static final int notification_template_media = 0x7f0b0067;

  public static final int notification_template_media_custom = 0x7f0b0068;

  public static final int notification_template_part_chronometer = 0x7f0b0069;

  public static final int notification_template_part_time = 0x7f0b006a;

  /**
   * q_activity_about_us begins the q_ block at offset 0x6b (107). Because sorting is strictly by
   * character, q_activity_wechart_clear (0x7b) comes before q_activity_wechat_anim (0x7c), as 'r'
   * precedes 't'.
   */
  public static final int q_activity_about_us = 0x7f0b006b;

  public static final int q_activity_activity_finish = 0x7f0b006c;

  public static final int q_activity_battery_opt = 0x7f0b006d;

  public static final int q_activity_clear = 0x7f0b006e;

  public static final int q_activity_cooling_phone = 0x7f0b006f;

  public static final int q_activity_deep_clear = 0x7f0b0070;

  public static final int q_activity_deepsacn = 0x7f0b0071;

  public static final int q_activity_feedback = 0x7f0b0072;

  public static final int q_activity_finish_first = 0x7f0b0073;

  public static final int q_activity_kill_virus = 0x7f0b0074;

  public static final int q_activity_main = 0x7f0b0075;

  public static final int q_activity_manage_space = 0x7f0b0076;

  public static final int q_activity_phone_speed = 0x7f0b0077;

  public static final int q_activity_protect = 0x7f0b0078;

  public static final int q_activity_splash = 0x7f0b0079;

  public static final int q_activity_usage_dialog = 0x7f0b007a;

  public static final int q_activity_wechart_clear = 0x7f0b007b;

  public static final int q_activity_wechat_anim = 0x7f0b007c;

  public static final int q_app_splash_dialog_agreement = 0x7f0b007d;

  public static final int q_app_web_activity = 0x7f0b007e;

  /**
   * q_brvah_quick_view_load_more and brvah_quick_view_load_more (0x7f0b001e) are distinct
   * constants with distinct values; the shared suffix does not make them equal.
   */
  public static final int q_brvah_quick_view_load_more = 0x7f0b007f;

  public static final int q_customer_notitfication_layout = 0x7f0b0080;

  public static final int q_dialog_bz = 0x7f0b0081;

  public static final int q_dialog_home2 = 0x7f0b0082;

  public static final int q_dialog_kf = 0x7f0b0083;

  public static final int q_dialog_new_version = 0x7f0b0084;

  public static final int q_fragment_home = 0x7f0b0085;

  public static final int q_fragment_news_content = 0x7f0b0086;

  public static final int q_fragment_progress_dialog = 0x7f0b0087;

  public static final int q_item_finish_a = 0x7f0b0088;

  public static final int q_item_finish_content = 0x7f0b0089;

  public static final int q_layout_notification_jpush = 0x7f0b008a;

  public static final int q_layout_notification_jpush_action = 0x7f0b008b;

  public static final int q_layout_top_white = 0x7f0b008c;

  /**
   * Reading one of these fields needs no instance. It does not even trigger initialization of this
   * class, because a constant variable's value is inlined at the use site.
   */
  public static final int select_dialog_item_material = 0x7f0b008d;

  public static final int select_dialog_multichoice_material = 0x7f0b008e;

  public static final int select_dialog_singlechoice_material = 0x7f0b008f;

  public static final int splash_dialog_permission = 0x7f0b0090;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b0091;

  /**
   * The test_ names still occupy slots in the sequence and so shift every later value:
   * test_action_chip at 0x92 (146) is preceded by 146 entries.
   */
  public static final int test_action_chip = 0x7f0b0092;

  public static final int test_chip_zero_corner_radius = 0x7f0b0093;

  public static final int test_design_checkbox = 0x7f0b0094;

  public static final int test_design_radiobutton = 0x7f0b0095;

  public static final int test_reflow_chipgroup = 0x7f0b0096;

  public static final int test_toolbar = 0x7f0b0097;

  public static final int test_toolbar_custom_background = 0x7f0b0098;

  public static final int test_toolbar_elevation = 0x7f0b0099;

  public static final int test_toolbar_surface = 0x7f0b009a;

  /**
   * test_toolbar_surface (0x9a) precedes this entry (0x9b) because "tes" sorts before "tex".
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0b009b;

  public static final int text_view_with_line_height_from_layout = 0x7f0b009c;

  public static final int text_view_with_line_height_from_style = 0x7f0b009d;

  public static final int text_view_with_theme_line_height = 0x7f0b009e;

  public static final int text_view_without_line_height = 0x7f0b009f;

  /**
   * Changing any value here leaves already-built classes using the old number until they are
   * rebuilt against this file.
   */
  public static final int toast_layout = 0x7f0b00a0;

  public static final int toast_permission = 0x7f0b00a1;

  /**
   * Last entry, at offset 0xa2, which is 162; counting from zero, that gives the 163 constants in
   * the class.
   */
  public static final int view_notification_layout1 = 0x7f0b00a2;
}
