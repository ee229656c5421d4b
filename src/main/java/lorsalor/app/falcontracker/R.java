package lorsalor.app.falcontracker;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int send_option_display=0x7f060004;
        public static final int send_option_value=0x7f060005;
        public static final int tracking_duration_display=0x7f060002;
        public static final int tracking_duration_value=0x7f060003;
        public static final int tracking_interval_display=0x7f060000;
        public static final int tracking_interval_value=0x7f060001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_dialog_info=0x7f020000;
        public static final int ic_launcher_mobile_tracker=0x7f020001;
        public static final int ic_menu_agenda=0x7f020002;
        public static final int ic_menu_help=0x7f020003;
        public static final int ic_menu_info_details=0x7f020004;
        public static final int ic_menu_preferences=0x7f020005;
        public static final int ic_stat_notify_mylocation=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int map_centered=0x7f020008;
        public static final int popup_frame=0x7f020009;
        public static final int shape_background_green=0x7f02000a;
        public static final int shape_background_red=0x7f02000b;
    }
    public static final class id {
        public static final int accuracy=0x7f08001f;
        public static final int address=0x7f080022;
        public static final int address_panel=0x7f080000;
        public static final int allowed_list_cancel=0x7f080004;
        public static final int allowed_list_edit=0x7f080001;
        public static final int allowed_list_ok=0x7f080003;
        public static final int contact_cancel=0x7f08000b;
        public static final int contact_checkbox=0x7f08000f;
        public static final int contact_edit=0x7f080007;
        public static final int contact_list_cancel=0x7f080006;
        public static final int contact_list_ok=0x7f080005;
        public static final int contact_mobile_no=0x7f08000e;
        public static final int contact_name=0x7f08000d;
        public static final int contact_ok=0x7f08000a;
        public static final int contact_row_container=0x7f08000c;
        public static final int email_edit=0x7f080009;
        public static final int error_msg=0x7f080014;
        public static final int error_row_container=0x7f080012;
        public static final int failed_send_list=0x7f080019;
        public static final int getLocBtn=0x7f08001a;
        public static final int latitude=0x7f080010;
        public static final int lbl_failed_send_list=0x7f080018;
        public static final int lbl_success_send_list=0x7f080016;
        public static final int list=0x7f08001b;
        public static final int locLat=0x7f080020;
        public static final int locLong=0x7f080021;
        public static final int longitude=0x7f080011;
        public static final int map=0x7f08001c;
        public static final int normal_row_container=0x7f08001d;
        public static final int pick_allowed_list=0x7f080002;
        public static final int pick_contact=0x7f080008;
        public static final int provider=0x7f08001e;
        public static final int remark=0x7f080015;
        public static final int success_send_list=0x7f080017;
        public static final int time=0x7f080013;
        public static final int webkit=0x7f080023;
    }
    public static final class layout {
        public static final int address_panel=0x7f030000;
        public static final int allowed_list_picker=0x7f030001;
        public static final int contact_list=0x7f030002;
        public static final int contact_picker=0x7f030003;
        public static final int contact_row=0x7f030004;
        public static final int coordinate_panel=0x7f030005;
        public static final int dummy=0x7f030006;
        public static final int error_row=0x7f030007;
        public static final int main=0x7f030008;
        public static final int map=0x7f030009;
        public static final int normal_row=0x7f03000a;
        public static final int readme=0x7f03000b;
    }
    public static final class raw {
        public static final int readme=0x7f050000;
    }
    public static final class string {
        public static final int EMAIL_SUBJECT=0x7f07000d;
        public static final int SEND_BOTH=0x7f07000c;
        public static final int SEND_EMAIL=0x7f07000b;
        public static final int SEND_SMS=0x7f07000a;
        public static final int about_dialog_message=0x7f07003a;
        public static final int about_dialog_title=0x7f070039;
        public static final int address_not_available=0x7f070012;
        public static final int app_name=0x7f070000;
        public static final int app_name_help=0x7f070004;
        public static final int app_name_main=0x7f070001;
        public static final int app_name_my_location=0x7f070002;
        public static final int app_name_pref_pick_allowed_list=0x7f070006;
        public static final int app_name_pref_pick_sender_list=0x7f070005;
        public static final int app_name_settings=0x7f070003;
        public static final int back_message=0x7f070036;
        public static final int critical_logging_url=0x7f070009;
        public static final int email_url=0x7f070008;
        public static final int error_dialog_title=0x7f07003c;
        public static final int flurry_api_key=0x7f070007;
        public static final int geocoder_error=0x7f07000e;
        public static final int no_connection=0x7f070011;
        public static final int no_location_message=0x7f070037;
        public static final int no_provider=0x7f07000f;
        public static final int no_recepient_message=0x7f070038;
        public static final int pref_abort_sms_summ=0x7f070030;
        public static final int pref_abort_sms_title=0x7f07002f;
        public static final int pref_advanced_title=0x7f070015;
        public static final int pref_allowed_list_summ=0x7f07002a;
        public static final int pref_allowed_list_title=0x7f070029;
        public static final int pref_contact_summ=0x7f070028;
        public static final int pref_contact_title=0x7f070027;
        public static final int pref_custom_time_flag_summ=0x7f070025;
        public static final int pref_custom_time_flag_title=0x7f070024;
        public static final int pref_custom_time_value_title=0x7f070026;
        public static final int pref_interval_summ=0x7f070023;
        public static final int pref_interval_title=0x7f070022;
        public static final int pref_key_abort_sms_flag=0x7f07001e;
        public static final int pref_key_allowed_list=0x7f07001b;
        public static final int pref_key_contact=0x7f070019;
        public static final int pref_key_custom_time_flag=0x7f070017;
        public static final int pref_key_custom_time_value=0x7f070018;
        public static final int pref_key_email=0x7f07001a;
        public static final int pref_key_interval=0x7f070016;
        public static final int pref_key_password=0x7f07001c;
        public static final int pref_key_readme_flag=0x7f070020;
        public static final int pref_key_send_option=0x7f070021;
        public static final int pref_key_show_notification_flag=0x7f07001d;
        public static final int pref_key_tracking_duration=0x7f07001f;
        public static final int pref_password_summ=0x7f07002c;
        public static final int pref_password_title=0x7f07002b;
        public static final int pref_requestor_settings_title=0x7f070014;
        public static final int pref_send_option_summ=0x7f070034;
        public static final int pref_send_option_title=0x7f070033;
        public static final int pref_send_settings_title=0x7f070013;
        public static final int pref_show_notification_summ=0x7f07002e;
        public static final int pref_show_notification_title=0x7f07002d;
        public static final int pref_tracking_duration_summ=0x7f070032;
        public static final int pref_tracking_duration_title=0x7f070031;
        public static final int tracking_error=0x7f070010;
        public static final int traking_dlg_message=0x7f070035;
        public static final int warning_dialog_title=0x7f07003b;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
