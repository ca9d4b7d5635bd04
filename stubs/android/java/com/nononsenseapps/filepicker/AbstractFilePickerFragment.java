// Stand-in for the NoNonsense file picker (com.nononsenseapps:filepicker 4.2.1), see AbstractFilePickerActivity:
// the list of one folder, built in code (no library resources), with up, open, pick, OK and cancel.
package com.nononsenseapps.filepicker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class AbstractFilePickerFragment<T> extends Fragment {
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;
    public static final int MODE_FILE_AND_DIR = 2;
    public static final int MODE_NEW_FILE = 3;
    public static final String KEY_START_PATH = "KEY_START_PATH";
    public static final String KEY_MODE = "KEY_MODE";
    public static final String KEY_ALLOW_DIR_CREATE = "KEY_ALLOW_DIR_CREATE";
    public static final String KEY_ALLOW_MULTIPLE = "KEY_ALLOW_MULTIPLE";
    public static final String KEY_ALLOW_EXISTING_FILE = "KEY_ALLOW_EXISTING_FILE";
    public static final String KEY_SINGLE_CLICK = "KEY_SINGLE_CLICK";
    protected static final String KEY_CURRENT_PATH = "KEY_CURRENT_PATH";

    protected final HashSet<T> mCheckedItems = new HashSet<>();
    protected int mode = MODE_FILE;
    protected T mCurrentPath = null;
    protected boolean allowCreateDir = false;
    protected boolean allowMultiple = false;
    protected boolean allowExistingFile = true;
    protected boolean singleClick = false;
    protected OnFilePickedListener mListener;
    protected TextView mCurrentDirView;
    protected RecyclerView recyclerView;
    protected final List<T> mFiles = new ArrayList<>();

    public interface OnFilePickedListener {
        void onFilePicked(@NonNull Uri file);

        void onFilesPicked(@NonNull List<Uri> files);

        void onCancelled();
    }

    public void setArgs(@Nullable final String startPath, final int mode,
                        final boolean allowMultiple, final boolean allowDirCreate,
                        final boolean allowExistingFile, final boolean singleClick) {
        if (mode == MODE_NEW_FILE && allowMultiple) {
            throw new IllegalArgumentException("MODE_NEW_FILE does not support 'allowMultiple'");
        }
        if (singleClick && allowMultiple) {
            throw new IllegalArgumentException("'singleClick' can not be used with 'allowMultiple'");
        }
        Bundle b = getArguments();
        if (b == null) {
            b = new Bundle();
        }
        if (startPath != null) {
            b.putString(KEY_START_PATH, startPath);
        }
        b.putBoolean(KEY_ALLOW_DIR_CREATE, allowDirCreate);
        b.putBoolean(KEY_ALLOW_MULTIPLE, allowMultiple);
        b.putBoolean(KEY_ALLOW_EXISTING_FILE, allowExistingFile);
        b.putBoolean(KEY_SINGLE_CLICK, singleClick);
        b.putInt(KEY_MODE, mode);
        setArguments(b);
    }

    public abstract boolean isDir(@NonNull T path);

    @NonNull
    public abstract String getName(@NonNull T path);

    @NonNull
    public abstract T getParent(@NonNull T from);

    @NonNull
    public abstract T getPath(@NonNull String path);

    @NonNull
    public abstract String getFullPath(@NonNull T path);

    @NonNull
    public abstract T getRoot();

    @NonNull
    public abstract Uri toUri(@NonNull T path);

    /**
     * The visible, sorted children of dir.
     */
    @NonNull
    protected abstract List<T> listChildren(@NonNull T dir);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (OnFilePickedListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String path = null;
        if (args != null) {
            mode = args.getInt(KEY_MODE, mode);
            allowCreateDir = args.getBoolean(KEY_ALLOW_DIR_CREATE, allowCreateDir);
            allowMultiple = args.getBoolean(KEY_ALLOW_MULTIPLE, allowMultiple);
            allowExistingFile = args.getBoolean(KEY_ALLOW_EXISTING_FILE, allowExistingFile);
            singleClick = args.getBoolean(KEY_SINGLE_CLICK, singleClick);
            path = args.getString(KEY_START_PATH);
        }
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CURRENT_PATH) != null) {
            path = savedInstanceState.getString(KEY_CURRENT_PATH);
        }
        mCurrentPath = path != null ? getPath(path.trim()) : getRoot();
        // A start path that names a file opens its folder.
        if (!isDir(mCurrentPath)) {
            mCurrentPath = getParent(mCurrentPath);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPath != null) {
            outState.putString(KEY_CURRENT_PATH, getFullPath(mCurrentPath));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mCurrentDirView = new TextView(context);
        mCurrentDirView.setPadding(pad, pad, pad, pad);
        mCurrentDirView.setSingleLine(true);
        mCurrentDirView.setEllipsize(TextUtils.TruncateAt.START);
        root.addView(mCurrentDirView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ItemAdapter());
        root.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> onClickCancel(v));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // A single file is picked by tapping it, so OK is needed only for folders and multiple picks.
        if (mode != MODE_FILE || allowMultiple) {
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(v -> onClickOk(v));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh(mCurrentPath);
        return root;
    }

    public void onClickCancel(@NonNull View view) {
        if (mListener != null) {
            mListener.onCancelled();
        }
    }

    public void onClickOk(@NonNull View view) {
        if (mListener == null) {
            return;
        }
        if (!mCheckedItems.isEmpty()) {
            List<Uri> uris = new ArrayList<>();
            for (T item : mCheckedItems) {
                uris.add(toUri(item));
            }
            if (allowMultiple) {
                mListener.onFilesPicked(uris);
            } else {
                mListener.onFilePicked(uris.get(0));
            }
        } else if (mode == MODE_DIR || mode == MODE_FILE_AND_DIR) {
            // Nothing checked: the folder being shown is the pick.
            mListener.onFilePicked(toUri(mCurrentPath));
        }
    }

    /**
     * Shows dir; the parent row ("..") is offered while dir has a parent.
     */
    protected void refresh(@NonNull T dir) {
        mCurrentPath = dir;
        mCheckedItems.clear();
        mFiles.clear();
        mFiles.addAll(listChildren(dir));
        if (mCurrentDirView != null) {
            mCurrentDirView.setText(getFullPath(dir));
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    public boolean isCheckable(@NonNull T data) {
        if (isDir(data)) {
            return mode == MODE_DIR && allowMultiple || mode == MODE_FILE_AND_DIR && allowMultiple;
        }
        return mode == MODE_FILE || mode == MODE_FILE_AND_DIR || mode == MODE_NEW_FILE && allowExistingFile;
    }

    private boolean hasParent() {
        T parent = getParent(mCurrentPath);
        return !getFullPath(parent).equals(getFullPath(mCurrentPath));
    }

    private void onItemClick(int position) {
        if (hasParent()) {
            if (position == 0) {
                refresh(getParent(mCurrentPath));
                return;
            }
            position--;
        }
        T item = mFiles.get(position);
        if (isDir(item)) {
            refresh(item);
        } else if (isCheckable(item)) {
            if (allowMultiple) {
                if (!mCheckedItems.remove(item)) {
                    mCheckedItems.add(item);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            } else if (mListener != null) {
                mListener.onFilePicked(toUri(item));
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = dp(16);
            row.setPadding(pad, pad, pad, pad);
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            boolean up = hasParent();
            if (up && position == 0) {
                row.setText("..");
            } else {
                T item = mFiles.get(up ? position - 1 : position);
                String name = getName(item);
                if (isDir(item)) {
                    name += "/";
                }
                row.setText(mCheckedItems.contains(item) ? "\u2713 " + name : name);
            }
            row.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFiles.size() + (hasParent() ? 1 : 0);
        }
    }
}
