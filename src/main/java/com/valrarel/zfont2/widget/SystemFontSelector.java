package com.valrarel.zfont2.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.valrarel.zdialog.ZAlertDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.databinding.TextInputContentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user choose which system font files one Magisk row replaces: the row's current names
 * and the files of /system/fonts, checked where already chosen, plus names typed in by hand. The
 * edited list goes back through callback with the row's index; cancelling changes nothing.
 */
public class SystemFontSelector {
    public static final File systemFontsDir = new File("/system/fonts");
    public final Context context;
    public Callback callback;

    public SystemFontSelector(Context context) {
        this.context = context;
    }

    public final void setFontList(int index, List<String> details) {
        ArrayList<String> names = new ArrayList<>(details);
        String[] systemFonts = systemFontsDir.list();
        if (systemFonts != null) {
            Arrays.sort(systemFonts);
            for (String name : systemFonts)
                if (!names.contains(name)) names.add(name);
        }
        String[] items = names.toArray(new String[0]);
        ArrayList<String> selected = new ArrayList<>(details);
        boolean[] checkedItems = new boolean[items.length];
        for (int i = 0; i < items.length; i++)
            checkedItems[i] = selected.contains(items[i]);

        ZAlertDialog.Builder builder = new ZAlertDialog.Builder(context);
        builder.setTitle(R.string.magisk_system_fonts);
        builder.setMultiChoiceItems(items, checkedItems, (dialog, pos, isChecked) -> {
            if (isChecked) {
                if (!selected.contains(items[pos])) selected.add(items[pos]);
            } else {
                selected.remove(items[pos]);
            }
        });
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (callback != null) callback.onSelected(index, selected);
        });
        builder.setNeutralButton(R.string.magisk_add_font_name, (dialog, which) -> askFontName(index, selected));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Asks for one file name, adds it to the selection so far and opens the list again.
     */
    private void askFontName(int index, List<String> selected) {
        TextInputContentBinding input = TextInputContentBinding.inflate(LayoutInflater.from(context));
        input.inputLayout.setHint(context.getString(R.string.magisk_font_file_name));
        ZAlertDialog.Builder builder = new ZAlertDialog.Builder(context);
        builder.setTitle(R.string.magisk_add_font_name);
        builder.setView(input.getRoot());
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            String name = input.inputEditText.getText() == null ? "" : input.inputEditText.getText().toString().trim();
            if (!name.isEmpty() && !selected.contains(name)) selected.add(name);
            setFontList(index, selected);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> setFontList(index, selected));
        builder.show();
    }

    public interface Callback {
        void onSelected(int index, List<String> fonts);
    }
}
