/*
 * Shows a preview of one downloadable font and sends an install request to the installer that fits
 * the device maker or a chosen mode. Q reads the font item and its local file and builds the
 * installer objects once. onViewCreated then captures theme colours, fills the header and calls
 * loadPreview, which draws the font from the local file when it exists and otherwise from its URL
 * in a WebView. The three buttons share PreviewClickListener with codes 0, 1 and 2, and
 * startInstall dispatches a mode number to the per-maker methods, all of which read the shared
 * fontItem and fontFile.
 */
package com.valrarel.zfont2.ui.preview;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.g00fy2.versioncompare.Version;
import com.valrarel.zdialog.Utils;
import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.ApkConstants;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FragmentPreviewBinding;
import com.valrarel.zfont2.ui.DialogChoiceListener;
import com.valrarel.zfont2.ui.DownloadStateObserver;
import com.valrarel.zfont2.ui.MainViewModel;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.fontchanger.FontChangingUtils;
import com.valrarel.zfont2.utils.fontchanger.Huawei.FontOptionListener;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.OppoAndRealme.OppoAndRealmeFontChanger;
import com.valrarel.zfont2.utils.fontchanger.Samsung.SamsungFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Samsung.SamsungOptionListener;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Vivo.VivoFontInstaller;
import com.valrarel.zfont2.utils.fontchanger.Xiaomi.XiaomiFontChanger;

import io.noties.markwon.Markwon;

import java.io.File;

public class PreviewFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView; U and every view access below assume it is non-null, so nothing here
     * may run before the view is inflated.
     */
    public FragmentPreviewBinding binding;
    public MainViewModel viewModel;
    public OnlineFontItem fontItem;
    public File fontFile;
    /**
     * The Xiaomi, Tecno, Huawei, Vivo and Oppo installers are built once in Q and reused on every
     * install; the Samsung installer is instead created anew on each call.
     */
    public XiaomiFontChanger xiaomiChanger;
    public TecnoXFontInstaller tecnoInstaller;
    public HuaweiFontChanger huaweiChanger;
    public VivoFontInstaller vivoInstaller;
    public OppoAndRealmeFontChanger oppoChanger;
    /**
     * Filled in onViewCreated before loadPreview runs, because the WebView HTML embeds them as hex
     * colours.
     */
    public int focusColor,backgroundColor,textColor;

    @Override
    public void Q(@Nullable Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        w0(true);
        viewModel = new ViewModelProvider(o0()).get(MainViewModel.class);
        // When T1 is null, fontItem stays null and the check below handles it; when present, the
        // file path is the item's font directory joined with its file name.
        if (T1 != null) {
            fontItem = (OnlineFontItem) T1.getSerializable("zfont_send_object");
            fontFile = new File(fontItem.getFontDirectory(), fontItem.fileName);
        }
        // Construction continues after this branch, so the installers exist even when no item was
        // found; onViewCreated repeats the null test for that reason.
        if (fontItem == null || fontFile == null) {
            o0().onBackPressed();
        }
        tecnoInstaller = new TecnoXFontInstaller(this);
        xiaomiChanger = new XiaomiFontChanger(this);
        huaweiChanger = new HuaweiFontChanger(this);
        vivoInstaller = new VivoFontInstaller(this);
        oppoChanger = new OppoAndRealmeFontChanger(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void U() {
        // The WebView is destroyed while binding still refers to it, releasing its page and loaded
        // font before the superclass call.
        binding.webView.destroy();
        super.U();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Returning here leaves the buttons unwired and the observer unregistered, so a missing
        // item shows only the toast.
        if (fontItem == null) {
            Toast.makeText(p0(), "No data", Toast.LENGTH_SHORT).show();
            return;
        }
        // These colours must be read before loadPreview, whose HTML uses textColor for text and
        // borders, backgroundColor for page and input and focusColor for the focused border.
        focusColor = Utils.getColorAttr(o0(),R.attr.colorAccent);
        backgroundColor = Utils.getColorAttr(o0(),android.R.attr.windowBackground);
        textColor = binding.defaultPreview.getCurrentTextColor();

        binding.titleView.setText(fontItem.name);
        binding.subtitleView.setText(getString(R.string.font_created_by, fontItem.author));

        // The note line is only set when the item has a note; otherwise noteView keeps its layout
        // text.
        if (fontItem.note != null)
            binding.noteView.setText(getString(R.string.note_2,fontItem.note));

        loadPreview();

        // Codes 0, 1 and 2 tell the shared PreviewClickListener which of the three buttons was
        // pressed.
        binding.actionButton.setOnClickListener(new PreviewClickListener(this, 0));

        viewModel.downloadState.observe(G(), new DownloadStateObserver(this));

        binding.secondaryButton.setOnClickListener(new PreviewClickListener(this, 1));

        binding.tertiaryButton.setOnClickListener(new PreviewClickListener(this, 2));

        binding.installButton.post(new androidx.appcompat.widget.PreviewPostTask(this));
    }

    public final void showFontChooser() {
        // The list preselects the mode saved by FontChangingUtils; DialogChoiceListener receives
        // this fragment to act on a pick, and the OK button has no listener, so it only closes the
        // dialog.
        new android.app.AlertDialog.Builder(o0())
                .setIcon(R.drawable.information_icon)
                .setTitle(R.string.choose_font_changing_way)
                .setSingleChoiceItems(R.array.font_changers_options, FontChangingUtils.getSavedMode(p0()), new DialogChoiceListener(this))
                .setPositiveButton(R.string.ok,null)
                .show();
    }

    public final void loadPreview() {
        // A downloaded file gives an offline preview; a missing one falls back to rendering the
        // font from its URL in the WebView.
        if (fontFile.exists()) {
            Typeface typeface;
            try {
                // createFromFile throws for unreadable or invalid font data; Typeface.DEFAULT
                // keeps the preview texts visible in the system font instead of failing.
                typeface = Typeface.createFromFile(fontFile);
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
            binding.previewTextLarge.setTypeface(typeface);
            binding.previewTextSmall.setTypeface(typeface);
            binding.previewTextMedium.setTypeface(typeface);
            binding.defaultPreview.setTypeface(typeface);
            binding.previewTextSmall.setText(fontItem.name);
            binding.previewTextMedium.setText(fontItem.name);
            binding.previewTextLarge.setText(fontItem.name);

            // Local layout: the install label, sample texts and preview box are shown, while the
            // online content, progress view and WebView are hidden; the else branch sets the
            // opposite states.
            binding.actionButton.setText(R.string.install);
            binding.contentLayout.setVisibility(View.GONE);
            binding.progressContainer.setVisibility(View.VISIBLE);
            binding.previewContainer.setVisibility(View.VISIBLE);

            binding.progressBinding.getRoot().setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        } else {
            binding.webView.setVisibility(View.VISIBLE);
            // JavaScript is needed both for the page's startWriting script and for the javascript:
            // URL sent from onConsoleMessage.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the progress view made visible at the end of this branch once the
                    // page, including its font request, has finished loading.
                    binding.progressBinding.getRoot().setVisibility(View.GONE);
                }
            });
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // The message is lower-cased so the match ignores case; when the WebView
                    // reports that the downloaded font could not be decoded, canPreview is cleared
                    // so a later tap on the input disables it, turns its border red and swaps in
                    // the wrong_preview placeholder.
                    String msg = consoleMessage.message().toLowerCase();
                    if (msg.contains("failed to decode downloaded font")) {
                        binding.webView.loadUrl("javascript:canPreview = false;");
                    }
                    return super.onConsoleMessage(consoleMessage);
                }
            });
            // The page defines a font family named ok from the font URL and forces it on every
            // element with !important, so the typed sample shows in the remote font; the same base
            // URL is passed as both base and history URL.
            binding.webView.loadDataWithBaseURL(Constants.getBaseUrl(fontItem.getFontUrl()),"<html>\n" +
                    "    <head>\n" +
                    "    <title>HelloWorld</title>\n" +
                    "<style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "font-family:'ok';\n" +
                    "src: url('"+fontItem.getFontUrl()+"');\n" +
                    "}\n" +
                    "*\n" +
                    "{\n" +
                    "color: "+Constants.toHexColor(textColor)+";\n" +
                    "  font-family: ok !important;\n" +
                    "}\n" +
                    "\n" +
                    "body{\n" +
                    "margin: auto;\n" +
                    "    background-color:"+Constants.toHexColor(backgroundColor)+";\n" +
                    "}\n" +
                    "\n" +
                    "input{\n" +
                    "  background-color: "+Constants.toHexColor(backgroundColor)+";"+
                    "  width: 99%;\n" +
                    "  padding: 12px 20px;\n" +
                    "  display: inline-block;\n" +
                    "  border:1px solid "+Constants.toHexColor(textColor)+";\n" +
                    "  border-radius: 4px;\n" +
                    "  box-sizing: border-box;\n" +
                    "}\n" +
                    "\n" +
                    "input:focus{\n" +
                    "    outline: none !important;\n" +
                    "    border:2px solid "+Constants.toHexColor(focusColor)+";\n" +
                    "}\n" +
                    "</style>\n" +
                    "    </head>\n" +
                    "<body>\n" +
                    "<input id=\"edt\" type=\"text\" onclick=\"startWriting(this)\" placeholder=\""+p0().getString(R.string.start_writing_here)+"\">\n" +
                    "<script>\n" +
                    "var canPreview = true;\n" +
                    "function startWriting(x) {\n" +
                    "    if (!canPreview) {\n" +
                    "        x.disabled = true;\n" +
                    "        x.style.borderColor = 'red';\n" +
                    "        x.placeholder = \""+p0().getString(R.string.wrong_preview)+"\"\n" +
                    "    }\n" +
                    "return false;}\n" +
                    "</script>\n" +
                    "</body>\n" +
                    "</html>","text/html","utf-8", Constants.getBaseUrl(fontItem.getFontUrl()));
            // A version containing any digit, such as "1.2", gives the label from
            // D(R.string.download_); a version with no digit, such as "Premium", is shown as the
            // button text itself.
            binding.actionButton.setText(fontItem.getVersion().matches(".*\\d.*") ? D(R.string.download_) : fontItem.getVersion());

            // The same image URL is loaded into all three preview images, each with
            // image_placeholder as its fallback drawable.
            Glide.b(o0()).S1.get(o0()).load(fontItem.getImageUrl()).f(R.drawable.image_placeholder).into(binding.previewImageOne);
            Glide.b(o0()).S1.get(o0()).load(fontItem.getImageUrl()).f(R.drawable.image_placeholder).into(binding.previewImageTwo);
            Glide.b(o0()).S1.get(o0()).load(fontItem.getImageUrl()).f(R.drawable.image_placeholder).into(binding.previewImageThree);
            // The progress view stays visible until onPageFinished hides it.
            binding.progressBinding.getRoot().setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.progressContainer.setVisibility(View.GONE);
            binding.previewContainer.setVisibility(View.GONE);
        }
    }

    public final void startInstall(int mode) {
        // Mode 0 picks by device; 1 to 6 force Samsung, Xiaomi, Huawei, Vivo, Oppo or Tecno
        // handling; 7 and 8 only show a toast; any other number does nothing.
        switch (mode) {
            case 0:
                // Automatic: pick the installer from the device maker
                if (DeviceUtils.isTecnoDevice()) {
                    installTecnoFont();
                } else {
                    // Lower-casing lets "Samsung" or "XIAOMI" hit the cases; Realme and Oppo share
                    // one dialog, and an unlisted maker gets the instructions dialog.
                    switch (DeviceUtils.getManufacturer().toLowerCase()) {
                        case "realme":
                        case "oppo":
                            showOppoDialog();
                            break;
                        case "samsung":
                            installSamsungFont();
                            break;
                        case "huawei":
                            showHuaweiDialog();
                            break;
                        case "xiaomi":
                            showXiaomiDialog();
                            break;
                        case "lg":
                            break;
                        case "vivo":
                            installVivoFont();
                            break;
                        default:
                            showInstructionsDialog();
                    }
                }
                break;
            case 1:
                installSamsungFont();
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
                installTecnoFont();
                break;
            case 7:
            case 8:
                Toast.makeText(p0(), R.string.not_supported_by_samsung_devices, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final void showXiaomiDialog() {
        // Xiaomi and Huawei use the same FontOptionListener, which receives the changer, file and
        // font name up front; the two dialogs differ only in the changer and the resource id
        // passed to d.
        XiaomiFontChanger changer = xiaomiChanger;
        File file = fontFile;
        String name = fontItem.name;
        AlertDialog.Builder builder = new AlertDialog.Builder(changer.activity);
        builder.j(2131886141);
        builder.d(2130903045, new FontOptionListener(changer, file, name));
        builder.h(2131886192, null);
        builder.l();
    }

    public final void showHuaweiDialog() {
        HuaweiFontChanger changer = huaweiChanger;
        File file = fontFile;
        String name = fontItem.name;
        AlertDialog.Builder builder = new AlertDialog.Builder(changer.activity);
        builder.j(2131886141);
        builder.d(2130903041, new FontOptionListener(changer, file, name));
        builder.h(2131886192, null);
        builder.l();
    }

    public final void showOppoDialog() {
        OppoAndRealmeFontChanger changer = oppoChanger;
        // Unlike the Xiaomi and Huawei paths, the file and name are stored on the changer itself,
        // because DialogChoiceListener is given only the changer.
        changer.fontFile = fontFile;
        changer.fontName = fontItem.name;
        AlertDialog.Builder builder = new AlertDialog.Builder(changer.activity);
        builder.j(2131886141);
        builder.d(2130903043, new DialogChoiceListener(changer));
        builder.h(2131886192, null);
        builder.l();
    }

    public final void installSamsungFont() {
        ZFontBaseActivity activity = (ZFontBaseActivity) o0();
        SamsungFontInstaller installer = new SamsungFontInstaller(activity);
        File file = fontFile;
        String name = fontItem.name;
        // The same string array is shown through setItems and handed to SamsungOptionListener
        // along with the installer, file and name.
        String[] options = activity.getResources().getStringArray(2130903044);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.j(2131886478);
        builder.setItems(options, new SamsungOptionListener(installer, file, name, options));
        builder.l();
    }

    public final void installTecnoFont() {
        TecnoXFontInstaller installer = tecnoInstaller;
        File file = fontFile;
        // The name given to the installer is the tecno_preview_text string formatted with the font
        // name, not the bare name.
        String name = getString(R.string.tecno_preview_text, fontItem.name);
        // fontFile is assigned through the class name, so it is a static field shared by every
        // TecnoXFontInstaller; both it and fontName must be set before install() runs.
        TecnoXFontInstaller.fontFile = file;
        installer.fontName = name;
        installer.install();
    }

    public final void installVivoFont() {
        VivoFontInstaller installer = vivoInstaller;
        File file = fontFile;
        String name = fontItem.name;
        // On a non-vivo device the toast formats the upper-cased maker name into its message and
        // nothing is installed.
        if (!DeviceUtils.isVivoDevice()) {
            Activity activity = installer.activity;
            Toast.makeText(activity, activity.getString(2131886528, "vivo".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean themeAppInstalled = ApkConstants.isAppInstalled(installer.activity, "com.bbk.theme");
        // This starting checksum is kept only by the middle SDK branch below; the other two
        // branches overwrite it.
        String md5 = "9ec89e3f26a357007a77f74aa50ce76a";
        if (!themeAppInstalled) {
            // Choose the theme app build that fits this Android version
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                installer.requiredVersion = "6.8.1.1";
                installer.apkUrl = "https://files.example/iTheme_6.8.1.1.apk";
                md5 = "52b2b15ad69b1f7f1dacdbf2f4583347";
            } else if (sdk >= 23) {
                installer.requiredVersion = "6.0.0.0";
                installer.apkUrl = "https://files.example/iTheme_6.0.0.apk";
            } else {
                installer.requiredVersion = "4.0.0.1";
                installer.apkUrl = "https://files.example/iTheme_4.0.0.1.apk";
                md5 = "5eaaa7409797f60e56a4da9b2fec94fc";
            }
            installer.apkMd5 = md5;
            installer.downloadThemeApp();
            return;
        }
        try {
            PackageInfo packageInfo = installer.activity.getPackageManager().getPackageInfo("com.bbk.theme", 0);
            ApplicationInfo applicationInfo = installer.activity.getPackageManager()
                    .getApplicationInfo("com.bbk.theme", 0);
            // A package whose public source directory lies outside /system counts as a
            // user-installed app, which decides between the theme store route and the system theme
            // app route below.
            boolean isUserApp = !applicationInfo.publicSourceDir.startsWith("/system");
            // The installed version is stored on the installer as well as parsed into a Version
            // for the comparisons that follow.
            String installedVersion = installer.installedVersion = packageInfo.versionName;
            Version version = new Version(installedVersion);
            // The version checks apply only below SDK 29; on newer systems an installed theme app
            // is used as it is.
            if (Build.VERSION.SDK_INT < 29) {
                // Older theme apps are replaced by a supported build
                if (version.e(new Version("4.0.0.1"))) {
                    installer.apkUrl = "https://files.example/iTheme_4.0.0.1.apk";
                    installer.apkMd5 = "5eaaa7409797f60e56a4da9b2fec94fc";
                    installer.requiredVersion = "4.0.0.1";
                    installer.downloadThemeApp();
                    return;
                }
                if (version.d("4.0.0.1") && version.e(new Version("6.0.0.0"))) {
                    installer.apkUrl = "https://files.example/iTheme_6.0.0.apk";
                    installer.apkMd5 = "9ec89e3f26a357007a77f74aa50ce76a";
                    installer.requiredVersion = "6.0.0.0";
                    installer.downloadThemeApp();
                    return;
                }
            }
            // The theme-store route needs either the given download directory under external
            // storage or a target SDK above 29, plus a ready theme folder; a user app then applies
            // through the theme store, while a system app only sets useSystemThemeApp and
            // continues.
            if ((new File(Environment.getExternalStorageDirectory(),
                    "Android/data/com.bbk.theme/files/.dwd/c/o/m/b/b/k/t/h/e/m/e/F/").exists()
                    || applicationInfo.targetSdkVersion > 29) && installer.isThemeFolderReady()) {
                if (isUserApp) {
                    installer.applyWithThemeStore();
                    return;
                }
                installer.useSystemThemeApp = true;
            }
            // Second chance for the theme store when Constants.isNewAndroid holds, still requiring
            // a user app and a ready theme folder.
            if (Constants.isNewAndroid() && isUserApp && installer.isThemeFolderReady()) {
                installer.applyWithThemeStore();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package vanished between the install check and this lookup, the exception is
            // only logged and the method falls through to installFont.
            e.printStackTrace();
        }
        // Reached when no branch above returned; installFont then runs with useSystemThemeApp
        // possibly set by the block above.
        installer.installFont(file, name);
    }

    public final void showInstructionsDialog() {
        String manu = DeviceUtils.getManufacturer().toLowerCase();
        boolean hasGuide = false;

        // Makers in this list get a short pointer to the Install button; any other maker gets a
        // Markdown list of the supported ways to change fonts.
        switch (manu) {
            case "huawei":
            case "realme":
            case "xiaomi":
            case "oppo":
            case "vivo":
            case "tecno":
            case "samsung":
            case "infinix":
                hasGuide = true;
                break;
        }

        ZAlertDialog.Builder builder;
        CharSequence message;
        if (!hasGuide) {
            String[] changerOptions = C().getStringArray(R.array.font_changers_options);

            StringBuilder tutorial = new StringBuilder(D(R.string.steps_to_install_zfonts));

            // Example: with nine options, indices 1 to 6 are appended, giving six "- " lines after
            // the heading text.
            for (int i = 0; i < changerOptions.length; i++) {
                // Skip the first item and the last two items
                if (i != 0 &&
                        i <= changerOptions.length - 3)
                    tutorial.append("\n- ").append(changerOptions[i]);
            }

            builder = new ZAlertDialog.Builder(o0());
            builder.setIcon(R.drawable.zfont_icon);
            builder.setTitle(R.string.installation);
            message = Markwon.b(p0()).d(tutorial.toString());
        } else {
            builder = new ZAlertDialog.Builder(o0());
            builder.setIcon(R.drawable.monetization_icon);
            builder.setTitle(R.string.installation_guide);
            message = "Very simple! tap on \"Install\", then you will see the font changing instructions guide.";
        }
        // The message is set directly on the builder field, so the Markdown result and the
        // plain-text guide share one code path.
        builder.message = message;
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater mi) {
        // Clearing first removes items already in the menu, so only the entries from preview_menu
        // are shown.
        menu.clear();
        mi.inflate(R.menu.preview_menu, menu);
    }

    @Override
    public boolean Y(@NonNull MenuItem item) {
        // Only action_change_font_mode is handled, by opening the same chooser as showFontChooser;
        // any other item id falls through to return false.
        switch(item.getItemId()) {
            case R.id.action_change_font_mode:
                showFontChooser();
                break;
        }
        return false;
    }
}
