/*
 * Holds 92 int constants for mipmap resources, valued 0x7f0c0000 through 0x7f0c005b, one per name
 * in ASCII name order with no gaps. The upper half 0x7f0c differs from the 0x7f0b used for layouts
 * and the 0x7f0d used for plurals, so no value here equals one in those classes. As static final
 * ints with constant initializers, every value is copied into referencing code at build time.
 */
package com.cytaria.clear.thunder;

/**
 * Like the layout constants, this final class has only static fields, so it is read through the
 * class name and never needs an instance.
 */
public final class R$mipmap {
  /**
   * Offset 0 goes to ic_launcher because it sorts first. ic_launcher_round follows at 1, since a
   * name that is a prefix of another sorts before it.
   */
  public static final int ic_launcher = 0x7f0c0000;

  public static final int ic_launcher_round = 0x7f0c0001;

  /**
   * icon_delete comes after ic_launcher_round because, at the third character, '_' (0x5F) precedes
   * 'o' (0x6F); that puts it at 0x7f0c0002.
   */
  public static final int icon_delete = 0x7f0c0002;

  public static final int icon_delete_user = 0x7f0c0003;

  public static final int icon_logo = 0x7f0c0004;

  public static final int icon_mine_detailed = 0x7f0c0005;

  public static final int icon_mine_sdk = 0x7f0c0006;

  public static final int icon_now_clear = 0x7f0c0007;

  public static final int iv_gif_js = 0x7f0c0008;

  public static final int iv_gif_sd = 0x7f0c0009;

  public static final int iv_gif_zq = 0x7f0c000a;

  public static final int iv_splash_ani = 0x7f0c000b;

  /**
   * The jpush_ group spans 0x0c to 0x0f, four consecutive values, since no other name sorts
   * between jpush_antivirus and jpush_speed.
   */
  public static final int jpush_antivirus = 0x7f0c000c;

  public static final int jpush_desspscan = 0x7f0c000d;

  public static final int jpush_phonecool = 0x7f0c000e;

  public static final int jpush_speed = 0x7f0c000f;

  public static final int last_bottom_bg = 0x7f0c0010;

  /**
   * The qq_ block runs from 0x11 (17) to 0x56 (86), 70 entries. Removing or adding any one would
   * shift every later value, including text_new_version and yuan.
   */
  public static final int qq_bg_home = 0x7f0c0011;

  public static final int qq_bg_home_clear_anim = 0x7f0c0012;

  public static final int qq_btn_clear = 0x7f0c0013;

  public static final int qq_choice_sure = 0x7f0c0014;

  public static final int qq_finish_bdcs = 0x7f0c0015;

  public static final int qq_finish_cjsd = 0x7f0c0016;

  public static final int qq_finish_finish = 0x7f0c0017;

  public static final int qq_finish_sdql = 0x7f0c0018;

  public static final int qq_finish_sjjs = 0x7f0c0019;

  public static final int qq_finish_sjjw = 0x7f0c001a;

  public static final int qq_finish_tpzq = 0x7f0c001b;

  public static final int qq_finish_wljs = 0x7f0c001c;

  public static final int qq_finish_wxzq = 0x7f0c001d;

  public static final int qq_guide_11 = 0x7f0c001e;

  public static final int qq_guide_12 = 0x7f0c001f;

  public static final int qq_guide_21 = 0x7f0c0020;

  public static final int qq_guide_22 = 0x7f0c0021;

  public static final int qq_guide_31 = 0x7f0c0022;

  public static final int qq_guide_32 = 0x7f0c0023;

  public static final int qq_heng = 0x7f0c0024;

  /**
   * qq_ic_agree_select_mine precedes the qq_icon_ entries by the same '_'-before-'o' rule. Within
   * that group, qq_icon_warn at 0x4c comes right before qq_icon_warn_red at 0x4d.
   */
  public static final int qq_ic_agree_select_mine = 0x7f0c0025;

  public static final int qq_ic_agree_unselect_mine = 0x7f0c0026;

  public static final int qq_ic_lock = 0x7f0c0027;

  public static final int qq_icon_advertising_rubbish = 0x7f0c0028;

  public static final int qq_icon_back = 0x7f0c0029;

  public static final int qq_icon_bz = 0x7f0c002a;

  public static final int qq_icon_cache = 0x7f0c002b;

  public static final int qq_icon_deep_cache = 0x7f0c002c;

  public static final int qq_icon_expression_cache = 0x7f0c002d;

  public static final int qq_icon_file_cache = 0x7f0c002e;

  public static final int qq_icon_home = 0x7f0c002f;

  public static final int qq_icon_home_selected = 0x7f0c0030;

  public static final int qq_icon_logo = 0x7f0c0031;

  public static final int qq_icon_main_bdcs = 0x7f0c0032;

  public static final int qq_icon_main_deep_clear = 0x7f0c0033;

  public static final int qq_icon_main_phone_cooling = 0x7f0c0034;

  public static final int qq_icon_main_phone_speed = 0x7f0c0035;

  public static final int qq_icon_main_super_battery = 0x7f0c0036;

  public static final int qq_icon_main_wx = 0x7f0c0037;

  public static final int qq_icon_mine_push = 0x7f0c0038;

  public static final int qq_icon_mine_updata = 0x7f0c0039;

  public static final int qq_icon_news = 0x7f0c003a;

  public static final int qq_icon_news_selected = 0x7f0c003b;

  public static final int qq_icon_oval = 0x7f0c003c;

  public static final int qq_icon_pro_a = 0x7f0c003d;

  public static final int qq_icon_pro_b = 0x7f0c003e;

  public static final int qq_icon_pro_c = 0x7f0c003f;

  public static final int qq_icon_pro_d = 0x7f0c0040;

  public static final int qq_icon_pro_e = 0x7f0c0041;

  public static final int qq_icon_pro_opinion = 0x7f0c0042;

  public static final int qq_icon_pro_privacy = 0x7f0c0043;

  public static final int qq_icon_pro_regards = 0x7f0c0044;

  public static final int qq_icon_pro_user = 0x7f0c0045;

  public static final int qq_icon_shoe_comment_dimens_close = 0x7f0c0046;

  public static final int qq_icon_signed = 0x7f0c0047;

  public static final int qq_icon_unload_residue = 0x7f0c0048;

  public static final int qq_icon_unsigned = 0x7f0c0049;

  public static final int qq_icon_video = 0x7f0c004a;

  public static final int qq_icon_video_selected = 0x7f0c004b;

  public static final int qq_icon_warn = 0x7f0c004c;

  public static final int qq_icon_warn_red = 0x7f0c004d;

  public static final int qq_iv_arrow_right = 0x7f0c004e;

  public static final int qq_iv_back_white = 0x7f0c004f;

  public static final int qq_iv_black_fock = 0x7f0c0050;

  public static final int qq_iv_dialog_home_two = 0x7f0c0051;

  public static final int qq_iv_finish = 0x7f0c0052;

  public static final int qq_iv_splash = 0x7f0c0053;

  public static final int qq_iv_splash_bottom = 0x7f0c0054;

  public static final int qq_rb_choose = 0x7f0c0055;

  public static final int qq_rb_no_choose = 0x7f0c0056;

  public static final int text_new_version = 0x7f0c0057;

  public static final int trans_bro = 0x7f0c0058;

  public static final int trans_logo = 0x7f0c0059;

  public static final int warning = 0x7f0c005a;

  /**
   * Last entry, at offset 0x5b, which is 91, so the class holds 92 constants starting from zero.
   */
  public static final int yuan = 0x7f0c005b;
}
