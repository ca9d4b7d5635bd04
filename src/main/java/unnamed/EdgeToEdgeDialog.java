/*
 * Shows a ComposeView in a full-screen, transparent window with no title, whose decor does not fit
 * system windows. It links that view to the host view's lifecycle, view-model and saved-state
 * owners through view tags. The constructor builds the window and view once and then calls
 * updateParameters. updateParameters can be called again to reapply the secure flag, layout
 * direction, window size, soft-input mode and system-bar appearance. Touch-driven closing goes to
 * onDismissRequest, because cancel does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valrarel.zfont2.R;

import java.util.UUID;

public final class EdgeToEdgeDialog extends ComponentDialog {
    public ComposableAction onDismissRequest;
    public long dimAmount;
    public DialogProperties properties;
    public final ComposeView composeView;
    public final View hostView;

    public EdgeToEdgeDialog(ComposableAction composableAction, DialogProperties properties, long j, View view, LayoutDirection contentLayoutDirection, Density density, UUID uuid) {
        super(new ContextThemeWrapper(view.getContext(), R.style.EdgeToEdgeFloatingDialogWindowTheme), 0);
        this.onDismissRequest = composableAction;
        this.properties = properties;
        this.dimAmount = j;
        this.hostView = view;
        Window window = getWindow();
        if (window == null) {
            Preconditions2.fail("Dialog has no window");
            throw null;
        }
        Window window2 = window;
        // Feature 1 removes the title; requestFeature must come before setContentView.
        window2.requestFeature(1);
        window2.setBackgroundDrawableResource(android.R.color.transparent);
        ClipDataHelper.setDecorFitsSystemWindows(window2, false);
        ComposeView composeView = new ComposeView(getContext(), 1);
        // The uuid makes the tag value distinct for each dialog instance.
        composeView.setTag(R.id.compose_view_saveable_id_tag, "Dialog:" + uuid);
        composeView.setClipChildren(false);
        composeView.setElevation(density.dpToPx(8.0f));
        composeView.setOutlineProvider(new ClipOutlineProvider(2));
        this.composeView = composeView;
        setContentView(composeView);
        // Copies the host's owners onto the dialog view, so lookups made from inside the dialog
        // find them.
        composeView.setTag(R.id.view_tree_lifecycle_owner, ReflectionHelper.findLifecycleOwner(view));
        composeView.setTag(R.id.view_tree_view_model_store_owner, ViewModelStoreHelper.findViewModelStoreOwner(view));
        composeView.setTag(R.id.view_tree_saved_state_registry_owner, LazyKt.findSavedStateRegistryOwner(view));
        updateParameters(this.onDismissRequest, this.properties, this.dimAmount, contentLayoutDirection);
    }

    public final void updateParameters(ComposableAction composableAction, DialogProperties properties, long j, LayoutDirection contentLayoutDirection) {
        this.onDismissRequest = composableAction;
        this.properties = properties;
        this.dimAmount = j;
        SecurePolicy securePolicy = properties.securePolicy;
        // Policy ordinal 0 keeps the host window's secure flag, 1 forces it on, and 2 forces it
        // off.
        boolean isLightTheme = isHostWindowSecure(this.hostView);
        int ordinal = securePolicy.ordinal();
        boolean z = false;
        if (ordinal != 0) {
            if (ordinal == 1) {
                isLightTheme = true;
            } else if (ordinal != 2) {
                Preconditions2.unreachable();
                return;
            } else {
                isLightTheme = false;
            }
        }
        // The mask limits the change to one bit: 8192 sets it, and -8193 (every bit but 8192)
        // clears it.
        Window window = getWindow();
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        window.setFlags(isLightTheme ? 8192 : -8193, 8192);
        int ordinal2 = contentLayoutDirection.ordinal();
        ComposeView composeView = this.composeView;
        if (ordinal2 == 0) {
            composeView.setLayoutDirection(0);
        } else if (ordinal2 == 1) {
            composeView.setLayoutDirection(1);
        } else {
            Preconditions2.unreachable();
            return;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height.
            window2.setLayout(-1, -1);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // 48 is SOFT_INPUT_ADJUST_NOTHING and 16 is SOFT_INPUT_ADJUST_RESIZE.
            window3.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 48 : 16);
        }
        Window window4 = getWindow();
        Window window5 = getWindow();
        View decorView = window5.getDecorView();
        MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerBase insetsController;
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window4, multiRoleAdapter, 1);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window4, multiRoleAdapter, 1);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window4, multiRoleAdapter, 0);
        } else {
            insetsController = new InsetsControllerApi30(window4, multiRoleAdapter, 0);
        }
        // Both bars get light appearance only when the stored color is nonzero and its luminance
        // is at most 0.5.
        insetsController.setAppearanceLightStatusBars(!Color.areEqual(j, 0L) && ColorMath.luminance(j) <= 0.5d);
        insetsController.setAppearanceLightNavigationBars(!Color.areEqual(j, 0L) && ColorMath.luminance(j) <= 0.5d ? true : z);
    }

    private static boolean isHostWindowSecure(View view) {
        // Returns false when the root view's params are not window params.
        ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        return params instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) params).flags & 8192) != 0;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // When the base handler consumes the touch, the decision to close passes to
        // onDismissRequest.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        if (onTouchEvent) {
            this.onDismissRequest.invoke();
        }
        return onTouchEvent;
    }
}
