/*
 * Holds main-screen state as LiveData values and plain counters so that it survives configuration
 * changes. addTask and removeTask change the current task list in place and then call setValue to
 * notify observers, so they must run on the main thread.
 */
package com.valrarel.zfont2.ui;

import android.view.animation.Animation;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.local.TaskItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.downloader.MessageEvent;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {

    public final MutableLiveData<MessageEvent> messageEvents = new MutableLiveData<>();
    public final MutableLiveData<List<OnlineFontItem>> onlineFonts = new MutableLiveData<>();
    public final MutableLiveData<List<CategoryItem>> categories = new MutableLiveData<>();
    public final MutableLiveData<List<ImageSliderItem>> imageSliders = new MutableLiveData<>();
    public final MutableLiveData<List<File>> fontFiles = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public File fontDirectory = Constants.getFontsDir();
    public final MutableLiveData<List<TaskItem>> tasks = new MutableLiveData<>();

    public final void addTask(FloatingActionButton fab, Animation shake_horizontal, TaskItem taskItem) {

        // A null value starts a new list; otherwise the observed list itself is modified, so
        // anyone holding it sees the change before setValue notifies them.
        List<TaskItem> localList = tasks.getValue() == null ? new ArrayList<>() : tasks.getValue();

        // A duplicate, as judged by TaskItem.equals, returns early with no toast, animation or
        // haptic feedback.
        if (localList.contains(taskItem)) return;

        localList.add(taskItem);

        Toast.makeText(fab.getContext(), R.string.task_will_be_run_in_foreground, Toast.LENGTH_SHORT).show();

        fab.startAnimation(shake_horizontal);

        Constants.performHapticFeedback(fab);

        tasks.setValue(localList);
    }

    public final void removeTask(TaskItem taskItem) {

        List<TaskItem> localList = tasks.getValue() == null ? new ArrayList<>() : tasks.getValue();

        // Nothing is published when the list is empty or null; removing an item that is not in the
        // list still calls setValue.
        if (localList.isEmpty()) return;

        localList.remove(taskItem);

        tasks.setValue(localList);
    }

    public final MutableLiveData<List<OnlineFontItem>> getOnlineFonts() {
        // Replaces a null value with an empty list on first access, so observers always get a
        // non-null list.
        if (onlineFonts.getValue() == null) {
            onlineFonts.setValue(new ArrayList<>());
        }
        return onlineFonts;
    }

    public final MutableLiveData<MessageEvent> getMessageEvents() {
        return messageEvents;
    }

    public int categoryScrollY = 0;
    public int pendingCount = 0;
    public int doneCount = 0;
    public int failCount = 0;
    public int totalCount = 0;
    public int fontItemCount = 0;
}
