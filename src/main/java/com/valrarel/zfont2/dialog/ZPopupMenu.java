/*
 * Shows a list dialog of MenuItemWithIcon entries, each drawn with its icon to the left of its
 * text. The constructor reads the themed list item layout. Callers then fill items and set
 * itemClickListener before calling show, because show reads both only at that point: it wraps
 * items in an adapter and passes the adapter and listener to the builder.
 */
package com.valrarel.zfont2.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valrarel.zfont2.Model.local.MenuItemWithIcon;
import com.valrarel.zfont2.R;

import java.util.ArrayList;

public class ZPopupMenu {
    public final AlertDialog.Builder dialogBuilder;
    public final ArrayList items = new ArrayList();
    public DialogInterface.OnClickListener itemClickListener;
    public final int itemLayoutId;

    public final void show(){
        // The adapter writes each item's toString into text1 of the themed layout, and getView
        // then adds the icon, so every entry in items must be a MenuItemWithIcon or the cast below
        // throws.
        ArrayAdapter<MenuItemWithIcon> adapter = new ArrayAdapter<MenuItemWithIcon>(dialogBuilder.getContext(), itemLayoutId, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);

                // Set icon on the left
                int iconRes = ((MenuItemWithIcon)items.get(position)).iconResId;
                tv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

                // Add padding between icon and text
                int padding = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                tv.setCompoundDrawablePadding(padding);

                // Vertically center the icon and text
                tv.setGravity(Gravity.CENTER_VERTICAL);

                return view;
            }
        };
        AlertDialog.Builder builder = dialogBuilder;
        DialogInterface.OnClickListener onItemClickListener = itemClickListener;
        builder.setAdapter(adapter, onItemClickListener);
        builder.show();
    }

    public ZPopupMenu(Activity activity){
        dialogBuilder = new AlertDialog.Builder(activity);
        TypedArray typedarray = activity.getTheme().obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        // Falls back to the platform select_dialog_item layout when the theme's AlertDialog style
        // sets no listItemLayout.
        itemLayoutId = typedarray.getResourceId(R.styleable.AlertDialog_listItemLayout, android.R.layout.select_dialog_item);
        typedarray.recycle();
    }
}
