/*
 * Holds the integer resource ids that app code passes to Android resource calls, such as
 * setImageResource or Resources.getDrawable, to fetch drawable resources. Nothing is computed or
 * stored at run time: each field is a compile-time constant, and the lookup happens only when a
 * caller hands the number to the framework. The 313 values run from 2130837504 to 2130837816, each
 * field exactly one above the field before it in declaration order. The numbers have to match the
 * ids in the packaged resource table, because a lookup with an id the table lacks throws
 * Resources.NotFoundException.
 */
package com.melnovio.app;

/**
 * Declared final and holding only static fields, so it acts as a namespace: callers write
 * R$drawable.someName and never need an instance. Every field is a static final int set from a
 * literal, so javac copies the value into each class that reads it. Changing a number here has no
 * effect on already compiled callers until they are recompiled, which can leave two parts of the
 * program using different ids for the same name.
 */
public final class R$drawable {
  /**
   * First id of the run. 2130837504 is 0x7F020000, so its low 16 bits are zero, and each later
   * field adds one. For example, the 60th field, action_button, holds 2130837504 + 59 =
   * 2130837563. Under Android's 0xPPTTEEEE id layout the top byte 0x7F is the app's own package,
   * and the type byte 0x02 is shared by every field in this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  
  /**
   * The names with the abc_ prefix fill the first 59 slots, ending with
   * abc_textfield_search_material at 2130837562. They lead the table because the fields are in
   * name order. Related variants therefore sit next to each other, such as the _material and
   * _mtrl_alpha forms or the holo_dark and holo_light forms.
   */
  public static final int abc_btn_borderless_material = 2130837505;
  
  public static final int abc_btn_check_material = 2130837506;
  
  /**
   * The _000 and _015 forms of the check animation differ only by suffix, so they take adjacent
   * ids (2130837507 and 2130837508). The radio pair just below works the same way (2130837511 and
   * 2130837512).
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  
  public static final int abc_btn_default_mtrl_shape = 2130837509;
  
  public static final int abc_btn_radio_material = 2130837510;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  
  /**
   * These two switch entries likewise sort by their numeric suffix as text, so _00001 precedes
   * _00012 and gets the lower id.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  
  public static final int abc_cab_background_internal_bg = 2130837517;
  
  public static final int abc_cab_background_top_material = 2130837518;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  
  /**
   * Where a dark and a light form share a base name, the dark one sorts first and is exactly one
   * below the light one. Here that gives 2130837520 and 2130837521. The abc_list pressed, selector
   * and disabled pairs further down follow the same pattern.
   */
  public static final int abc_dialog_material_background_dark = 2130837520;
  
  public static final int abc_dialog_material_background_light = 2130837521;
  
  public static final int abc_edit_text_material = 2130837522;
  
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  
  public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  
  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  
  /**
   * abc_item_background_holo_dark (2130837535) and abc_item_background_holo_light (2130837536)
   * show the same dark-then-light order. Code that switches themes by picking one of the two
   * constants must name both, because neither id can be derived from the other at run time.
   */
  public static final int abc_item_background_holo_dark = 2130837535;
  
  public static final int abc_item_background_holo_light = 2130837536;
  
  public static final int abc_list_divider_mtrl_alpha = 2130837537;
  
  public static final int abc_list_focused_holo = 2130837538;
  
  public static final int abc_list_longpressed_holo = 2130837539;
  
  public static final int abc_list_pressed_holo_dark = 2130837540;
  
  public static final int abc_list_pressed_holo_light = 2130837541;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  
  public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  
  public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  
  public static final int abc_list_selector_disabled_holo_light = 2130837545;
  
  public static final int abc_list_selector_holo_dark = 2130837546;
  
  public static final int abc_list_selector_holo_light = 2130837547;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  
  public static final int abc_popup_background_mtrl_mult = 2130837549;
  
  public static final int abc_ratingbar_full_material = 2130837550;
  
  public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  
  public static final int abc_spinner_textfield_background_material = 2130837552;
  
  public static final int abc_switch_thumb_material = 2130837553;
  
  public static final int abc_switch_track_mtrl_alpha = 2130837554;
  
  public static final int abc_tab_indicator_material = 2130837555;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  
  public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  
  public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  
  public static final int abc_textfield_search_material = 2130837562;
  
  /**
   * First name after the abc_ block. Its id, 2130837563, is 59 above the first field, which
   * matches the 59 abc_ entries before it and confirms the unbroken count.
   */
  public static final int action_button = 2130837563;
  
  public static final int action_button_bg = 2130837564;
  
  public static final int action_button_bg_focused = 2130837565;
  
  public static final int actionbar_edge = 2130837566;
  
  public static final int apha = 2130837567;
  
  public static final int arrow = 2130837568;
  
  public static final int back_button = 2130837569;
  
  /**
   * Two sets of eight colour backgrounds follow, the kitkat set and then the standard set. Each
   * lists black, blue, gray, green, orange, purple, red and white in that order. The same colour
   * in the two sets is always 8 ids apart. For example, background_kitkat_red is 2130837576 and
   * background_standard_red is 2130837584.
   */
  public static final int background_kitkat_black = 2130837570;
  
  public static final int background_kitkat_blue = 2130837571;
  
  public static final int background_kitkat_gray = 2130837572;
  
  public static final int background_kitkat_green = 2130837573;
  
  public static final int background_kitkat_orange = 2130837574;
  
  public static final int background_kitkat_purple = 2130837575;
  
  public static final int background_kitkat_red = 2130837576;
  
  public static final int background_kitkat_white = 2130837577;
  
  public static final int background_standard_black = 2130837578;
  
  public static final int background_standard_blue = 2130837579;
  
  public static final int background_standard_gray = 2130837580;
  
  public static final int background_standard_green = 2130837581;
  
  public static final int background_standard_orange = 2130837582;
  
  public static final int background_standard_purple = 2130837583;
  
  public static final int background_standard_red = 2130837584;
  
  public static final int background_standard_white = 2130837585;
  
  public static final int baidu_fb_bottombar_bg = 2130837586;
  
  public static final int baidu_fb_timeline_bg = 2130837587;
  
  public static final int bg_add_window_btn = 2130837588;
  
  public static final int bg_card = 2130837589;
  
  public static final int bg_edit_text = 2130837590;
  
  public static final int bg_edit_text_border = 2130837591;
  
  public static final int bg_edit_text_default = 2130837592;
  
  public static final int bg_edit_text_pressed = 2130837593;
  
  /**
   * The rounded-square family uses three positions: all, bottom and middle. Each position has a
   * _bg and a _p form, and the bare bg_round_square_all also appears, for seven consecutive ids
   * from 2130837594 to 2130837600.
   */
  public static final int bg_round_square_all = 2130837594;
  
  public static final int bg_round_square_all_bg = 2130837595;
  
  public static final int bg_round_square_all_p = 2130837596;
  
  public static final int bg_round_square_bottom_bg = 2130837597;
  
  public static final int bg_round_square_bottom_p = 2130837598;
  
  public static final int bg_round_square_middle_bg = 2130837599;
  
  public static final int bg_round_square_middle_p = 2130837600;
  
  public static final int bg_search_history_keyword = 2130837601;
  
  public static final int bg_speechbubble_left = 2130837602;
  
  public static final int bg_speechbubble_right = 2130837603;
  
  public static final int bg_welcome1 = 2130837604;
  
  public static final int bg_welcome2 = 2130837605;
  
  public static final int board_main_bg = 2130837606;
  
  public static final int button_gradient = 2130837607;
  
  public static final int button_grid_item_submit_bg = 2130837608;
  
  public static final int button_look_around = 2130837609;
  
  public static final int button_register = 2130837610;
  
  public static final int button_register_orange = 2130837611;
  
  public static final int check_box = 2130837612;
  
  public static final int color_cursor = 2130837613;
  
  public static final int common_full_open_on_phone = 2130837614;
  
  public static final int common_ic_googleplayservices = 2130837615;
  
  public static final int cover_progress_bar = 2130837616;
  
  /**
   * dialog_bottom, dialog_left and dialog_right each come as a group of three: the base name, a
   * _bg form and a _press form, with consecutive ids. The bottom group is 2130837617 to
   * 2130837619, the left group 2130837623 to 2130837625 and the right group 2130837627 to
   * 2130837629.
   */
  public static final int dialog_bottom = 2130837617;
  
  public static final int dialog_bottom_bg = 2130837618;
  
  public static final int dialog_bottom_press = 2130837619;
  
  public static final int dialog_cancel_button = 2130837620;
  
  public static final int dialog_common_background = 2130837621;
  
  public static final int dialog_confirm_button = 2130837622;
  
  public static final int dialog_left = 2130837623;
  
  public static final int dialog_left_bg = 2130837624;
  
  public static final int dialog_left_press = 2130837625;
  
  public static final int dialog_new_version_background = 2130837626;
  
  public static final int dialog_right = 2130837627;
  
  public static final int dialog_right_bg = 2130837628;
  
  public static final int dialog_right_press = 2130837629;
  
  public static final int dialog_title_bg = 2130837630;
  
  public static final int dialog_top_bg = 2130837631;
  
  public static final int drawer_menu_line = 2130837632;
  
  public static final int edit_feedback = 2130837633;
  
  public static final int edit_text_background = 2130837634;
  
  public static final int edittext_register_input = 2130837635;
  
  public static final int exit_button = 2130837636;
  
  public static final int fab_background = 2130837637;
  
  public static final int forward_button = 2130837638;
  
  /**
   * The ic_ names start here and run to ic_youtube. They make up 106 fields with ids from
   * 2130837639 through 2130837744, the largest block in the class.
   */
  public static final int ic_add = 2130837639;
  
  public static final int ic_add_white_48dp = 2130837640;
  
  public static final int ic_amazon = 2130837641;
  
  public static final int ic_arrow_forward_white_24dp = 2130837642;
  
  public static final int ic_back = 2130837643;
  
  public static final int ic_checkbox_off = 2130837644;
  
  public static final int ic_checkbox_on = 2130837645;
  
  public static final int ic_close_white_24dp = 2130837646;
  
  public static final int ic_desilady = 2130837647;
  
  public static final int ic_download_clean = 2130837648;
  
  public static final int ic_download_delete = 2130837649;
  
  /**
   * The five download file-type icons (apk, audio, default, image, video) are consecutive, from
   * 2130837650 to 2130837654. A lookup keyed on file kind has to map to these named fields, since
   * no arithmetic on the ids can tell which one is the default.
   */
  public static final int ic_download_icon_apk = 2130837650;
  
  public static final int ic_download_icon_audio = 2130837651;
  
  public static final int ic_download_icon_default = 2130837652;
  
  public static final int ic_download_icon_image = 2130837653;
  
  public static final int ic_download_icon_video = 2130837654;
  
  public static final int ic_download_pause = 2130837655;
  
  public static final int ic_download_resume = 2130837656;
  
  public static final int ic_download_wait = 2130837657;
  
  public static final int ic_edit = 2130837658;
  
  public static final int ic_facebook = 2130837659;
  
  public static final int ic_failed = 2130837660;
  
  public static final int ic_favorite_web = 2130837661;
  
  public static final int ic_file_download_white_36dp = 2130837662;
  
  public static final int ic_folder = 2130837663;
  
  public static final int ic_game = 2130837664;
  
  public static final int ic_google = 2130837665;
  
  public static final int ic_hotvideo = 2130837666;
  
  public static final int ic_hotvideo_72 = 2130837667;
  
  public static final int ic_korea = 2130837668;
  
  public static final int ic_launcher = 2130837669;
  
  public static final int ic_list_edit = 2130837670;
  
  public static final int ic_list_item_right = 2130837671;
  
  public static final int ic_menu_bookmark_history = 2130837672;
  
  public static final int ic_menu_day = 2130837673;
  
  public static final int ic_menu_download = 2130837674;
  
  public static final int ic_menu_exit = 2130837675;
  
  /**
   * In each ic_menu state pair, the off or disable form sorts first and takes the lower id.
   * Incognito is 2130837676 for off and 2130837677 for on, share is 2130837680 for disable and
   * 2130837681 for normal, and text_only is 2130837682 for off and 2130837683 for on.
   */
  public static final int ic_menu_incognito_off = 2130837676;
  
  public static final int ic_menu_incognito_on = 2130837677;
  
  public static final int ic_menu_night = 2130837678;
  
  public static final int ic_menu_setting = 2130837679;
  
  public static final int ic_menu_share_disable = 2130837680;
  
  public static final int ic_menu_share_normal = 2130837681;
  
  public static final int ic_menu_text_only_off = 2130837682;
  
  public static final int ic_menu_text_only_on = 2130837683;
  
  /**
   * For ic_navi_back and ic_navi_forward the plain name sorts before its _disable form, so here
   * the enabled icon has the lower id (2130837684 against 2130837685). This is the reverse of the
   * ic_menu pairs above, so the id order says nothing about which state an icon shows.
   */
  public static final int ic_navi_back = 2130837684;
  
  public static final int ic_navi_back_disable = 2130837685;
  
  public static final int ic_navi_forward = 2130837686;
  
  public static final int ic_navi_forward_disable = 2130837687;
  
  public static final int ic_navi_home = 2130837688;
  
  public static final int ic_navi_menu = 2130837689;
  
  public static final int ic_navi_windows = 2130837690;
  
  public static final int ic_portrait_logo = 2130837691;
  
  public static final int ic_portrait_user = 2130837692;
  
  public static final int ic_progressbar_circle = 2130837693;
  
  public static final int ic_radio_off = 2130837694;
  
  public static final int ic_radio_on = 2130837695;
  
  public static final int ic_refresh = 2130837696;
  
  public static final int ic_refresh_white_24dp = 2130837697;
  
  public static final int ic_scanphoto_normal = 2130837698;
  
  public static final int ic_scanphoto_pressed = 2130837699;
  
  /**
   * The ic_search_ entries mix per-engine icons with generic ones such as ic_search_sug,
   * ic_search_up and the two white 24dp forms. They are grouped only because they share a prefix
   * and are sorted by name, not by role.
   */
  public static final int ic_search_ask = 2130837700;
  
  public static final int ic_search_baidu = 2130837701;
  
  public static final int ic_search_bing = 2130837702;
  
  public static final int ic_search_engine_select_background = 2130837703;
  
  public static final int ic_search_engine_selected = 2130837704;
  
  public static final int ic_search_google = 2130837705;
  
  public static final int ic_search_sug = 2130837706;
  
  public static final int ic_search_sug_url = 2130837707;
  
  public static final int ic_search_up = 2130837708;
  
  public static final int ic_search_white_24dp = 2130837709;
  
  public static final int ic_search_white_24dp_main = 2130837710;
  
  public static final int ic_search_yahoo = 2130837711;
  
  public static final int ic_search_youtube = 2130837712;
  
  public static final int ic_send = 2130837713;
  
  public static final int ic_send_disable = 2130837714;
  
  public static final int ic_send_enable = 2130837715;
  
  /**
   * The eleven ic_setting_ icons take ids 2130837716 through 2130837726, one per settings entry
   * name, in name order.
   */
  public static final int ic_setting_clear_record = 2130837716;
  
  public static final int ic_setting_download_path = 2130837717;
  
  public static final int ic_setting_feedback = 2130837718;
  
  public static final int ic_setting_fontsize = 2130837719;
  
  public static final int ic_setting_location = 2130837720;
  
  public static final int ic_setting_notification = 2130837721;
  
  public static final int ic_setting_restore_default = 2130837722;
  
  public static final int ic_setting_save_mdata = 2130837723;
  
  public static final int ic_setting_save_pwd = 2130837724;
  
  public static final int ic_setting_set_default = 2130837725;
  
  public static final int ic_setting_update = 2130837726;
  
  public static final int ic_star_border_white_24dp = 2130837727;
  
  public static final int ic_star_border_white_24dp_on = 2130837728;
  
  public static final int ic_status_bar = 2130837729;
  
  public static final int ic_stop = 2130837730;
  
  public static final int ic_sunny_leone = 2130837731;
  
  public static final int ic_toggle_off = 2130837732;
  
  public static final int ic_toggle_on = 2130837733;
  
  public static final int ic_twitter = 2130837734;
  
  public static final int ic_usa = 2130837735;
  
  public static final int ic_view = 2130837736;
  
  public static final int ic_web = 2130837737;
  
  public static final int ic_web_1 = 2130837738;
  
  public static final int ic_web_2 = 2130837739;
  
  public static final int ic_web_3 = 2130837740;
  
  public static final int ic_web_4 = 2130837741;
  
  public static final int ic_web_5 = 2130837742;
  
  public static final int ic_yahoo = 2130837743;
  
  public static final int ic_youtube = 2130837744;
  
  /**
   * The icon_dark_ and icon_light_ sets each hold the same eight actions in the same order: edit,
   * exit, info, redo, refresh, save, share and undo. Matching actions are therefore 8 apart, as
   * with icon_dark_edit at 2130837745 and icon_light_edit at 2130837753.
   */
  public static final int icon_dark_edit = 2130837745;
  
  public static final int icon_dark_exit = 2130837746;
  
  public static final int icon_dark_info = 2130837747;
  
  public static final int icon_dark_redo = 2130837748;
  
  public static final int icon_dark_refresh = 2130837749;
  
  public static final int icon_dark_save = 2130837750;
  
  public static final int icon_dark_share = 2130837751;
  
  public static final int icon_dark_undo = 2130837752;
  
  public static final int icon_light_edit = 2130837753;
  
  public static final int icon_light_exit = 2130837754;
  
  public static final int icon_light_info = 2130837755;
  
  public static final int icon_light_redo = 2130837756;
  
  public static final int icon_light_refresh = 2130837757;
  
  public static final int icon_light_save = 2130837758;
  
  public static final int icon_light_share = 2130837759;
  
  public static final int icon_light_undo = 2130837760;
  
  public static final int input = 2130837761;
  
  public static final int layer_actionmode_menu_bg = 2130837762;
  
  public static final int layer_browser_progress_bar = 2130837763;
  
  public static final int logo_google = 2130837764;
  
  public static final int main_line = 2130837765;
  
  public static final int mainpage_search_bar_bg = 2130837766;
  
  /**
   * The three mca__ names, with their double underscore, are used as they stand. They get ids
   * 2130837767 through 2130837769.
   */
  public static final int mca__gallery_selector = 2130837767;
  
  public static final int mca__grid_item_fg_pressed = 2130837768;
  
  public static final int mca__list_item_selector = 2130837769;
  
  public static final int progress_bar_circle = 2130837770;
  
  public static final int progress_update = 2130837771;
  
  /**
   * radio_button is its own resource, separate from abc_btn_radio_material and from
   * ic_radio_off/ic_radio_on. Each of the four has a distinct id, so choosing one of these names
   * does not bring in the others.
   */
  public static final int radio_button = 2130837772;
  
  public static final int reload_card_button_bg = 2130837773;
  
  public static final int round_corner_shape_light = 2130837774;
  
  public static final int scanner_button_bg = 2130837775;
  
  public static final int search_edittext_cursor = 2130837776;
  
  public static final int search_suggestion_item_bg = 2130837777;
  
  public static final int select_button_scanphoto = 2130837778;
  
  public static final int selector_download_checkbox = 2130837779;
  
  public static final int selector_favorite_item_bg = 2130837780;
  
  /**
   * The undo-button selectors come in three variants, kitkat_square, kitkat and plain. The shape_
   * entries below use the same three variants, each as a focused and selected pair, from
   * 2130837792 to 2130837797.
   */
  public static final int selector_kitkat_square_undobutton = 2130837781;
  
  public static final int selector_kitkat_undobutton = 2130837782;
  
  public static final int selector_setting_item_bg = 2130837783;
  
  public static final int selector_undobutton = 2130837784;
  
  public static final int setting_menu_item_bg = 2130837785;
  
  public static final int setting_menu_item_text = 2130837786;
  
  public static final int shape = 2130837787;
  
  public static final int shape_card_plate = 2130837788;
  
  public static final int shape_download_group_count_bg = 2130837789;
  
  public static final int shape_download_group_count_downloaded_bg = 2130837790;
  
  public static final int shape_edit_button = 2130837791;
  
  /**
   * Within each undo-bar shape pair, focused sorts before selected and is one id lower. For
   * example, shape_kitkat_square_undobarfocused is 2130837792 and
   * shape_kitkat_square_undobarselected is 2130837793.
   */
  public static final int shape_kitkat_square_undobarfocused = 2130837792;
  
  public static final int shape_kitkat_square_undobarselected = 2130837793;
  
  public static final int shape_kitkat_undobarfocused = 2130837794;
  
  public static final int shape_kitkat_undobarselected = 2130837795;
  
  public static final int shape_undobarfocused = 2130837796;
  
  public static final int shape_undobarselected = 2130837797;
  
  public static final int snackbar_background = 2130837798;
  
  public static final int text_feedback_time_background = 2130837799;
  
  public static final int text_field = 2130837800;
  
  public static final int textfield_contact_focus = 2130837801;
  
  public static final int textfield_contact_normal = 2130837802;
  
  public static final int textfield_feedback_forcus = 2130837803;
  
  public static final int textfield_feedback_normal = 2130837804;
  
  public static final int textline_contact_bg = 2130837805;
  
  public static final int textline_feedback_bg = 2130837806;
  
  public static final int textview_register_tip_background = 2130837807;
  
  /**
   * toast and toast_main are two separate resources, with consecutive ids 2130837808 and
   * 2130837809.
   */
  public static final int toast = 2130837808;
  
  public static final int toast_main = 2130837809;
  
  public static final int toggle_button = 2130837810;
  
  public static final int toolbar_back = 2130837811;
  
  public static final int toolbar_background_drawable = 2130837812;
  
  public static final int toolbar_bg = 2130837813;
  
  public static final int toolbar_edge = 2130837814;
  
  /**
   * Last entry in name order, at 2130837815. The only field after it does not follow the sorting.
   */
  public static final int toolbar_gradient = 2130837815;
  
  /**
   * Breaks the name order of the rest of the table but still continues the numbering. It takes
   * 2130837816 (0x7F020138, entry 312), one above toolbar_gradient and the highest id here, so ids
   * follow position in this list rather than alphabetical order.
   */
  public static final int notification_template_icon_bg = 2130837816;
}
