package za.torridor.thedefinitiverhymedictionary;

public final class R {
    public static final class array {
        public static final int font_on_current_bgcolor_values=0x7f080002;
        public static final int strings_color_names=0x7f080000;
        public static final int strings_color_values=0x7f080001;
        public static final int strings_gender_display_names=0x7f080003;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonBarButtonStyle=2130771986;
        public static final int buttonBarStyle=2130771985;
        public static final int cameraBearing=2130771972;
        public static final int cameraTargetLat=2130771973;
        public static final int cameraTargetLng=2130771974;
        public static final int cameraTilt=2130771975;
        public static final int cameraZoom=2130771976;
        public static final int mapType=2130771971;
        public static final int uiCompass=2130771977;
        public static final int uiRotateGestures=2130771978;
        public static final int uiScrollGestures=2130771979;
        public static final int uiTiltGestures=2130771980;
        public static final int uiZoomControls=2130771981;
        public static final int uiZoomGestures=2130771982;
        public static final int useViewLifecycle=2130771983;
        public static final int zOrderOnTop=2130771984;
    }
    public static final class color {
        public static final int black_overlay=0x7f04000a;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040018;
        public static final int common_signin_btn_text_light=0x7f040019;
        public static final int custom_gray_trasparent=0x7f04000e;
        public static final int custom_white_transparent=0x7f04000f;
        public static final int gray=0x7f04000d;
        public static final int gui_black=0x7f040010;
        public static final int gui_blue=0x7f040015;
        public static final int gui_cyan=0x7f040016;
        public static final int gui_dark_gray=0x7f040012;
        public static final int gui_green=0x7f040014;
        public static final int gui_light_gray=0x7f040011;
        public static final int gui_magenta=0x7f040017;
        public static final int gui_red=0x7f040013;
        public static final int red=0x7f04000c;
        public static final int white=0x7f04000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int ic_menu_copy_holo_light=0x7f020019;
        public static final int ic_plusone_medium_off_client=0x7f02001a;
        public static final int ic_plusone_small_off_client=0x7f02001b;
        public static final int ic_plusone_standard_off_client=0x7f02001c;
        public static final int ic_plusone_tall_off_client=0x7f02001d;
        public static final int shape_simple_list=0x7f02001e;
        public static final int sym_action_email=0x7f02001f;
    }
    public static final class id {
        public static final int action_moreapps=0x7f0b0016;
        public static final int action_multiplemode=0x7f0b001b;
        public static final int action_music_player_elite=0x7f0b0019;
        public static final int action_privacy_policy=0x7f0b0018;
        public static final int action_settings=0x7f0b0015;
        public static final int action_singlemode=0x7f0b001a;
        public static final int action_tell_a_friend=0x7f0b0017;
        public static final int adView=0x7f0b0006;
        public static final int adView2=0x7f0b0007;
        public static final int background_enter_word_activity=0x7f0b0005;
        public static final int background_rhyme_results_activity=0x7f0b000f;
        public static final int buttonClearText=0x7f0b000a;
        public static final int buttonCopy=0x7f0b0013;
        public static final int buttonEmail=0x7f0b0012;
        public static final int buttonRandomise=0x7f0b000c;
        public static final int buttonSearch=0x7f0b000b;
        public static final int editEnteredWord=0x7f0b0009;
        public static final int hybrid=0x7f0b0000;
        public static final int labelPleaseEnterWord=0x7f0b0008;
        public static final int labelRhymeResultTitle=0x7f0b0010;
        public static final int listRhymeResults=0x7f0b0011;
        public static final int listViewInitialResults=0x7f0b000d;
        public static final int progressBar=0x7f0b000e;
        public static final int none=0x7f0b0001;
        public static final int normal=0x7f0b0002;
        public static final int satellite=0x7f0b0003;
        public static final int terrain=0x7f0b0004;
        public static final int txtTitle=0x7f0b0014;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int activity_enter_word_premium=0x7f030000;
        public static final int activity_rhyme_results=0x7f030001;
        public static final int preferences_screen=0x7f030002;
        public static final int simple_autotext_entry_layout=0x7f030003;
        public static final int simple_layout_result_header=0x7f030004;
        public static final int simple_layout_result_header_blue_text=0x7f030005;
    }
    public static final class menu {
        public static final int main_menu_minimal=0x7f0a0000;
        public static final int main_menu_multiplemode=0x7f0a0001;
        public static final int main_menu_singlemode=0x7f0a0002;
    }
    public static final class string {
        public static final int action_moreapps=0x7f05001d;
        public static final int action_settings=0x7f05001e;
        public static final int action_settings_close=0x7f05001f;
        public static final int app_name=0x7f05001b;
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int auth_client_needs_enabling_title=0x7f050015;
        public static final int auth_client_needs_installation_title=0x7f050016;
        public static final int auth_client_needs_update_title=0x7f050017;
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        public static final int auth_client_requested_by_msg=0x7f050019;
        public static final int button_hint_copy=0x7f050038;
        public static final int button_hint_email=0x7f050039;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int location_client_powered_by_google=0x7f05001a;
        public static final int string_cancel=0x7f050023;
        public static final int string_empty=0x7f050026;
        public static final int string_hint_for_txtEnteredWord=0x7f050024;
        public static final int string_mode_multiple=0x7f050037;
        public static final int string_mode_single=0x7f050036;
        public static final int string_please_enter_word=0x7f050020;
        public static final int string_please_enter_word_multiplemode=0x7f050021;
        public static final int string_resultlist_item_hint=0x7f050027;
        public static final int string_search=0x7f050022;
        public static final int string_settings=0x7f050028;
        public static final int string_settings_ad_options=0x7f050031;
        public static final int string_settings_ad_options_accesslocation=0x7f050035;
        public static final int string_settings_ad_options_date_of_birth=0x7f050034;
        public static final int string_settings_ad_options_filterads=0x7f050032;
        public static final int string_settings_ad_options_gender=0x7f050033;
        public static final int string_settings_appearance=0x7f05002d;
        public static final int string_settings_appearance_bgcolour=0x7f05002e;
        public static final int string_settings_interaction=0x7f050029;
        public static final int string_settings_interaction_providelinktodefinition=0x7f05002b;
        public static final int string_settings_interaction_rememberpreviouswords=0x7f05002c;
        public static final int string_settings_interaction_useclickandhold=0x7f05002a;
        public static final int string_settings_search_options=0x7f05002f;
        public static final int string_settings_search_options_find_similar_words=0x7f050030;
        public static final int string_show_random_rhymes=0x7f050025;
        public static final int privacy_policy_url=0x7f05003c;
        public static final int text_tell_a_friend=0x7f05003b;
        public static final int title_activity_enter_word=0x7f05001c;
        public static final int toast_message_copied_to_clipboard=0x7f05003a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ButtonBar=0x7f090003;
        public static final int ButtonBarButton=0x7f090004;
        public static final int FullscreenActionBarStyle=0x7f090005;
        public static final int FullscreenTheme=0x7f090002;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a ButtonBarContainerTheme.
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
        public static final int[] ButtonBarContainerTheme={
            0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /** Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
