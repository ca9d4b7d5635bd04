package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrarel.zfont2.constants.SAFConstants;
import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;

/**
 * Result of the Huawei folder picker: keeps the grant on the picked folder and runs the font
 * change that was waiting for it again.
 */
public class HuaweiSafResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HuaweiFontChanger changer;

    public HuaweiSafResultCallback(HuaweiFontChanger changer) {
        this.changer = changer;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        Uri uri = result.getData().getData();
        if (uri == null) return;
        SAFConstants.takeUriPermission(uri, changer.activity, "Huawei");
        if (changer.fontFile != null) changer.changeFont(changer.fontFile, changer.fontName, changer.isExported);
    }
}
