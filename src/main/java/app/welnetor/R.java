package app.welnetor;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131099701;

    public static int colorPrimaryDark = 2131099702;

    public static int iconBackground = 2131099774;

    public static int notification_icon_color = 2131100431;

    public static int splashscreen_background = 2131100447;
  }

  public static final class drawable {
    private drawable() {}

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_arrow_down =
        2131230760;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_error =
        2131230761;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_file =
        2131230762;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_forward =
        2131230763;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_pkg =
        2131230764;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_sitemap =
        2131230765;

    public static int __node_modules_pnpm_exporouter6023_4u7gwcqfgbm3sbw3rcjvfqn42a_node_modules_exporouter_assets_unmatched =
        2131230766;

    public static int __node_modules_pnpm_reactnavigationelements298_reactnavigationnative7131_reactnative0815_babelc_vtkqlsf4tqj4ope2rsif3wvloi_node_modules_reactnavigation_elements_lib_module_assets_backicon =
        2131230767;

    public static int __node_modules_pnpm_reactnavigationelements298_reactnavigationnative7131_reactnative0815_babelc_vtkqlsf4tqj4ope2rsif3wvloi_node_modules_reactnavigation_elements_lib_module_assets_backiconmask =
        2131230768;

    public static int __node_modules_pnpm_reactnavigationelements298_reactnavigationnative7131_reactnative0815_babelc_vtkqlsf4tqj4ope2rsif3wvloi_node_modules_reactnavigation_elements_lib_module_assets_clearicon =
        2131230769;

    public static int __node_modules_pnpm_reactnavigationelements298_reactnavigationnative7131_reactnative0815_babelc_vtkqlsf4tqj4ope2rsif3wvloi_node_modules_reactnavigation_elements_lib_module_assets_closeicon =
        2131230770;

    public static int __node_modules_pnpm_reactnavigationelements298_reactnavigationnative7131_reactnative0815_babelc_vtkqlsf4tqj4ope2rsif3wvloi_node_modules_reactnavigation_elements_lib_module_assets_searchicon =
        2131230771;

    public static int assets_logo = 2131230851;

    public static int ic_launcher_background = 2131230984;

    public static int notification_icon = 2131231140;

    public static int rn_edit_text_material = 2131231151;

    public static int splashscreen_logo = 2131231159;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427398;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_monochrome = 2131755010;

    public static int ic_launcher_round = 2131755011;
  }

  public static final class raw {
    private raw() {}

    public static int __node_modules_pnpm_expovectoricons1511_expofont14011_expo54033_reactnative0815_babelcore728_dhcsyadp2isp6brqoact3lxyre_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons =
        2131886080;

    public static int assets_splash_hojaderecha = 2131886081;

    public static int assets_splash_hojaderechacontorno = 2131886082;

    public static int assets_splash_hojaizquierda = 2131886083;

    public static int assets_splash_hojaizquierdacontorno = 2131886084;

    public static int assets_splash_wordmark = 2131886085;

    public static int keep = 2131886089;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951647;

    public static int default_web_client_id = 2131951719;

    public static int expo_runtime_version = 2131951792;

    public static int expo_splash_screen_resize_mode = 2131951793;

    public static int expo_splash_screen_status_bar_translucent = 2131951794;

    public static int gcm_defaultSenderId = 2131951802;

    public static int google_api_key = 2131951803;

    public static int google_app_id = 2131951804;

    public static int google_crash_reporting_api_key = 2131951805;

    public static int google_storage_bucket = 2131951806;

    public static int project_id = 2131951938;

    public static int react_native_dev_server_ip = 2131951940;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017165;

    public static int Theme_App_SplashScreen = 2132017732;
  }
}
