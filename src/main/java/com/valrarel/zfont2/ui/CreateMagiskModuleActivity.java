/*
 * Lets the user pick which system font files a chosen font should replace, then starts building a
 * Magisk module for it. onCreate reads the font path and name from the intent. It parses a JSON
 * list of languages and font file names into fontsByLanguage, taken from the "rooted" preference
 * or else a built-in list, and groups the files by a style label from extractFontStyle. It then
 * adds one button per language. Tapping a language rebuilds the style checkboxes for that
 * language, and each checkbox change recomputes that language's share of selectedFonts. The create
 * button passes the activity, path and name to a MagiskModuleBuilder, runs a MagiskTask on the
 * runner's executor and shows a progress dialog.
 */
package com.valrarel.zfont2.UI;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.valrarel.zfont2.R;

import com.fontapp.core.ads.AdLoader;
import com.fontapp.core.ads.ExitAdHelper;
import com.fontapp.core.tasks.MagiskTask;
import com.fontapp.core.tasks.MagiskTaskRunner;
import com.fontapp.core.dialogs.ProgressDialog;
import com.fontapp.core.ui.BaseActivity;
import com.fontapp.core.ui.MagiskCreateErrorCallback;
import com.fontapp.core.ui.MagiskCreateSuccessCallback;
import com.fontapp.core.magisk.module.MagiskModuleBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateMagiskModuleActivity extends BaseActivity {
    public Button createButton;
    /**
     * Maps language name to style label to font file names, and is filled once in onCreate. The
     * style keys are the checkbox texts, e.g. Myanmar -> Bold -> [NotoSansMyanmar-Bold.ttf, ...].
     */
    public HashMap<String, HashMap<String, ArrayList<String>>> fontsByLanguage = new HashMap<>();
    /**
     * Holds one button per fontsByLanguage key, in the map's iteration order. Each button's id is
     * its array index, which languageClickListener compares with the clicked view's id.
     */
    public Button[] languageButtons;
    /**
     * Holds the file names the user picked, kept across language switches. Only fontCheckListener
     * adds or removes entries, and the create button does nothing but show a toast while the list
     * is empty.
     */
    public ArrayList<String> selectedFonts = new ArrayList<>();
    public FlowLayout fontTypeGroup;
    /**
     * Holds the checkboxes of the language currently shown, one per style in that language's
     * keySet order. The array is replaced on every language click and is null until the first one.
     */
    public CheckBox[] fontTypeCheckBoxes;
    /**
     * Key into fontsByLanguage for the language whose checkboxes are on screen; fontCheckListener
     * uses it to turn checkbox texts back into file lists.
     */
    public String selectedLanguage = null;
    public TextInputEditText fontNameInput;
    public CreateMagiskModuleActivity activity;
    public LinearLayout languageGroup;
    /**
     * Module name: starts as the intent's name extra and is replaced by the text field on create
     * when the field holds at least two characters.
     */
    public String fontName = null;
    public String fontPath = null;
    public CheckBox replaceAllCheckBox;
    public ProgressDialog loadingDialog;

    /**
     * Derives a style label from a file name. With two or more dashes it takes the text between
     * the first and last dash; otherwise it takes the text between the last dash and the last dot.
     * NotoSansMyanmar-Bold-ZawDecode.ttf gives Bold, Roboto-MediumItalic.ttf gives MediumItalic
     * and Padauk-book.ttf gives book. If a substring call throws, for example on a one-dash name
     * with no dot, the label stays Regular.
     */
    public final String extractFontStyle(String fontName) {
        String style = "Regular";
        try {
            // Counts dashes by deleting every other character, so
            // NotoSansMyanmar-Bold-ZawDecode.ttf yields 2 and takes the first branch.
            int count = fontName.replaceAll("[^-]", "").length();
            if (count > 1) {
                style = fontName.substring(fontName.indexOf("-") + 1, fontName.lastIndexOf("-"));
            } else {
                style = fontName.substring(fontName.lastIndexOf("-") + 1, fontName.lastIndexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Folds variant words, compared without case, into the standard styles: Padauk-book.ttf
        // lands under Regular and Padauk-bookbold.ttf under Bold, next to the Noto files of the
        // same style.
        if (style.equalsIgnoreCase("zawdecode") || style.equalsIgnoreCase("book"))
            style = "Regular";
        if (style.equalsIgnoreCase("bookbold"))
            style = "Bold";
        return style;
    }

    @Override
    public void onBackPressed() {
        ExitAdHelper.showAd(this, null);
        i.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_magisk_module);
        if (v() != null) {
            v().m(true);
            v().n(true);
        }

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);

        fontPath = getIntent().getStringExtra("path");
        fontName = getIntent().getStringExtra("name");

        // Both the path and the name extras are required; if either is missing the activity is
        // finished.
        if (fontPath == null || fontName == null) {
            finish();
        }

        activity = this;
        createButton = findViewById(R.id.btnCreate);
        fontNameInput = findViewById(R.id.fontName);
        fontNameInput.setText(fontName);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field with zero or one character keeps the previous fontName, so clearing the
                // field never produces an empty module name.
                if (fontNameInput.getText().length() > 1)
                    fontName = fontNameInput.getText().toString();
                // Nothing is built until at least one file is selected, so the toast's leading
                // count is always 0.
                if (selectedFonts.size() > 0) {

                    MagiskModuleBuilder builder =
                            new MagiskModuleBuilder(activity, fontPath, fontName);
                    MagiskTaskRunner runner = new MagiskTaskRunner();

                    MagiskCreateSuccessCallback successCallback =
                            new MagiskCreateSuccessCallback(CreateMagiskModuleActivity.this, builder);
                    MagiskCreateErrorCallback errorCallback =
                            new MagiskCreateErrorCallback(CreateMagiskModuleActivity.this, builder);
                    MagiskTask magiskTask = new MagiskTask(runner, successCallback, errorCallback);
                    // The task is queued on the runner's executor, so onClick returns at once; the
                    // success and error callbacks both receive this activity and the same builder.
                    runner.executor.execute(magiskTask);
                    // loadingDialog is created near the end of onCreate, before any click can
                    // reach this handler, so it is non-null here.
                    loadingDialog.show();

                } else {
                    Toast.makeText(activity, selectedFonts.size() + " Select language and replacement option!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        languageGroup = findViewById(R.id.langaugeGroup);
        fontTypeGroup = findViewById(R.id.fontTypeGroup);
        replaceAllCheckBox = findViewById(R.id.replaceALl);
        replaceAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the master box's state to every style box. Each setChecked that changes a
                // box fires fontCheckListener, which rebuilds the selection. The null check covers
                // a tap before any language has been shown.
                if (fontTypeCheckBoxes != null)
                    for (CheckBox cb : fontTypeCheckBoxes) {
                        cb.setChecked(replaceAllCheckBox.isChecked());
                    }
            }
        });

        // Expects a JSON array of objects, each mapping language names to arrays of file names,
        // stored in the private "rooted" preferences file under the "rooted" key.
        String str = getSharedPreferences("rooted", MODE_PRIVATE).getString("rooted", null);
        // Built-in font list used when no list is stored
        if (str == null)
            str = "[\n" +
                    "  {\n" +
                    "    \"Myanmar\": [\n" +
                    "      \"SmartZawgyi.ttf\",\n" +
                    "      \"ZawgyiOne.ttf\",\n" +
                    "      \"Padauk.ttf\",\n" +
                    "      \"Padauk-book.ttf\",\n" +
                    "      \"Padauk-bookbold.ttf\",\n" +
                    "      \"NotoSansMyanmar-Bold.ttf\",\n" +
                    "      \"NotoSansMyanmar-Regular.ttf\",\n" +
                    "      \"NotoSansMyanmarUI-Bold.ttf\",\n" +
                    "      \"NotoSansMyanmarUI-Regular.ttf\",\n" +
                    "      \"SamsungMyanmar.ttf\",\n" +
                    "      \"ZawgyiOne2008.ttf\",\n" +
                    "      \"mmsd.ttf\",\n" +
                    "      \"NotoSansMyanmarZawgyi-Bold.ttf\",\n" +
                    "      \"NotoSansMyanmarZawgyi-Regular.ttf\",\n" +
                    "      \"NotoSansMyanmar-Bold-ZawDecode.ttf\",\n" +
                    "      \"NotoSansMyanmar-Regular-ZawDecode.ttf\",\n" +
                    "      \"NotoSansMyanmarUI-Bold-ZawDecode.ttf\",\n" +
                    "      \"NotoSansMyanmarUI-Regular-ZawDecode.ttf\"\n" +
                    "    ],\n" +
                    "    \"English\": [\n" +
                    "      \"Roboto-Medium.ttf\",\n" +
                    "      \"Roboto-Light.ttf\",\n" +
                    "      \"GoogleSans-Italic.ttf\",\n" +
                    "      \"RobotoCondensed-Bold.ttf\",\n" +
                    "      \"RobotoCondensed-Light.ttf\",\n" +
                    "      \"Roboto-Regular.ttf\",\n" +
                    "      \"Roboto-MediumItalic.ttf\",\n" +
                    "      \"GoogleSans-Bold.ttf\",\n" +
                    "      \"RobotoCondensed-Italic.ttf\",\n" +
                    "      \"RobotoCondensed-BoldItalic.ttf\",\n" +
                    "      \"GoogleSans-BoldItalic.ttf\",\n" +
                    "      \"GoogleSans-Regular.ttf\",\n" +
                    "      \"RobotoCondensed-Medium.ttf\",\n" +
                    "      \"RobotoCondensed-LightItalic.ttf\",\n" +
                    "      \"GoogleSans-MediumItalic.ttf\",\n" +
                    "      \"Roboto-ThinItalic.ttf\",\n" +
                    "      \"RobotoCondensed-Regular.ttf\",\n" +
                    "      \"RobotoCondensed-MediumItalic.ttf\",\n" +
                    "      \"Roboto-BoldItalic.ttf\",\n" +
                    "      \"Roboto-LightItalic.ttf\",\n" +
                    "      \"Roboto-Italic.ttf\",\n" +
                    "      \"Roboto-BlackItalic.ttf\",\n" +
                    "      \"Roboto-Bold.ttf\",\n" +
                    "      \"Roboto-Thin.ttf\",\n" +
                    "      \"ProductSans-Regular.ttf\",\n" +
                    "      \"Roboto-Black.ttf\",\n" +
                    "      \"GoogleSans-Medium.ttf\"\n" +
                    "    ],\n" +
                    "    \"Emoji\": [\n" +
                    "      \"NotoColorEmoji.ttf\",\n" +
                    "      \"SamsungColorEmoji.ttf\"\n" +
                    "    ]\n" +
                    "  }\n" +
                    "]";

        JSONArray jsonArr;
        try {
            jsonArr = new JSONArray(str);
            // Walks every object in the array, and each key becomes one language. A language name
            // repeated in a later object replaces the earlier map through put.
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                Iterator<String> keys = jsonObj.keys(); //get all keys
                while (keys.hasNext()) {
                    // Each language gets a fresh style map, so styles from different languages
                    // never share a list.
                    HashMap<String, ArrayList<String>> fontTypes = new HashMap<>();
                    String key = keys.next();
                    JSONArray fontArray = jsonObj.getJSONArray(key);

                    for (int j = 0; j < fontArray.length(); j++) {
                        // Starts as a new list and is swapped for the existing one when the style
                        // already has files, so all files of one style end up in a single list.
                        ArrayList<String> fonts = new ArrayList<>();
                        String fontFile = fontArray.getString(j);
                        System.out.println(fontFile);
                        String type = "Regular";
                        // Names without a dash skip extraction and stay under Regular, e.g.
                        // SmartZawgyi.ttf and mmsd.ttf.
                        if (fontFile.contains("-")) {
                            type = extractFontStyle(fontFile);
                        }
                        // The two emoji files are grouped by a device label instead of a style,
                        // overriding the Regular they would otherwise get.
                        if (fontFile.equals("NotoColorEmoji.ttf"))
                            type = "Any Android Device";
                        if (fontFile.equals("SamsungColorEmoji.ttf"))
                            type = "Samsung";

                        if (fontTypes.containsKey(type))
                            fonts = fontTypes.get(type);
                        if (fonts == null)
                            fonts = new ArrayList<>();
                        fonts.add(fontFile);
                        fontTypes.put(type, fonts);
                    }

                    fontsByLanguage.put(key, fontTypes);

                }
            }
        } catch (JSONException e) {
            // A parse error is only logged; languages completed before the failing entry stay in
            // fontsByLanguage.
            e.printStackTrace();
        }


        // Buttons follow HashMap key order, which need not match the order in the JSON.
        languageButtons = new Button[fontsByLanguage.size()];
        int index = 0;

        for (String languageName : fontsByLanguage.keySet()) {
            // Only the view with id btn is taken from the inflated tint_button layout.
            languageButtons[index] = (Button) getLayoutInflater().inflate(R.layout.tint_button, null)
                    .findViewById(R.id.btn);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, 30, 0);
            languageButtons[index].setLayoutParams(layoutParams1);

            languageButtons[index].setText(languageName);
            languageButtons[index].setTextColor(Color.WHITE);

            languageButtons[index].setId(index);
            languageButtons[index].setOnClickListener(languageClickListener);
            languageGroup.addView(languageButtons[index]);
            index++;
        }
        loadingDialog = new ProgressDialog(CreateMagiskModuleActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.messageView.setText(getString(R.string.generating_message));
        // Clicking the first language at start builds its style checkboxes, so the user sees
        // options on open. This runs after all buttons and loadingDialog exist.
        languageButtons[0].performClick();
        // The loader receives the adLayout container and the configuration from
        // AdLoader.getConfig; no reference to it is kept.
        AdLoader adLoader = new AdLoader(this,
                (LinearLayout) findViewById(R.id.adLayout), AdLoader.getConfig(this));
    }

    /**
     * Shows the clicked language's styles. The clicked button gets dark grey text and the others
     * white, and the checkboxes are rebuilt from fontsByLanguage. A style box starts ticked if any
     * of its files is already in selectedFonts, so picks survive switching away and back. The
     * master box is unticked first and ticked again only when every style of this language has a
     * selected file.
     */
    public final View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setChecked does not fire the master box's click listener, so this reset leaves the
            // style boxes and selectedFonts unchanged.
            replaceAllCheckBox.setChecked(false);
            replaceAllCheckBox.setVisibility(View.VISIBLE);
            int id = v.getId();
            for (Button btn : languageButtons) {
                if (btn.getId() == id) {
                    int selectedColor = Color.DKGRAY;
                    btn.setTextColor(selectedColor);
                    fontTypeGroup.removeAllViews();
                    String lang = btn.getText().toString();
                    selectedLanguage = lang;
                    HashMap<String, ArrayList<String>> types = fontsByLanguage.get(lang);
                    //Enable replace all check box
                    replaceAllCheckBox.setEnabled(true);

                    // The array size equals the style count, and i advances once per key, so every
                    // slot is filled.
                    fontTypeCheckBoxes = new CheckBox[types.size()];
                    fontTypeGroup.removeAllViews();
                    int i = 0, checkedTypes = 0, allSelectedTypeCount = types.size();
                    for (String type : types.keySet()) {
                        fontTypeCheckBoxes[i] = new CheckBox(activity);
                        boolean isChecked = false;

                        for (String fontTypeFontFiles : types.get(type)) {
                            for (String f : selectedFonts) {
                                if (fontTypeFontFiles.equals(f)) {
                                    // The box is ticked before fontCheckListener is attached
                                    // further down, so restoring its state does not re-run the
                                    // selection update.
                                    fontTypeCheckBoxes[i].setChecked(true);
                                    isChecked = true;
                                }
                            }
                        }
                        if (isChecked)
                            checkedTypes++;

                        fontTypeCheckBoxes[i].setText(type);

                        // Ids are positions within this language's styles and restart at 0 on
                        // every click.
                        fontTypeCheckBoxes[i].setId(i);
                        fontTypeCheckBoxes[i].setOnCheckedChangeListener(fontCheckListener);
                        fontTypeGroup.addView(fontTypeCheckBoxes[i]);
                        i++;
                    }
                    if (checkedTypes == allSelectedTypeCount)
                        replaceAllCheckBox.setChecked(true);
                } else {
                    int unselectedColor = Color.WHITE;
                    btn.setTextColor(unselectedColor);
                    btn.setSelected(false);
                }
            }
        }
    };

    /**
     * Recomputes the current language's part of selectedFonts from every style box, not only the
     * one that changed. A ticked style's files are removed and then added again, so repeated
     * events never duplicate them; an unticked style's files are removed. removeAll drops every
     * occurrence of a name, including one also listed under another language. With the built-in
     * list, ticking Bold under Myanmar adds six files, from NotoSansMyanmar-Bold.ttf to
     * Padauk-bookbold.ttf.
     */
    public final CompoundButton.OnCheckedChangeListener fontCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            HashMap<String, ArrayList<String>> types = fontsByLanguage.get(selectedLanguage);
            for (CheckBox cb : fontTypeCheckBoxes) {
                String type = cb.getText().toString();
                ArrayList<String> fonts = types.get(type);
                if (cb.isChecked()) {
                    selectedFonts.removeAll(fonts);
                    selectedFonts.addAll(fonts);
                } else {
                    selectedFonts.removeAll(fonts);
                }
            }
        }
    };

    @Override
    public boolean y() {
        // Runs the same handling as the back key and returns true to report the event handled.
        onBackPressed();
        return true;
    }
}
