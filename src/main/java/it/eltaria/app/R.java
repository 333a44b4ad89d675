package it.eltaria.app;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 0x7f04003c;

    public static int appWidgetPadding = 0x7f04003d;

    public static int appWidgetRadius = 0x7f04003e;
  }

  public static final class color {
    private color() {}

    public static int activityBackground = 0x7f06001b;

    public static int am_left_bg = 0x7f06001c;

    public static int am_right_bg = 0x7f06001d;

    public static int colorPrimary = 0x7f060038;

    public static int colorPrimaryDark = 0x7f060039;

    public static int iconBackground = 0x7f060085;

    public static int light_blue_200 = 0x7f060086;

    public static int light_blue_50 = 0x7f060087;

    public static int light_blue_600 = 0x7f060088;

    public static int light_blue_900 = 0x7f060089;

    public static int splashscreen_background = 0x7f06030a;

    public static int transparent = 0x7f060313;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 0x7f07032d;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_widget_background = 0x7f0800bf;

    public static int app_widget_inner_view_background = 0x7f0800c0;

    public static int assets_eagle_transparent = 0x7f0800c1;

    public static int assets_googleplaybadge = 0x7f0800c2;

    public static int assets_logo_trans = 0x7f0800c3;

    public static int assets_meteoamthumbnail = 0x7f0800c4;

    public static int assets_specialized_metar_taf = 0x7f0800c5;

    public static int assets_specialized_metar_taf_square = 0x7f0800c6;

    public static int circle_blue = 0x7f0800d2;

    public static int circle_orange = 0x7f0800d3;

    public static int example_appwidget_preview = 0x7f0800ee;

    public static int i_00 = 0x7f080140;

    public static int i_01 = 0x7f080141;

    public static int i_02 = 0x7f080142;

    public static int i_03 = 0x7f080143;

    public static int i_04 = 0x7f080144;

    public static int i_05 = 0x7f080145;

    public static int i_06 = 0x7f080146;

    public static int i_07 = 0x7f080147;

    public static int i_08 = 0x7f080148;

    public static int i_09 = 0x7f080149;

    public static int i_10 = 0x7f08014a;

    public static int i_11 = 0x7f08014b;

    public static int i_12 = 0x7f08014c;

    public static int i_13 = 0x7f08014d;

    public static int i_14 = 0x7f08014e;

    public static int i_15 = 0x7f08014f;

    public static int i_16 = 0x7f080150;

    public static int i_17 = 0x7f080151;

    public static int i_18 = 0x7f080152;

    public static int i_19 = 0x7f080153;

    public static int i_20 = 0x7f080154;

    public static int i_31 = 0x7f080155;

    public static int i_32 = 0x7f080156;

    public static int i_33 = 0x7f080157;

    public static int i_34 = 0x7f080158;

    public static int i_35 = 0x7f080159;

    public static int i_36 = 0x7f08015a;

    public static int i_alert_icon = 0x7f08015b;

    public static int ico2_no_rain = 0x7f080170;

    public static int ico2_rain = 0x7f080171;

    public static int left_bg = 0x7f080172;

    public static int massimo = 0x7f08017e;

    public static int minimo = 0x7f080189;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0801b0;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0801b1;

    public static int right_bg = 0x7f0801c0;

    public static int rn_edit_text_material = 0x7f0801c1;

    public static int splashscreen = 0x7f0801c2;

    public static int splashscreen_image = 0x7f0801c3;

    public static int temp_max = 0x7f0801c4;

    public static int temp_min = 0x7f0801c5;

    public static int widget_preview = 0x7f0801c9;
  }

  public static final class id {
    private id() {}

    public static int cityName = 0x7f0a008c;

    public static int icoDayWeather = 0x7f0a0135;

    public static int imageView4 = 0x7f0a013d;

    public static int maxTemp = 0x7f0a0171;

    public static int minTemp = 0x7f0a0176;

    public static int rc1_hour = 0x7f0a01c5;

    public static int rc1_ico = 0x7f0a01c6;

    public static int rc1_prec = 0x7f0a01c7;

    public static int rc1_prec_ico = 0x7f0a01c8;

    public static int rc1_temp = 0x7f0a01c9;

    public static int rc2_hour = 0x7f0a01ca;

    public static int rc2_ico = 0x7f0a01cb;

    public static int rc2_prec = 0x7f0a01cc;

    public static int rc2_prec_ico = 0x7f0a01cd;

    public static int rc2_temp = 0x7f0a01ce;

    public static int rc3_hour = 0x7f0a01cf;

    public static int rc3_ico = 0x7f0a01d0;

    public static int rc3_prec = 0x7f0a01d1;

    public static int rc3_prec_ico = 0x7f0a01d2;

    public static int rc3_temp = 0x7f0a01d3;

    public static int root_layout = 0x7f0a01e7;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0044;

    public static int react_native_inspector_proxy_port = 0x7f0b0045;
  }

  public static final class layout {
    private layout() {}

    public static int a_m_widget = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int assets_stations = 0x7f110000;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f110001;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f110002;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f110003;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f110004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f110005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f110006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f110007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f110008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f110009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f11000a;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f11000b;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f11000c;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f11000d;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f11000e;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f11000f;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f110010;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f110011;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f110012;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f110013;

    public static int node_modules_expogooglefonts_firasans_firasans_100thin = 0x7f110014;

    public static int node_modules_expogooglefonts_firasans_firasans_100thin_italic = 0x7f110015;

    public static int node_modules_expogooglefonts_firasans_firasans_200extralight = 0x7f110016;

    public static int node_modules_expogooglefonts_firasans_firasans_200extralight_italic = 0x7f110017;

    public static int node_modules_expogooglefonts_firasans_firasans_300light = 0x7f110018;

    public static int node_modules_expogooglefonts_firasans_firasans_300light_italic = 0x7f110019;

    public static int node_modules_expogooglefonts_firasans_firasans_400regular = 0x7f11001a;

    public static int node_modules_expogooglefonts_firasans_firasans_400regular_italic = 0x7f11001b;

    public static int node_modules_expogooglefonts_firasans_firasans_500medium = 0x7f11001c;

    public static int node_modules_expogooglefonts_firasans_firasans_500medium_italic = 0x7f11001d;

    public static int node_modules_expogooglefonts_firasans_firasans_600semibold = 0x7f11001e;

    public static int node_modules_expogooglefonts_firasans_firasans_600semibold_italic = 0x7f11001f;

    public static int node_modules_expogooglefonts_firasans_firasans_700bold = 0x7f110020;

    public static int node_modules_expogooglefonts_firasans_firasans_700bold_italic = 0x7f110021;

    public static int node_modules_expogooglefonts_firasans_firasans_800extrabold = 0x7f110022;

    public static int node_modules_expogooglefonts_firasans_firasans_800extrabold_italic = 0x7f110023;

    public static int node_modules_expogooglefonts_firasans_firasans_900black = 0x7f110024;

    public static int node_modules_expogooglefonts_firasans_firasans_900black_italic = 0x7f110025;

    public static int node_modules_expogooglefonts_pacifico_pacifico_400regular = 0x7f110026;
  }

  public static final class string {
    private string() {}

    public static int ExpoLocalization_supportsRTL = 0x7f120000;

    public static int add_widget = 0x7f12001c;

    public static int app_name = 0x7f12001f;

    public static int app_widget_description = 0x7f120020;

    public static int appwidget_text = 0x7f120022;

    public static int default_web_client_id = 0x7f120064;

    public static int expo_runtime_version = 0x7f1200a3;

    public static int expo_splash_screen_resize_mode = 0x7f1200a4;

    public static int expo_splash_screen_status_bar_translucent = 0x7f1200a5;

    public static int gcm_defaultSenderId = 0x7f1200ad;

    public static int google_api_key = 0x7f1200ae;

    public static int google_app_id = 0x7f1200af;

    public static int google_crash_reporting_api_key = 0x7f1200b0;

    public static int google_storage_bucket = 0x7f1200b1;

    public static int project_id = 0x7f120125;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000b;

    public static int AppTheme_AppWidgetContainer = 0x7f13000c;

    public static int AppTheme_AppWidgetContainerParent = 0x7f13000d;

    public static int ResetEditText = 0x7f130167;

    public static int Theme_App_SplashScreen = 0x7f130234;

    public static int Widget_MeteoAeronautica_AppWidget_Container = 0x7f130492;

    public static int Widget_MeteoAeronautica_AppWidget_InnerView = 0x7f130493;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AppWidgetAttrs = { 0x7f04003c, 0x7f04003d, 0x7f04003e };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;
  }

  public static final class xml {
    private xml() {}

    public static int a_m_widget_info = 0x7f150000;
  }
}
