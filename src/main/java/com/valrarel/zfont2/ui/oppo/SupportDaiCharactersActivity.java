/*
 * Shows step-by-step instructions for using a font file through system settings. The launching
 * intent must carry a PATH to an existing file; the optional font_name, which defaults to Your
 * Font, is put into the first instruction. Buttons copy the file's absolute path to the clipboard
 * and open the settings app. The other texts are rendered from Markdown strings with Markwon and
 * change with the Android version.
 */
package com.valrarel.zfont2.ui.oppo;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.ActivitySupportDaiCharactersBinding;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import io.noties.markwon.Markwon;

import java.io.File;

public class SupportDaiCharactersActivity extends ZFontBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public File fontFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = null, name = "Your Font";
        if(getIntent().hasExtra("PATH"))
            filePath = getIntent().getStringExtra("PATH");
        if(getIntent().hasExtra("font_name"))
            name = getIntent().getStringExtra("font_name");
        // The activity closes before inflating if PATH is absent or the file does not exist, so
        // fontFile exists when the views are set up.
        if(filePath == null){
            finish();
            return;
        }
        fontFile = new File(filePath);
        if(!fontFile.exists()) {
            finish();
            return;
        }

        ActivitySupportDaiCharactersBinding binding = ActivitySupportDaiCharactersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.sub1.setText(getString(R.string.sub1, getString(R.string.sub1_2, name)));

        binding.copyNamePath.setOnClickListener(view -> {
            // Copies the absolute path as plain text with the label font.
            String namePath = fontFile.getAbsolutePath();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("font", namePath));
        });

        binding.sub2.setText(R.string.sub2);
        binding.sub2.append("\n");
        // On Android 11 and above a different settings-path text is used, and sub3 is hidden
        // further down.
        binding.sub2.append(Markwon.create(this).toMarkdown(getString(Constants.isAndroid11OrAbove()
                ? R.string.sub2_setting_path_supress_q : R.string.sub2_setting_path)));
        binding.open.setOnClickListener(view -> {
            try{
                // A missing settings activity is only logged, and the screen stays open.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        });

        if(Constants.isAndroid11OrAbove())
            binding.sub3.setVisibility(View.GONE);

        binding.sub3.setOnClickListener(view -> finish());

        binding.sub4.setText(Markwon.create(this).toMarkdown(getString(R.string.sub4)));
        // Posted so another layout pass runs after the view is attached and all the Markdown text
        // has been set.
        binding.container.post(() -> binding.container.requestLayout());
    }
}
