/*
 * Hosts two tabs, Emoji and Font, for the file whose path arrives in the launching intent. Both
 * fragments get the same path and display name in their arguments. The Font tab is selected first
 * unless the path mentions emoji. When the activity is destroyed, the Magisk working directory
 * from MagiskConstants is deleted if it exists. A help menu item shows the Magisk guide in a
 * dialog.
 */
package com.valrarel.zfont2.ui.magisk;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.ActivityMagiskBinding;
import com.valrarel.zfont2.ui.magisk.ui.MagiskEmojiFragment;
import com.valrarel.zfont2.ui.magisk.ui.MagiskFontFragment;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskConstants;

import java.io.File;
import java.io.IOException;

public class MagiskActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public ActivityMagiskBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMagiskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without a path there is nothing to show, so the activity finishes before any fragment or
        // adapter is built; the return stops the rest of onCreate running.
        String path = getIntent().getStringExtra("PATH");
        if (path == null) {
            finish();
            return;
        }

        // An explicit NAME extra wins, even if its value is null; otherwise the name comes from
        // the path via Constants.getFileNameWithoutExtension.
        String name = getIntent().hasExtra("NAME")
                ? getIntent().getStringExtra("NAME")
                : Constants.getFileNameWithoutExtension(path);

        // The order here fixes tab positions: emoji is 0 and font is 1, and the titles array and
        // START_INDEX + 1 below rely on it.
        Fragment[] fragments = new Fragment[] {
                getEmojiFragment(path, name),
                getFontFragment(path, name)
        };

        MagiskPageTabAdapter adapter = new MagiskPageTabAdapter(getSupportFragmentManager(), (LifecycleRegistry) getLifecycle(), fragments);
        binding.viewPager.setAdapter(adapter);

        // Titles are indexed by pager position, so they must stay in the same order as the
        // fragments array.
        String[] tabs = new String[]{getString(R.string.emoji), getString(R.string.font)};
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabs[position])).attach();

        // Open the font tab unless the path points to an emoji file
        if (!new File(path).getPath().toLowerCase().contains("emoji")) {
            // START_INDEX + 1 is 1, the Font tab; for a path such as "/fonts/NotoColorEmoji.ttf"
            // the lowercase check finds "emoji", so this is skipped and the Emoji tab stays
            // selected.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(START_INDEX + 1);
            if (tab != null) tab.select();
        }
    }

    /**
     * Packs path and name under the "PATH" and "NAME" keys for the emoji page; getFontFragment
     * does the same for the font page.
     */
    private Fragment getEmojiFragment(String path, String name) {
        Fragment fragment = new MagiskEmojiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putString("NAME", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment getFontFragment(String path, String name) {
        Fragment fragment = new MagiskFontFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putString("NAME", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        /* Delete the Magisk working files */
        File file = MagiskConstants.magiskDir;
        // Deletion is attempted only when the directory exists, and a failure is only printed, so
        // destruction still completes.
        if (file.exists()) {
            try {
                StorageUtils.deleteFile(file,true);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_magisk,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the help item opens the guide dialog, whose message is set through the builder's
        // field; every item, help included, still goes to the superclass for the return value.
        if (item.getItemId() == R.id.help) {
            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(this);
            builder.setTitle(R.string.how_it_works);
            builder.setIcon(R.drawable.ic_help_24dp);
            builder.message = getString(R.string.magisk_guide);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Serves the prebuilt fragments to the ViewPager2: position n returns fragments[n], and the
     * page count is the array length.
     */
    public static class MagiskPageTabAdapter extends FragmentStateAdapter {
        public final Fragment[] fragments;

        public MagiskPageTabAdapter(FragmentManager fragmentManager, LifecycleRegistry lifecycle, Fragment[] fragments) {
            super(fragmentManager, lifecycle);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public final int getItemCount() {
            return fragments.length;
        }
    }

}
