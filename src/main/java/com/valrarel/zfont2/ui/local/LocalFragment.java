/*
 * Browses the fonts directory tree. loadDirectory lists viewModel.fontDirectory, sorts it, and
 * publishes it through viewModel.fontFiles. The observer on that LiveData copies the list into
 * displayedFiles and refreshes the adapter. The search action temporarily replaces that list with
 * matches from the whole fonts tree. Back presses climb to the parent folder until rootDir is
 * reached, then navigate up. Picked files or folders are copied into the current directory, or
 * opened or extracted. Copy, move and extract requests become TaskItems in viewModel.tasks, and
 * each change there reloads the directory unless a refresh or search is in progress. viewModel
 * must be set in onCreate before onViewCreated runs.
 */
package com.valrarel.zfont2.ui.local;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.Model.local.TaskMode;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.local.FileManagerAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.FragmentLocalBinding;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.MainViewModel;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.ExtractFontFromZIP;
import com.valrarel.zfont2.utils.filepicker.MyFilePicker;
import com.valrarel.zfont2.utils.local.LocalSearch;
import com.valrarel.zfont2.utils.local.LocalUtils;
import com.valrarel.zfont2.utils.truetypeparser.TTFUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileNameFilter;
import unnamed.FileSortComparator;
import unnamed.LocalIndexedClickListener;
import unnamed.LocalLongClickListener;
import unnamed.ScrollToSavedPositionRunnable;

public class LocalFragment extends Fragment {
    public Animation animation;
    /**
     * Top of navigation: the title shows paths relative to it, and pressing back while here leaves
     * the fragment.
     */
    public final File rootDir = Constants.getFontsDir();
    /**
     * Backing list given to the adapter; it is refilled by the fontFiles observer and prepended to
     * by addFileToList.
     */
    public final ArrayList<File> displayedFiles = new ArrayList<>();
    /**
     * Last listing of fontDirectory. It is kept apart from displayedFiles so that an empty search
     * query can restore it.
     */
    public final ArrayList<File> currentDirFiles = new ArrayList<>();

    public FragmentLocalBinding binding;
    public MainViewModel viewModel;

    public FileManagerAdapter adapter;
    public LinearLayoutManager layoutManager;

    public PopupMenu popupMenu;

    public PopupWindow tasksWindow;

    public MenuItem searchItem;

    public MyFilePicker filePicker;

    public final ArrayList<File> selectedFiles = new ArrayList<>();

    /**
     * Set when the task list changes during a refresh or an open search, recording that the reload
     * was skipped.
     */
    public boolean reloadPending = false;

    public static final int INITIAL_INDEX = 0;

    public final LocalSearch localSearch = new LocalSearch();

    /**
     * Builds an OnlineFontItem for a local file. The display name is everything before the last
     * dot, e.g. "Roboto.Bold.ttf" gives "Roboto.Bold", and a name with no dot is kept whole.
     * filePath is set only when the file has a parent directory.
     */
    public static void openFontFile(ZFontBaseActivity activity, File file) {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        String displayName = dotIndex != -1 ? name.substring(0, dotIndex) : name;
        OnlineFontItem item = new OnlineFontItem(displayName, null, file.getName());
        item.size = Constants.formatFileSize(file.length());
        if (file.getParentFile() != null)
            item.filePath = file.getParentFile().getPath();
        MainActivity.openFontItem(activity, item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        adapter = new FileManagerAdapter(requireActivity(), displayedFiles);
        adapter.itemClick = new LocalIndexedClickListener(this, 3);
        adapter.attachRecyclerView(binding.fontList);
        // Each action queues a TaskItem for the file, stamped with the current time in
        // milliseconds.
        adapter.copyMoveExtract = new FileManagerAdapter.CopyMoveExtract() {
            @Override
            public void onCopy(File file) {
                viewModel.addTask(binding.menuButton, animation, new TaskItem(file, TaskMode.COPY, System.currentTimeMillis()));
            }

            @Override
            public void onMove(File file) {
                viewModel.addTask(binding.menuButton, animation, new TaskItem(file, TaskMode.MOVE, System.currentTimeMillis()));
            }

            @Override
            public void onExtract(File file) {
                viewModel.addTask(binding.menuButton, animation, new TaskItem(file, TaskMode.EXTRACT, System.currentTimeMillis()));
            }
        };
        // Casts the layout manager already attached to fontList. addFileToList and onPause depend
        // on it being a LinearLayoutManager.
        layoutManager = (LinearLayoutManager) binding.fontList.getLayoutManager();
        binding.fontList.setHasFixedSize(true);
        binding.fontList.setAdapter(adapter);

        // Seeded so the observer below always receives a non-null list.
        if (viewModel.fontFiles.getValue() == null) {
            viewModel.fontFiles.setValue(new ArrayList<>());
        }
        viewModel.fontFiles.observe(getViewLifecycleOwner(), (items) -> {
            displayedFiles.clear();
            displayedFiles.addAll(items);
            adapter.notifyDataSetChanged();
        });
        viewModel.message.observe(getViewLifecycleOwner(), text -> {
            requireActivity().setTitle(text);
        });
        if (viewModel.tasks.getValue() == null) {
            viewModel.tasks.setValue(new ArrayList<>());
        }
        // A reload is skipped during a refresh or an open search, because loadDirectory would
        // collapse the search and end the refresh. reloadPending records the skip instead.
        viewModel.tasks.observe(getViewLifecycleOwner(), tasks -> {
            if (!binding.refreshLayout.isRefreshing() && (searchItem == null || !searchItem.isActionViewExpanded()))
                loadDirectory(viewModel.fontDirectory);
            else
                reloadPending = true;
        });

        // loadDirectory clears the refresh spinner when it finishes, even if the directory no
        // longer exists.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setEnabled(true);
            loadDirectory(viewModel.fontDirectory);
        });
        // fontItemCount is the position saved in onPause. It is 0 when the list was at the top, so
        // nothing needs restoring in that case.
        if (viewModel.fontItemCount != 0)
            binding.fontList.post(new ScrollToSavedPositionRunnable(this));

        binding.addButton.setOnClickListener(new FabClickListener(this, 0));
        binding.menuButton.setOnLongClickListener(new LocalLongClickListener(this));
        binding.menuButton.setOnClickListener(new FabClickListener(this, 1));
        // The four entries are added by title only, so they all carry the item id Menu.NONE.
        popupMenu = new PopupMenu(requireContext(), binding.addButton);
        popupMenu.setOnMenuItemClickListener(new LocalIndexedClickListener(this, 1));
        popupMenu.setOnDismissListener(new LocalIndexedClickListener(this, 2));
        popupMenu.getMenu().add(R.string.choose_fonts);
        popupMenu.getMenu().add(R.string.pick_folder);
        popupMenu.getMenu().add(R.string.create_new_folder);
        popupMenu.getMenu().add(R.string.open_font_or_archive);
    }

    /**
     * Inserts at the top only if the file is not already shown and lies directly in the current
     * directory; the file must have a parent. The list scrolls to the new row only when row 0 was
     * fully visible, or no row was (-1). Otherwise the user's position is kept.
     */
    public void addFileToList(File file) {
        if (!displayedFiles.contains(file) && viewModel.fontDirectory.getPath().equals(file.getParentFile().getPath())) {
            displayedFiles.add(0, file);
            adapter.notifyItemInserted(0);
            if (layoutManager.findFirstCompletelyVisibleItemPosition() < 1) {
                binding.fontList.scrollToPosition(0);
            }
        }
    }

    // Mode -1 picks a folder, mode 0 picks single files.
    public void openFilePicker(boolean pickFolder) {
        // The same extension filter is used for both folder and file picking.
        String[] filter = new String[]{".ttf", ".otf", ".mtz", ".apk", ".zip", ".itz"};
        if (pickFolder)
            filePicker.pickFile(-1, filter);
        else
            filePicker.pickFile(0, filter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which builds the search item.
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Loaded once and passed with every addTask call.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink);

        filePicker = new MyFilePicker(this);
        filePicker.onPicked = new MyFilePicker.OnPicked() {
            @Override
            public void onCancelled() {

            }

            // When picked is true and pickedFile is set, the folder is copied into the current
            // directory by path. When picked is true but pickedFile is null, the content is copied
            // as a tree DocumentFile if isPicked is set, otherwise as a single DocumentFile. When
            // picked is false, mode 0 saves the stream into the current directory. Any other mode
            // opens a TrueType file directly, or installs it from the stream, and treats anything
            // else as an archive to extract.
            @Override
            public void onResult(int mode, boolean picked) {
                if (picked) {
                    if (filePicker.pickedFile != null) {
                        File file = filePicker.pickedFile;
                        // Refuses to copy the whole external storage root and shows a toast
                        // instead.
                        if (file.getPath().equals(Environment.getExternalStorageDirectory().getPath())) {
                            Toast.makeText(requireContext(), R.string.not_allow_whole_storage, Toast.LENGTH_SHORT).show();
                        } else {
                            LocalUtils.copyFolder(requireActivity(), viewModel.fontDirectory, filePicker.pickedFile, new FileSavedListener(LocalFragment.this, 0));
                        }
                    } else {
                        LocalUtils.copyDocumentFolder(requireActivity(), viewModel.fontDirectory, filePicker.isPicked ? DocumentFile.fromTreeUri(filePicker.context, filePicker.pickedUri) : DocumentFile.fromSingleUri(filePicker.context, filePicker.pickedUri), new FileSavedListener(LocalFragment.this, 1));
                    }
                } else {
                    if (mode == 0) {
                        LocalUtils.saveStreamToFile(requireActivity(), viewModel.fontDirectory, filePicker.pickedPath, filePicker.openInputStream(), new FileSavedListener(LocalFragment.this, 2));
                    } else {
                        if (TTFUtils.isTTF(filePicker.pickedPath)) {
                            if (filePicker.pickedFile != null) {
                                openFontFile(((ZFontBaseActivity) requireActivity()), filePicker.pickedFile);
                            } else {
                                LocalUtils.installFontFromStream(((ZFontBaseActivity) requireActivity()), filePicker.pickedPath, filePicker.openInputStream());
                            }
                        } else {
                            ExtractFontFromZIP zip = new ExtractFontFromZIP(((ZFontBaseActivity) requireActivity()));
                            zip.onDismissListener = new ZipDismissListener(LocalFragment.this);
                            String path = filePicker.pickedPath;
                            zip.extractZip(filePicker.openInputStream(), path);
                        }
                    }
                }
            }
        };

        // At rootDir the callback disables itself before navigateUp, so it stops intercepting back
        // presses. In a subfolder it loads the parent. If the directory has no parent, nothing
        // happens.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel.fontDirectory.getPath().equals(rootDir.getPath())) {
                    setEnabled(false);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
                } else if (viewModel.fontDirectory.getParentFile() != null) {
                    loadDirectory(viewModel.fontDirectory.getParentFile());
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while searching, since loadDirectory would collapse the search and replace its
        // results.
        if (searchItem == null || !searchItem.isActionViewExpanded())
            loadDirectory(viewModel.fontDirectory);
    }

    // Keeps the scroll position, or 0 when the list is at the top.
    @Override
    public void onPause() {
        super.onPause();
        // For example, with the first visible row at 4 and the first fully visible row at 5, it
        // stores 4, so the partly hidden row comes back.
        viewModel.fontItemCount = layoutManager.findFirstCompletelyVisibleItemPosition() != 0 ? layoutManager.findFirstVisibleItemPosition() : 0;
    }

    /**
     * Always collapses an open search and stops the refresh spinner. If dir is not a directory,
     * fontDirectory and the list stay unchanged.
     */
    public void loadDirectory(@NonNull File dir) {
        String msg;
        if (searchItem != null && searchItem.isActionViewExpanded())
            searchItem.collapseActionView();
        if (dir.isDirectory()) {
            viewModel.fontDirectory = dir;
            // Example: with rootDir "/x/fonts" and dir "/x/fonts/a/b", removing the root leaves
            // "/a/b", which becomes "Fonts > a > b".
            msg = viewModel.fontDirectory.getPath().equals(rootDir.getPath())
                    ? "Fonts"
                    : "Fonts" + viewModel.fontDirectory.getPath().replace(rootDir.getPath() , "").replace(File.separator, " > ");
            viewModel.message.setValue(msg);
            // listFiles returns null if the directory cannot be read, which leaves currentDirFiles
            // empty.
            File[] listFiles = dir.listFiles(new FileNameFilter(0));
            currentDirFiles.clear();
            if (listFiles != null) {
                Arrays.sort(listFiles, new FileSortComparator(3));
                currentDirFiles.addAll(Arrays.asList(listFiles));
            }
            // The LiveData receives currentDirFiles itself, not a copy, so its held value changes
            // when the next load refills this list.
            if (!currentDirFiles.equals(displayedFiles))
                viewModel.fontFiles.setValue(currentDirFiles);
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Cleared first so repeated calls do not stack duplicate items.
        menu.clear();
        menuInflater.inflate(R.menu.search_view_menu, menu);
        menuInflater.inflate(R.menu.ads_menu, menu);
        // The ads item's visibility is read from AdsUtils.isAdsEnabled each time the menu is
        // built.
        menu.findItem(R.id.menu_ads).setVisible(AdsUtils.isAdsEnabled);

        searchItem = menu.findItem(R.id.menu_search);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Each time search opens, the previous results are dropped and files are collected
                // from the whole fonts tree, not just the current folder.
                localSearch.foundFiles.clear();
                localSearch.collectFiles(Constants.getFontsDir());
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String editText) {
                // An empty query restores the current folder's listing. Otherwise the results of
                // localSearch are shown. The LiveData is updated only when the list actually
                // differs.
                ArrayList<File> filteredFiles = new ArrayList<>();
                if (editText.isEmpty()) {
                    filteredFiles.addAll(currentDirFiles);
                } else {
                    filteredFiles.addAll(localSearch.search(editText));
                }
                if (!displayedFiles.equals(filteredFiles))
                    viewModel.fontFiles.setValue(filteredFiles);
                return true;
            }
        });
    }
}
