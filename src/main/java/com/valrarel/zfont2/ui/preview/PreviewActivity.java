/*
 * Shows one downloadable font passed in the intent. Before the file exists it previews the font in
 * a WebView that loads the remote font through CSS @font-face; once the file exists it previews it
 * with the local typeface. Download progress arrives as EventBus MessageEvents and is written onto
 * the action button, and on completion the preview is rebuilt from the file. Installing goes
 * through applyFontByMode, which reads a stored mode: mode 0 picks an installer from DeviceUtils
 * manufacturer checks, and other modes force one specific installer dialog or screen. The
 * installer objects are built once in onCreate and are given fontFile and fontItem.name when used.
 */
package com.valrarel.zfont2.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import io.github.g00fy2.versioncompare.Version;
import com.valrarel.zdialog.Utils;
import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Ads.MyBannerAds;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.TypefaceProxy;
import com.valrarel.zfont2.constants.ApkConstants;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.ActivityPreviewBinding;
import com.valrarel.zfont2.downloader.MessageEvent;
import com.valrarel.zfont2.downloader.ZDownloader;
import com.valrarel.zfont2.networking.ConnectionStateMonitor;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.magisk.MagiskActivity;
import com.valrarel.zfont2.utils.fontchanger.FontChangingUtils;
import com.valrarel.zfont2.utils.fontchanger.Honor.MagicUIFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.OnePlus.OnePlusFontChanger;
import com.valrarel.zfont2.utils.fontchanger.OppoAndRealme.OppoAndRealmeFontChanger;
import com.valrarel.zfont2.utils.fontchanger.OppoAndRealme.OppoRealmeDialogListener;
import com.valrarel.zfont2.utils.fontchanger.Samsung.SamsungFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Samsung.SamsungFontListener;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXFontInstaller3;
import com.valrarel.zfont2.utils.fontchanger.Vivo.VivoFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Xiaomi.XiaomiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontInstaller;

import io.noties.markwon.Markwon;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ChangerItemListener;
import unnamed.DialogButtonListener;
import unnamed.FragmentObserver;
import unnamed.PreviewClickListener;
import unnamed.PreviewDialogListener;

/**
 * Activity holding one OnlineFontItem and the per-manufacturer installers that act on its local
 * file; most methods read fontItem and fontFile, so both must be set by onCreate first.
 */
public class PreviewActivity extends ZFontBaseActivity {

    public static final int defaultValue = 0;
    /**
     * Item received under the "app_send_object" extra; its name, URL, status and size drive every
     * label and installer call here.
     */
    public OnlineFontItem fontItem;
    /**
     * Installers built once in onCreate and reused by the show and install methods; the Samsung
     * and LG installers are instead created fresh on each use.
     */
    public TecnoXFontInstaller3 tecnoInstaller;
    public XiaomiFontChanger xiaomiChanger;
    public HuaweiFontChanger huaweiChanger;
    public VivoFontInstaller vivoInstaller;
    public OppoAndRealmeFontChanger oppoRealmeChanger;
    public OnePlusFontChanger onePlusChanger;
    public MagicUIFontInstaller magicUiInstaller;

    public MyBannerAds bannerAds;
    /**
     * Theme colors captured in onCreate and inlined as hex into the WebView CSS, so the web
     * preview matches the native theme.
     */
    public int primaryColor, backgroundColor, textColor;
    /**
     * Local path of the font, built from fontItem.getFile() and fileName; whether it exists
     * decides between the WebView preview and the typeface preview, and which install wording is
     * shown.
     */
    public File fontFile;
    /**
     * Kept as a field so onDestroy can unregister the callback or receiver that onCreate
     * registered.
     */
    public ConnectionStateMonitor connectionMonitor;
    public ActivityPreviewBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or wrong extra leaves fontItem null; the check below ends the screen before
        // anything dereferences it.
        fontItem = (OnlineFontItem) getIntent().getSerializableExtra("app_send_object");

        if (fontItem == null) {
            Toast.makeText(/* context = */ this, "No data", Toast.LENGTH_SHORT).show();
            // Returning right after finish skips binding and listener setup, which leaves
            // connectionMonitor null for onDestroy to detect.
            finish();
            return;
        }

        // Computed before any view work because updateFontPreview, the dialogs and the installers
        // all read this path.
        fontFile = new File (fontItem.getFile(), fontItem.fileName);


        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);}

        // Registration lets onMessageEvent receive download events; onDestroy removes it so the
        // bus does not keep this activity reachable.
        EventBus.getDefault().register(this);

        tecnoInstaller = new TecnoXFontInstaller3(this);
        xiaomiChanger = new XiaomiFontChanger(this);
        huaweiChanger = new HuaweiFontChanger(this);

        vivoInstaller = new VivoFontInstaller(this);

        oppoRealmeChanger = new OppoAndRealmeFontChanger(this);

        onePlusChanger = new OnePlusFontChanger(this);

        magicUiInstaller = new MagicUIFontInstaller(this);

        primaryColor = Utils.resolveThemeAttr(this, R.attr.colorPrimary);
        backgroundColor = Utils.resolveThemeAttr(this, android.R.attr.windowBackground);
        // Read from the input field's current color before any typeface or text change, then
        // reused for the CSS text and border colors.
        textColor = binding.inputText.getCurrentTextColor();
        binding.statusText.setText(fontItem.name);
        // The size label is filled from fontItem.size through a format string, so the value is
        // shown as stored on the item.
        binding.copyrightText.setText(getString(R.string.font_size_label, fontItem.size));

        if (fontItem.category != null){
            // Category is optional; without it the title label keeps its layout text.
            binding.titleLabel.setText(getString(R.string.font_category_label, fontItem.category));
        }

        // Chooses the initial preview mode from whether fontFile already exists, and sets the
        // action button text.
        updateFontPreview();

        // The three buttons share one listener class, each given this activity and its own integer
        // code.
        binding.actionButton.setOnClickListener(new PreviewClickListener(this, 1));

        binding.shareButton.setOnClickListener(new PreviewClickListener(this, 2));

        binding.backButton.setOnClickListener(new PreviewClickListener(this, 3));

        FrameLayout adViewLayout = binding.frameContainer;
        bannerAds = new MyBannerAds(adViewLayout);

        connectionMonitor = new ConnectionStateMonitor(this);
        // The LiveData is observed with this activity as lifecycle owner and handed to the
        // monitor, which posts connectivity changes into it for the observer to handle.
        MutableLiveData liveData = new MutableLiveData<>();
        liveData.observe(this, new FragmentObserver(4, this));
        connectionMonitor.setupMonitor(liveData);
        // Registration must follow setupMonitor so the callback already has the LiveData to post
        // to.
        connectionMonitor.registerConnectivityCallback();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.preview_menu, menu);
        // Returning super's result keeps the base activity's menu handling in effect after
        // inflating preview_menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Unregistering from EventBus here mirrors the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when onCreate finished early because of missing data, since the monitor is only
        // created after that check.
        if (connectionMonitor != null) {
            // Undoes the monitor's registration in onCreate, as MainActivity does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectionMonitor.connectivityManager.unregisterNetworkCallback(connectionMonitor.networkCallback);
            } else {
                unregisterReceiver(connectionMonitor.broadcastReceiver);
            }
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow like the system back action.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * EventBus subscriber for download events from the downloader; all updates go to this screen's
     * views.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Events are broadcast for every download, so only those for this item are handled: equal
        // item, same resolved local path and same full URL.
        if (event.item.equals(fontItem)) {
            if (
                    fontItem != null && event.item != null &&
                    new File(fontItem.getFile(),fontItem.fileName).getPath().equals(new File(event.item.getFile(),event.item.fileName).getPath()) &&
                    fontItem.getFullUrl().equals(event.item.getFullUrl())
            ) {
                // Copying the download id keeps this item in step with the running download that
                // the event describes.
                fontItem.downloadId = event.item.downloadId;
                switch (event.status) {
                    case RUNNING:
                        binding.actionButton.setText(ZDownloader.fontFolder);
                        break;
                    case PROGRESS:
                        // Multiplying by 100 before dividing keeps the integer percentage from
                        // truncating; 512 of 2048 bytes gives 51200 / 2048 = 25.
                        binding.actionButton.setText(getString(R.string.downloading_percent, (event.item.progress.currentBytes * 100L / event.item.progress.totalBytes)));
                        break;
                    case PAUSE:
                        binding.actionButton.setText(ZDownloader.userAgent);
                        break;
                    case CANCEL:
                        binding.actionButton.setText(ZDownloader.baseUrl);
                        break;
                    case COMPLETE:
                        // On completion the file now exists, so updateFontPreview switches from
                        // the WebView to the local typeface preview and the button reads Install.
                        showInterstitial(null);
                        binding.actionButton.setText(R.string.install);
                        updateFontPreview();
                        break;
                    case ERROR:
                        binding.actionButton.setText(ZDownloader.tempFolder);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the changing-mode item is handled here; every item still reaches super.
        if (item.getItemId() == R.id.menu_select_changing_mode) {
            ZAlertDialog.Builder builder = new ZAlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_changing_mode);
            builder.setTitle(R.string.changing_mode);
            // The SharedPreferences instance lives in a static field on FontChangingUtils and is
            // created lazily by whichever code path needs it first.
            if (FontChangingUtils.preferences == null) {
                FontChangingUtils.preferences = getSharedPreferences("zfont_changing_mode", MODE_PRIVATE);
            }
            // Default 0 is the automatic per-manufacturer choice in applyFontByMode, so a fresh
            // install starts in auto mode.
            int selectedModeItem = FontChangingUtils.preferences.getInt("zfont_changing_mode", 0);
            // The stored integer is the checked position in font_changing_modes, so that array's
            // order must match the case numbers in applyFontByMode.
            builder.setSingleChoiceItems(R.array.font_changing_modes, selectedModeItem, new PreviewDialogListener(this, 0));
            builder.setPositiveButton(R.string.close, null);
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shown by applyFontByMode's auto mode when no manufacturer branch matches, or elsewhere for
     * install help; it explains either that the device is unsupported or how to install.
     */
    public final void showFontInfoDialog() {
        // These are the manufacturers this dialog treats as detected; OnePlus, which auto mode
        // also handles, is not in this list.
        if (!(DeviceUtils.isSamsung() ||
                DeviceUtils.isHuaweiOrHonor() ||
                DeviceUtils.getManufacturer().equalsIgnoreCase("xiaomi") ||

                DeviceUtils.getManufacturer().equalsIgnoreCase("vivo") ||

                DeviceUtils.isOppoOrRealme() ||

                DeviceUtils.isTecnoOrInfinix() ||

                DeviceUtils.isLg()
        )) {

            String[] installMethod = getResources().getStringArray(R.array.font_changing_modes);
            StringBuilder builder = new StringBuilder(getString(R.string.device_not_detected_modes));
            // Lists only the middle entries, skipping the first and the last; with five modes,
            // entries 1, 2 and 3 are appended, each on a new line after a dash.
            for (int i = 0; i < installMethod.length; i++) {
                if (i != 0 && i <= installMethod.length - 2) {
                    builder.append("\n- ").append(installMethod[i]);
                }
            }
            // Model, Android release and manufacturer are added so a support request carries the
            // device details.
            builder.append("\n\n")
                    .append(getString(R.string.device_info,Build.MODEL,
                                    Build.VERSION.RELEASE,
                                    DeviceUtils.getManufacturer()))
                    .append(" ")
                    .append(getString(R.string.device_support_request));

            // The text is rendered through Markwon, so the string resources can use Markdown; the
            // button hands off to a listener with code 2.
            ZAlertMaterialDialog.Builder materialDialog = new ZAlertMaterialDialog.Builder(this)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(R.string.device_not_detected)
                    .setMessage(Markwon.create(this).toMarkdown(builder.toString()))
                    .setPositiveButton(R.string.contact_developer, new DialogButtonListener(this, 2));
            materialDialog.show();
            return;
        }
        // When the file is still missing, the install steps tell the user to download and install
        // rather than just install.
        String text = fontFile.exists() ?
                getString(R.string.install) :
                getString(R.string.download_font) + " & " + getString(R.string.install);
        String infoText = getString(R.string.install_steps, text) +
                        "\n" +
                        getString(R.string.device_info,Build.MODEL,
                                        Build.VERSION.RELEASE,
                                         DeviceUtils.getManufacturer());
        ZAlertMaterialDialog.Builder materialDialog = new ZAlertMaterialDialog.Builder(this)
                .setIcon(R.drawable.ic_help_24dp)
                .setTitle(R.string.installation_guide)
                .setMessage(Markwon.create(this).toMarkdown(infoText))
                .setPositiveButton(R.string.ok, null);
        materialDialog.show();
    }

    /**
     * Runs the install path chosen by the stored mode: 0 detects the manufacturer, 1 to 10 force a
     * specific installer; an unknown value does nothing.
     */
    public final void applyFontByMode() {
        // Same lazy creation as in onOptionsItemSelected, since either method may run first.
        if (FontChangingUtils.preferences == null) {
            FontChangingUtils.preferences = getSharedPreferences("zfont_changing_mode", MODE_PRIVATE);
        }
        switch (FontChangingUtils.preferences.getInt("zfont_changing_mode", 0))
        {
            case 0:
                // Checks run in this order and stop at the first match; a device matching none
                // falls through to showFontInfoDialog.
                if (DeviceUtils.isSamsung()) {
                    showSamsungDialog();
                }

                else if (DeviceUtils.getManufacturer().equalsIgnoreCase("xiaomi")) {
                    showXiaomiDialog();
                }

                else if (DeviceUtils.isHuaweiOrHonor()) {
                    // Huawei theme manager when it can be launched, otherwise the MagicUI installer
                    if (getPackageManager().getLaunchIntentForPackage(HuaweiFontChanger.huaweiThemePackage) != null ){
                        showHuaweiDialog();
                    }else{
                        magicUiInstaller.installFont(fontFile, fontItem.name);
                    }
                }

                else if (DeviceUtils.getManufacturer().equalsIgnoreCase("vivo")) {
                    installVivoFont();

                } else if (DeviceUtils.isOppoOrRealme()) {

                    showOppoDialog();

                }

                else if (DeviceUtils.isTecnoOrInfinix()) {

                    showSimpleDialog();

                } else if (DeviceUtils.isLg()){
                    // LG installs also receive the full URL, unlike the other installers, which
                    // take only the file and name.
                    LGFontInstaller lgFontInstaller = new LGFontInstaller(this);
                    lgFontInstaller.install(fontFile, fontItem.getFullUrl(), fontItem.name);
                } else if (DeviceUtils.getManufacturer().equalsIgnoreCase("oneplus")){

                    onePlusChanger.changeFont(fontFile, fontItem.name);

                } else {
                    showFontInfoDialog();
                }
                break;
            // Forced modes skip the manufacturer checks and open the chosen installer directly;
            // installVivoFont still refuses on non-Vivo devices.
            case 1:
                showSamsungDialog();
                break;
            case 2:
                showXiaomiDialog();
                break;
            case 3:
                showHuaweiDialog();
                break;

            case 4:
                installVivoFont();
                break;
            case 5:

                showOppoDialog();

                break;

            case 6:
                showSimpleDialog();

                break;

            case 7:
                LGFontInstaller lgFontInstaller = new LGFontInstaller(this);
                lgFontInstaller.install(fontFile, fontItem.getFullUrl(), fontItem.name);
                break;

            case 8:
                magicUiInstaller.installFont(fontFile, fontItem.name);
                break;

            case 9:

                onePlusChanger.changeFont(fontFile, fontItem.name);

                break;

            case 10:
                // Mode 10 hands the file to the Magisk screen instead of a manufacturer installer.
                openMagiskActivity();
                break;

            default:
                break;
        }
    }

    public final void openMagiskActivity() {
        // The screen is started through startActivityWithAd with the font path and name as extras,
        // so MagiskActivity works on the same local file.
        startActivityWithAd(new Intent(this, MagiskActivity.class).putExtra("PATH",fontFile.getPath())
                .putExtra("NAME",fontItem.name)
                );

    }


    /**
     * Install options for Tecno and Infinix; the selected index is handed to the shared dialog
     * listener with code 1.
     */
    public final void showSimpleDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.choose_install_method)
                .setItems(R.array.tecno_font_options, new PreviewDialogListener(this, 1))
                .setPositiveButton(R.string.ok, null);
        dialog.show();
    }

    public final void showSamsungDialog() {
        // A new Samsung installer is made for each dialog; the listener receives the option labels
        // along with the file and name.
        SamsungFontInstaller sAFI = new SamsungFontInstaller(PreviewActivity.this);
        File fontFile = this.fontFile;
        String fontName = fontItem.name;
        String[] bcp = getResources().getStringArray(R.array.samsung_font_options);
        ZAlertDialog.Builder builder = new ZAlertDialog.Builder(this);
        builder.setTitle(R.string.samsung_install_title);
        builder.setItems(bcp, new SamsungFontListener(sAFI, fontFile, fontName, bcp));
        builder.setPositiveButton(R.string.close, null);
        builder.show();
    }

    public final void showXiaomiDialog() {
        // Dialog is built on the changer's own activity; the listener gets the changer, file and
        // name, with code 1 for the Xiaomi path.
        XiaomiFontChanger xiaomiFontChanger = xiaomiChanger;
        File fontFile = this.fontFile;
        String fontName = fontItem.name;
        ZAlertDialog.Builder dialog = new ZAlertDialog.Builder(xiaomiFontChanger.activity);
        dialog.setTitle(R.string.choose_install_method);
        dialog.setItems(R.array.xiaomi_font_options, new ChangerItemListener(xiaomiFontChanger, fontFile, fontName, 1));
        dialog.setPositiveButton(R.string.close, null);
        dialog.show();
    }

    public final void showHuaweiDialog() {
        // Same pattern as the Xiaomi dialog, with code 0 and the Huawei options array.
        HuaweiFontChanger huaweiFontChanger = huaweiChanger;
        File fontFile = this.fontFile;
        String fontName = fontItem.name;
        ZAlertDialog.Builder dialog = new ZAlertDialog.Builder(huaweiFontChanger.activity);
        dialog.setTitle(R.string.choose_install_method);
        dialog.setItems(R.array.huawei_font_options, new ChangerItemListener(huaweiFontChanger, fontFile, fontName, 0));
        dialog.setPositiveButton(R.string.close, null);
        dialog.show();

    }

    /**
     * Toggles between the two preview modes and also resets the action button text, so it is
     * called again whenever the file may have appeared.
     */
    public final void updateFontPreview() {
        if (fontFile.exists()){
            // Load typeface from storage
            Typeface typeface = TypefaceProxy.loadTypeface(fontFile);
            /*Font changing*/
            binding.styleText.setTypeface(typeface);
            binding.nameText.setTypeface(typeface);
            binding.sizeText.setTypeface(typeface);
            binding.inputText.setTypeface(typeface);
            String fontNameAs;
            // Paths containing "emoji" are labeled with the emoji string instead of the font name,
            // since a name would not show the glyphs.
            if (fontFile.getPath().toLowerCase().contains("emoji")){
                fontNameAs = getString(R.string.emoji);
            }else {
                fontNameAs = fontItem.name;
            }
            binding.nameText.setText(fontNameAs);
            binding.sizeText.setText(fontNameAs);
            binding.styleText.setText(fontNameAs);
            // Local previews become tappable; the shared listener is given code 0.
            binding.contentLayout.setOnClickListener(new PreviewClickListener(this, 0));
            binding.actionButton.setText(R.string.install);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.inputLayout.setVisibility(View.VISIBLE);
            // Hides the loading bar and the WebView so only the native typeface views remain.
            binding.progressBar.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        }
        else {
            binding.webView.setVisibility(View.VISIBLE);
            // JavaScript is needed for the canPreview flag and the startWriting handler in the
            // generated page.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading bar once the page, and so its font request, has finished
                    // loading.
                    binding.progressBar.progressBar.setVisibility(View.GONE);
                }
            });
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    // The WebView reports an undecodable font only as a console message, so that
                    // text is matched and canPreview is cleared through a javascript: URL.
                    if (cm.message().toLowerCase()
                            .contains("failed to decode downloaded font")) {
                        binding.webView.loadUrl(
                                "javascript:canPreview = false;");
                    }
                    return super.onConsoleMessage(cm);
                }
            });

            // Generated page that declares the remote font under the family 'ok', forces it on all
            // elements and uses the captured theme colors; if canPreview is false, clicking the
            // input disables it, turns its border red and shows wrong_preview.
            String html = "<html>\n"
                    + "    <head>\n"
                    + "    <title>HelloWorld</title>\n"
                    + "<style type=\"text/css\">\n"
                    + "@font-face {\n"
                    + "font-family:'ok';\n" // font family name
                    + "src: url('" + fontItem.getFullUrl() + "');\n" // web server's font file
                    + "}\n"
                    + "*\n"
                    + "{\n"
                    + "color: "+Constants.toHexColor(textColor)+";\n"
                    + "  font-family: ok !important;\n" // font family name
                    + "}\n"
                    + "\n"
                    + "body{\n"
                    + "margin: auto;\n"
                    + "    background-color:"+Constants.toHexColor(backgroundColor)+";\n"
                    + "}\n"
                    + "\n"
                    + "input{\n"
                    + "  background-color: "+Constants.toHexColor(backgroundColor)+";"
                    + "  width: 99%;\n"
                    + "  padding: 12px 20px;\n"
                    + "  display: inline-block;\n"
                    + "  border:1px solid "+Constants.toHexColor(textColor)+";\n"
                    + "  border-radius: 4px;\n"
                    + "  box-sizing: border-box;\n"
                    + "}\n"
                    + "\n"
                    + "input:focus{\n"
                    + "    outline: none !important;\n"
                    + "    border:2px solid "+Constants.toHexColor(primaryColor)+";\n"
                    + "}\n"
                    + "</style>\n"
                    + "    </head>\n"
                    + "<body>\n"
                    + "<input id=\"edt\" type=\"text\" onclick=\"startWriting(this)\" placeholder=\""+getString(R.string.start_writing_here)+"\">\n"
                    + "<script>\n"
                    + "var canPreview = true;\n"
                    + "function startWriting(x) {\n"
                    + "    if (!canPreview) {\n"
                    + "        x.disabled = true;\n"
                    + "        x.style.borderColor = 'red';\n"
                    + "        x.placeholder = \""+getString(R.string.wrong_preview)+"\"\n"
                    + "    }\n"
                    + "return false;"
                    + "}\n"
                    + "</script>\n"
                    + "</body>\n"
                    + "</html>";

            // The value of Constants.getBaseUrl for the font URL is passed as both base URL and
            // history URL for the inline HTML.
            binding.webView.loadDataWithBaseURL(Constants.getBaseUrl(fontItem.getFullUrl()), html,
                    "text/html", "utf-8", Constants.getBaseUrl(fontItem.getFullUrl()));

            // A status containing any digit, such as a percentage, shows the download label; any
            // other status text is shown as it is.
            binding.actionButton
                    .setText(fontItem.getStatus().matches(".*\\d.*") ?
                            getString(R.string.download_font) :
                            fontItem.getStatus());
            // The same thumbnail fills all three image views while the font is not yet downloaded.
            Glide.with(this)
                    .load(fontItem.getThumbUrl())
                    .centerCrop()
                    .into(binding.secondImage);
            Glide.with(this)
                    .load(fontItem.getThumbUrl())
                    .centerCrop()
                    .into(binding.iconImage);
            Glide.with(this)
                    .load(fontItem.getThumbUrl())
                    .centerCrop()
                    .into(binding.thirdImage);
            // The loading bar stays visible until onPageFinished hides it.
            binding.progressBar.progressBar.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Oppo and Realme installs keep the file and name on the changer itself, so the listener only
     * needs the changer.
     */
    public final void showOppoDialog() {
        OppoAndRealmeFontChanger oppoFontChanger = oppoRealmeChanger;
        File fontFile = this.fontFile;
        String fontName = fontItem.name;
        oppoFontChanger.fontFile = fontFile;
        oppoFontChanger.fontName = fontName;
        ZAlertDialog.Builder dialog = new ZAlertDialog.Builder(oppoFontChanger.activity);
        dialog.setTitle(R.string.choose_install_method);
        dialog.setItems(R.array.oppo_realme_font_options, new OppoRealmeDialogListener(oppoFontChanger));
        dialog.setPositiveButton(R.string.close, null);
        dialog.show();
    }

    /**
     * Picks between the theme app and an emoji font download from the vivo theme app's presence,
     * version and install location plus the Android SDK level; otherwise it falls back to
     * installFont.
     */
    public final void installVivoFont() {
        VivoFontInstaller vivoFontInstaller = vivoInstaller;
        File fontFile = this.fontFile;
        String fontName = fontItem.name;
        // File and name are stored on the installer before any branch, since downloadEmoji and
        // installWithThemeApp take no arguments.
        vivoFontInstaller.fontFile = fontFile;
        vivoFontInstaller.fontName = fontName;
        Context context = vivoFontInstaller.context;

        // Guards the forced-mode path, where mode 4 can be chosen on any device.
        if (!DeviceUtils.getManufacturer().equalsIgnoreCase("vivo")) {
            Toast.makeText(context, context.getString(R.string.mode_only_for_maker, "vivo".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }

        // Initial checksum used by the SDK 23 to 28 branch below, which sets version and URL but
        // leaves this value.
        String emojiMd5 = "9ec89e3f26a357007a77f74aa50ce76a";
        if (!ApkConstants.isPackageInstalled(context, "com.bbk.theme")) {
            // no theme app: pick the emoji build matching the Android version
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                vivoFontInstaller.emojiVersion = "6.8.1.1";
                vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_6.8.1.1.ttf";
                emojiMd5 = "52b2b15ad69b1f7f1dacdbf2f4583347";
            } else if (sdk >= 23) {
                vivoFontInstaller.emojiVersion = "6.0.0.0";
                vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_6.0.0.ttf";
            } else {
                vivoFontInstaller.emojiVersion = "4.0.0.1";
                vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_4.0.0.1.ttf";
                emojiMd5 = "5eaaa7409797f60e56a4da9b2fec94fc";
            }
            vivoFontInstaller.emojiMd5 = emojiMd5;
            vivoFontInstaller.downloadEmoji();
            return;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.bbk.theme", 0);
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.bbk.theme", 0);
            // theme app installed outside the system partition
            boolean userInstalled = !applicationInfo.publicSourceDir.startsWith("/system");
            vivoFontInstaller.themeVersion = packageInfo.versionName;
            Version version = new Version(vivoFontInstaller.themeVersion);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 29) {
                if (version.isLowerThan(new Version("4.0.0.1"))) {
                    vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_4.0.0.1.ttf";
                    vivoFontInstaller.emojiMd5 = "5eaaa7409797f60e56a4da9b2fec94fc";
                    vivoFontInstaller.emojiVersion = "4.0.0.1";
                    vivoFontInstaller.downloadEmoji();
                    return;
                }
                if (version.isAtLeast("4.0.0.1") && version.isLowerThan(new Version("6.0.0.0"))) {
                    vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_6.0.0.ttf";
                    vivoFontInstaller.emojiMd5 = "9ec89e3f26a357007a77f74aa50ce76a";
                    vivoFontInstaller.emojiVersion = "6.0.0.0";
                    vivoFontInstaller.downloadEmoji();
                    return;
                }
            }
            // A specific directory under the theme app's external files, or a theme app targeting
            // above SDK 29, together with a launch intent for it, enables the theme-app route.
            if ((new File(Environment.getExternalStorageDirectory(),
                    "Android/data/com.bbk.theme/files/.dwd/c/o/m/b/b/k/t/h/e/m/e/F/").exists()
                    || applicationInfo.targetSdkVersion > 29)
                    && context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme") != null) {
                if (userInstalled) {
                    vivoFontInstaller.installWithThemeApp();
                    return;
                }
                // A system theme app does not return here; the flag is set and the checks
                // continue, possibly ending in installFont.
                vivoFontInstaller.systemThemeApp = true;
            }
            // On SDK 31 and up, a user-installed, launchable theme app is used even when the check
            // above failed.
            if (sdk > 30 && userInstalled
                    && context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme") != null) {
                vivoFontInstaller.installWithThemeApp();
                return;
            }
            if (sdk > 30 && version.isLowerThan(new Version("2.2.1.7"))) {
                vivoFontInstaller.emojiUrl = "https://files.example/fonts/iOSEmoji_2.2.1.7.ttf";
                vivoFontInstaller.emojiMd5 = "4a51d37549b6519b9ca2181097f12cea";
                vivoFontInstaller.emojiVersion = "2.2.1.7";
                vivoFontInstaller.downloadEmoji();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A theme app removed between the check and this lookup lands here, and the method
            // falls through to installFont.
            e.printStackTrace();
        }
        // Reached when no branch returned early, including when the package lookup throws.
        vivoFontInstaller.installFont(fontFile, fontName);
    }


}
