/*
 * Bundles many unrelated one-argument callbacks into one UnaryFunction class. Each instance stores
 * an integer kind and up to three captured objects, and invoke switches on the kind to run one
 * body against its argument. The constructor that is used fixes the kind, either passed in or
 * hard-wired to 6, 9, 11 or 25, and decides which slot holds which object. Each case casts the
 * slots back to the types it expects, so a kind paired with the wrong captures fails with a
 * ClassCastException when invoke runs. The bodies register lifecycle observers, draw onto
 * canvases, launch coroutines, step drag and fling animations, build menu entries, update
 * preferences and load a WebView font preview, and any throwable they raise leaves through
 * rethrow$ unchanged.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import com.valrarel.zfont2.R;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * All four fields are final and set once by a constructor, so an instance runs the same case with
 * the same captures on every call.
 */
public final class SwitchLambda implements UnaryFunction {
    /**
     * Selects the body in invoke: values 0 through 28 each have their own case, and any other
     * value falls to the default case.
     */
    public final int $kind;
    /**
     * captured1 to captured3 hold the objects a body works on, and their runtime types depend on
     * $kind. The constructor that is used decides the slot for each argument; the kind-6
     * constructor, for example, puts $onResult in captured2.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Builds a kind-9 instance: the MeasureOwner, CancellableTask and ScrollConfig go into
     * captured1, captured2 and captured3, the order in which case 9 casts them.
     */
    public SwitchLambda(MeasureOwner p1, ZeroAnimator p2, CancellableTask p3, ScrollConfig p4) {
        $kind = 9;
        captured1 = p1;
        captured2 = p3;
        captured3 = p4;
    }

    /**
     * Runs the body chosen by $kind. Most bodies return UnitValue.a; others return a
     * LifecycleDisposer, a TraversalResult, a PackedOffset, a Boolean, null, or whatever
     * CoroutineLauncher.Q or Hd.a returns.
     */
    @Override
    public final Object invoke(Object arg) {
        // The try covers every case, so any throwable, checked or not, is passed through rethrow$
        // as the same object.
        try {
            switch ($kind) {
                case 0: {
                    LifecycleHolder this_$receiver = (LifecycleHolder) captured1;
                    UnaryFunction $key = (UnaryFunction) captured2;
                    ComposableAction $content = (ComposableAction) captured3;
                    EffectScope effectScope = (EffectScope) arg;
                    // The observer wraps $key and is added to the holder's lifecycle before the
                    // disposer is built. The disposer then captures $content, the holder and this
                    // same observer instance, so it refers to exactly the object that was added.
                    LifecycleObserverAdapter observer = new LifecycleObserverAdapter(0, $key);
                    this_$receiver.getLifecycle().a(observer);
                    return new LifecycleDisposer(0, $content, this_$receiver, observer);
                }
                case 1: {
                    DrawingHolder this$ = (DrawingHolder) captured1;
                    LayerState $this_with = (LayerState) captured2;
                    DrawingHolder holderView = (DrawingHolder) captured3;
                    RenderLayer page = null;
                    DrawContext drawContext = (DrawContext) arg;
                    DrawCanvas canvas = drawContext.z0().w();
                    // A GONE view draws nothing, and this early return leaves the y flag
                    // untouched.
                    if (this$.b.getVisibility() == View.GONE) {
                        return UnitValue.a;
                    } else {
                        // y is set to true before the drawing below and reset to false before the
                        // normal return.
                        this$.y = true;
                        // Drawing happens only when n is a RenderLayer. Any other value of n,
                        // including null, leaves page null, so the body goes straight to the reset
                        // of y.
                        boolean bi = $this_with.n instanceof RenderLayer;
                        if (bi) {
                            page = (RenderLayer) $this_with.n;
                        }
                        if (page != null) {
                            // Wraps the draw context's canvas as an android.graphics.Canvas so the
                            // Android view can draw into it. The view is drawn only when the
                            // layer's O field is non-null.
                            Canvas canvas2 = CanvasFactory.a(canvas);
                            if (page.O != null) {
                                holderView.draw(canvas2);
                            }
                        }
                        this$.y = false;
                        return UnitValue.a;
                    }
                }
                case 2: {
                    StateList this$ = (StateList) captured1;
                    Object snapshot = (Object) captured2;
                    ItemSource source = (ItemSource) captured3;
                    EffectScope effectScope = (EffectScope) arg;
                    // Registers nothing: it only packages the list, snapshot and source into a
                    // kind-1 LifecycleDisposer and returns it.
                    return new LifecycleDisposer(1, this$, snapshot, source);
                }
                case 3: {
                    LaunchScope $this_launchFile = (LaunchScope) captured1;
                    MutableValueHolder $path = (MutableValueHolder) captured2;
                    Context $context = (Context) captured3;
                    RequestHolder rawContent = (RequestHolder) arg;
                    // Launches a SuspendFileOperation for the path holder, context and request in
                    // the captured scope. Unlike case 4, this case returns the value from
                    // CoroutineLauncher.Q instead of UnitValue.a.
                    return CoroutineLauncher.Q($this_launchFile, null, null, new SuspendFileOperation($path, $context, rawContent, null, 0), 3);
                }
                case 4: {
                    LaunchScope $this_launchFile = (LaunchScope) captured1;
                    UnaryFunction $persist = (UnaryFunction) captured2;
                    MutableValueHolder $fileName = (MutableValueHolder) captured3;
                    RequestHolder rawContent = (RequestHolder) arg;
                    // Uses the same launch pattern as case 3 with a FontTaskCoroutine, but
                    // discards the value from CoroutineLauncher.Q.
                    CoroutineLauncher.Q($this_launchFile, null, null, new FontTaskCoroutine(rawContent, $persist, $fileName, null, 0), 3);
                    return UnitValue.a;
                }
                case 5: {
                    FloatBox lastValue = (FloatBox) captured1;
                    DragOffsetState dragPosition = (DragOffsetState) captured2;
                    FloatBox dragVelocity = (FloatBox) captured3;
                    AnimationFrame animate = (AnimationFrame) arg;
                    // delta is the change in the animated value since the previous frame.
                    // lastValue holds that previous value and is overwritten later in each step,
                    // so the next frame measures only its own change.
                    float delta = ((Number) animate.e.getValue()).floatValue() - lastValue.a;
                    float dragOffsetValue = dragPosition.d.e();
                    dragPosition.b(dragOffsetValue + delta);
                    // dragOffsetValue is reused here: it now holds the absolute distance the drag
                    // position actually moved after b applied the new target.
                    dragOffsetValue = Math.abs(dragOffsetValue - dragPosition.d.e());
                    lastValue.a = ((Number) animate.e.getValue()).floatValue();
                    // Copies the frame velocity from animate.b() into the captured FloatBox, so
                    // the caller holds the latest frame's velocity.
                    dragVelocity.a = ((Number) animate.b()).floatValue();
                    // Compares the requested change with the actual movement. For example, with
                    // delta 4 the state may move from 100 only to 102: |4 - 2| = 2 is above 0.5,
                    // so animate.a() is called. A full move of 4 gives 0, and a move of 3.6 gives
                    // 0.4, so in both cases animate.a() is not called.
                    boolean thrown = Math.abs(delta - dragOffsetValue) > 0.5f;
                    if (thrown) {
                        animate.a();
                    }
                    return UnitValue.a;
                }
                case 6: {
                    UnaryFunction $onResult = (UnaryFunction) captured2;
                    MutableValueHolder $lastResult = (MutableValueHolder) captured1;
                    MutableValueHolder $lastFileName = (MutableValueHolder) captured3;
                    FontResult task = (FontResult) arg;
                    // The latest result is stored on every call, even when its file name is
                    // unchanged.
                    $lastResult.setValue(task);
                    // The previous name is read before it is overwritten. $onResult is called with
                    // the new name only when Objects2.R returns false for the two names, so
                    // consecutive results for one file invoke it at most once.
                    boolean sameFile = Objects2.R((String) $lastFileName.getValue(), task.a.b);
                    $lastFileName.setValue(task.a.b);
                    if (!sameFile) {
                        $onResult.invoke(task.a.b);
                    }
                    return UnitValue.a;
                }
                case 7: {
                    LaunchScope coroutineScope = (LaunchScope) captured1;
                    MutableValueHolder $postMessage = (MutableValueHolder) captured2;
                    StateHolder $progress = (StateHolder) captured3;
                    Event event = (Event) arg;
                    // Launches an EventHandler for the event with the message and progress holders
                    // in the captured scope, and returns as soon as the launch call does.
                    CoroutineLauncher.Q(coroutineScope, null, null, new EventHandler(event, $postMessage, $progress, null, 11), 3);
                    return UnitValue.a;
                }
                case 8: {
                    String $key = (String) captured1;
                    LaunchScope scope = (LaunchScope) captured2;
                    StateHolder style = (StateHolder) captured3;
                    ScopeBuilder $this$scope = (ScopeBuilder) arg;
                    // The listener wraps the scope and style state. A ClickListener keyed by $key
                    // is then registered on the scope builder under MotionStyle.c.
                    ActionWrapper listener = new ActionWrapper(16, scope, style);
                    MotionArray[] pressableStyle = MotionTypes.a;
                    $this$scope.g(MotionStyle.c, new ClickListener($key, listener));
                    return UnitValue.a;
                }
                case 9: {
                    MeasureOwner this$ = (MeasureOwner) captured1;
                    CancellableTask $this_scrollController = (CancellableTask) captured2;
                    ScrollConfig $state = (ScrollConfig) captured3;
                    float dragAmount = (Float) arg;
                    // sign is -1 when q is false. It is applied both to the drag and to the
                    // consumed result, so the two values compared below point in the same
                    // direction.
                    float sign = this$.q ? 1.0F : -1.0F;
                    float scaled = sign * dragAmount;
                    ScrollPosition p = this$.p;
                    // The scaled drag passes through p.i and then p.f, and is applied to the
                    // target position by d. The applied amount comes back through p.f and p.h and
                    // is signed again, which gives consumed in the same units as dragAmount.
                    long scrollOffset = p.f(p.i(scaled));
                    ScrollPosition target = $state.a;
                    float consumed = p.h(p.f(target.d(target.k, scrollOffset, 1))) * sign;
                    // If less than the whole drag was taken, for example 6 of a 10-pixel drag, the
                    // controller task is ended through b with a CancellationException naming both
                    // values. When the full 10 is consumed, nothing happens.
                    if (Math.abs(consumed) < Math.abs(dragAmount)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + dragAmount + ")";
                        CancellationException cancellationException = new CancellationException(message);
                        cancellationException.initCause(null);
                        $this_scrollController.b(cancellationException);
                    }
                    return UnitValue.a;
                }
                case 10: {
                    SelectionHolder this$ = (SelectionHolder) captured1;
                    long composition = ((FontResult) captured2).b;
                    TextLayout measuredText = (TextLayout) captured3;
                    DrawContext drawScope = (DrawContext) arg;
                    // Without a selection state there is nothing to highlight, so nothing is
                    // drawn.
                    SelectionState state = this$.d();
                    if (state == null) {
                        return UnitValue.a;
                    } else {
                        DrawCanvas canvas = drawScope.z0().w();
                        long selectionRange = ((OffsetValue) this$.A.getValue()).a;
                        long previewRange = ((OffsetValue) this$.B.getValue()).a;
                        TextSelection selection = state.a;
                        HighlightPaint paint = this$.y;
                        long color = this$.z;
                        // At most one range is highlighted, in priority order: the selection
                        // range, then the preview range, then the composition range from
                        // captured2. A range for which OffsetValue.d is true is skipped in favour
                        // of the next one.
                        if (!OffsetValue.d(selectionRange)) {
                            paint.k(color);
                            // Both ends of the range are mapped through measuredText.q before the
                            // path is built. Equal mapped ends leave nothing to fill, so no path
                            // is drawn.
                            int start = measuredText.q(OffsetValue.g(selectionRange));
                            int end = measuredText.q(OffsetValue.f(selectionRange));
                            if (start != end) {
                                canvas.s(selection.j(start, end), paint);
                            }
                        } else if (!OffsetValue.d(previewRange)) {
                            // For the preview range, the paint comes from the text color.
                            // ColorValue.d of that color is scaled by 0.2 and recombined with it
                            // through ColorValue.b.
                            long textColor = selection.a.b.b();
                            ColorValue boxedColor = new ColorValue(textColor);
                            ColorValue specifiedColor = null;
                            // 16L is the unspecified color; it falls back to opaque black.
                            if (textColor != 16L) {
                                specifiedColor = boxedColor;
                            }
                            long baseColor = specifiedColor != null ? specifiedColor.a : -72057594037927936L;
                            paint.k(ColorValue.b(ColorValue.d(baseColor) * 0.2F, baseColor));
                            int start = measuredText.q(OffsetValue.g(previewRange));
                            int end = measuredText.q(OffsetValue.f(previewRange));
                            if (start != end) {
                                canvas.s(selection.j(start, end), paint);
                            }
                        } else if (!OffsetValue.d(composition)) {
                            // The composition range uses the same paint color as the selection
                            // range.
                            paint.k(color);
                            int start = measuredText.q(OffsetValue.g(composition));
                            int end = measuredText.q(OffsetValue.f(composition));
                            if (start != end) {
                                canvas.s(selection.j(start, end), paint);
                            }
                        }
                        // DrawUtils.K runs on the selection after the highlight step, even when no
                        // range was drawn.
                        DrawUtils.K(canvas, selection);
                        return UnitValue.a;
                    }
                }
                case 11: {
                    FloatBox lastValue = (FloatBox) captured1;
                    Dimension positionObject = (Dimension) captured2;
                    FloatBox dragVelocity = (FloatBox) captured3;
                    AnimationFrame animate = (AnimationFrame) arg;
                    float delta = ((Number) animate.e.getValue()).floatValue() - lastValue.a;
                    // Here the Dimension applies delta itself and returns the figure compared with
                    // delta below. The position is not read before and after, as it is in cases 5,
                    // 18 and 21.
                    float dragOffsetValue = positionObject.a(delta);
                    lastValue.a = ((Number) animate.e.getValue()).floatValue();
                    dragVelocity.a = ((Number) animate.b()).floatValue();
                    boolean thrown = Math.abs(delta - dragOffsetValue) > 0.5f;
                    if (thrown) {
                        animate.a();
                    }
                    return UnitValue.a;
                }
                case 12: {
                    ItemHolder this$ = (ItemHolder) captured1;
                    Context $context = (Context) captured2;
                    ItemSink $onItemAction = (ItemSink) captured3;
                    CollectorScope $this$toEntries = (CollectorScope) arg;
                    // Walks the item list by index and adds at most one entry per item, depending
                    // on its type. An item of any type other than the three checked adds nothing.
                    List<ItemBase> $this$map$iv = this$.a;
                    int i$iv = 0;
                    int size$iv = $this$map$iv.size();
                    while (i$iv < size$iv) {
                        int index = i$iv + 1;
                        ItemBase obj = (ItemBase) $this$map$iv.get(i$iv);
                        if (obj instanceof ItemWithKey) {
                            ItemWithKey item = (ItemWithKey) obj;
                            LabelLambda contentFactory = new LabelLambda(item, 11);
                            RestartableContent settingsContent;
                            // An item whose c is 0 gets no icon content. Otherwise the icon
                            // factory is wrapped in a RestartableContent and passed with the label
                            // and the click action.
                            if (item.c == 0) {
                                settingsContent = null;
                            } else {
                                ItemIconLambda iconFactory = new ItemIconLambda(item, 0);
                                settingsContent = new RestartableContent(-1930700965, true, iconFactory);
                            }
                            ItemClickLambda activate = new ItemClickLambda(0, item, $onItemAction);
                            CollectorScope.b($this$toEntries, contentFactory, settingsContent, activate, 6);
                        } else if (obj instanceof ActionItem) {
                            // TextClassification.getActions is available only from API 28. Below
                            // that level, or when no context was captured, an ActionItem is
                            // dropped without adding an entry.
                            if (Build.VERSION.SDK_INT >= 28) {
                                ActionItem this$2 = (ActionItem) obj;
                                if ($context != null) {
                                    int nextFocused = this$2.c;
                                    TextClassification focusedTextClassification = this$2.b;
                                    Drawable icon = this$2.d;
                                    // A negative c means the whole classification is used: it is
                                    // labelled and launched through the TextClassification and the
                                    // context. A non-negative c indexes getActions(), so it must
                                    // be smaller than that list's size or get throws.
                                    if (nextFocused < 0) {
                                        ActionLabelLambda contentFactory2 = new ActionLabelLambda(focusedTextClassification, 16);
                                        RestartableContent settingsContent2;
                                        if (icon != null) {
                                            DrawableIconLambda iconFactory2 = new DrawableIconLambda(icon, 0);
                                            settingsContent2 = new RestartableContent(-1123224187, true, iconFactory2);
                                        } else {
                                            settingsContent2 = null;
                                        }
                                        ClassificationClickLambda activate2 = new ClassificationClickLambda(26, $context, focusedTextClassification);
                                        CollectorScope.b($this$toEntries, contentFactory2, settingsContent2, activate2, 6);
                                    } else {
                                        RemoteAction focusedAction = (RemoteAction) focusedTextClassification.getActions().get(nextFocused);
                                        ActionLabelLambda contentFactory2 = new ActionLabelLambda(focusedAction, 17);
                                        RestartableContent settingsContent2;
                                        if (icon != null) {
                                            DrawableIconLambda iconFactory3 = new DrawableIconLambda(icon, 1);
                                            settingsContent2 = new RestartableContent(1106162332, true, iconFactory3);
                                        } else {
                                            settingsContent2 = null;
                                        }
                                        RemoteActionClickLambda activate3 = new RemoteActionClickLambda(focusedAction, 27);
                                        CollectorScope.b($this$toEntries, contentFactory2, settingsContent2, activate3, 6);
                                    }
                                }
                            }
                        } else if (obj instanceof PlaceholderItem) {
                            // Placeholders add the shared MenuEntries.e directly to the scope's
                            // list rather than going through CollectorScope.b.
                            $this$toEntries.a.add(MenuEntries.e);
                        }
                        i$iv = index;
                    }
                    return UnitValue.a;
                }
                case 13: {
                    StateList snapshot = (StateList) captured1;
                    EntryHolder clipboardEntry = (EntryHolder) captured2;
                    EntrySource source = (EntrySource) captured3;
                    EffectScope effectScope = (EffectScope) arg;
                    // The entry is added to the list as soon as the effect starts. The disposer
                    // receives source, entry and list in that order.
                    snapshot.add(clipboardEntry);
                    return new LifecycleDisposer(2, source, clipboardEntry, snapshot);
                }
                case 14: {
                    ItemStore this$ = (ItemStore) captured1;
                    UnaryFunction $iconRes = (UnaryFunction) captured2;
                    UnaryFunction $key = (UnaryFunction) captured3;
                    DeviceAdminRevokeFlow registerItem = (DeviceAdminRevokeFlow) arg;
                    ItemKeyFactory keyFactory = new ItemKeyFactory(23);
                    // Registers one block of this$.g() rows. KeyLambda supplies each row's key,
                    // IndexLambda its content type, and ItemRowContent builds the row from the
                    // store and the two captured functions.
                    int count = this$.g();
                    KeyLambda key = new KeyLambda(9, keyFactory, this$);
                    IndexLambda contentType = new IndexLambda(this$, 5);
                    ItemRowContent row = new ItemRowContent(this$, $iconRes, $key, 0);
                    RestartableContent itemContent = new RestartableContent(802480018, true, row);
                    registerItem.addStep(count, key, contentType, itemContent);
                    return UnitValue.a;
                }
                case 15: {
                    DragTarget this$ = (DragTarget) captured1;
                    DragNode dragAndDropModifierNode = (DragNode) captured2;
                    DragState $foundFirstTargetInAncestorChain = (DragState) captured3;
                    DragNode it = (DragNode) arg;
                    // A node whose n is false is skipped along with its whole subtree, and the
                    // traversal goes on.
                    if (!it.n) {
                        return TraversalResult.SkipSubtreeAndContinueTraversal;
                    } else {
                        // q must be null when a session starts; if it is not, StateChecks.b is
                        // called with the message.
                        if (it.q != null) {
                            StateChecks.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        DropHandler target = null;
                        // The node's o callback decides whether the node joins. A null callback or
                        // a null result leaves the node unaccepted, and q set to null.
                        UnaryFunction shouldStartDragAndDrop = it.o;
                        if (shouldStartDragAndDrop != null) {
                            target = (DropHandler) shouldStartDragAndDrop.invoke(this$);
                        }
                        it.q = target;
                        boolean accepted = target != null;
                        // An accepted node is added to the b collection of the drag-and-drop
                        // manager reached from the modifier node.
                        if (accepted) {
                            ((DropManager) ((RenderLayer) NodeUtils.a0(dragAndDropModifierNode)).getDragAndDropManager()).b.add(it);
                        }
                        // The shared flag can only turn from false to true during the traversal,
                        // so afterwards it records whether any node accepted.
                        $foundFirstTargetInAncestorChain.a = $foundFirstTargetInAncestorChain.a || accepted;
                        return TraversalResult.ContinueTraversal;
                    }
                }
                case 16: {
                    Axis horizontal = Axis.Horizontal;
                    MeasurePass $gestureScope = (SizedContentFactory) captured1;
                    SnapController controller = (SnapController) captured2;
                    ScrollHolder result = (ScrollHolder) captured3;
                    ScrollEvent event = (ScrollEvent) arg;
                    UnitValue unit = UnitValue.a;
                    // J() chooses where the offset comes from: the anchors' f applied to the
                    // current value, or j.e() read directly.
                    boolean lookingAhead = $gestureScope.J();
                    AnchorState anchorState = controller.o;
                    float offset;
                    if (lookingAhead) {
                        offset = anchorState.c().f(controller.o.i.getValue());
                    } else {
                        offset = anchorState.j.e();
                    }
                    boolean lookingAheadAgain = $gestureScope.J();
                    // A NaN offset throws InvalidOffsetException carrying a fresh J() result, r,
                    // the anchors and the current value.
                    if (Float.isNaN(offset)) {
                        throw new InvalidOffsetException(lookingAheadAgain, controller.r, controller.o.c(), controller.o.i.getValue());
                    }
                    // The offset is negated only for a horizontal axis in a right-to-left layout.
                    // For example, offset 40 gives x = -40 in Rtl and 40 in Ltr, with y 0; for a
                    // vertical axis x is 0 and y is 40.
                    float direction = NodeUtils.Z(controller).z == LayoutDir.Rtl && controller.q == horizontal ? -1.0F : 1.0F;
                    Axis axis = controller.q;
                    float x = axis == horizontal ? direction * offset : 0.0F;
                    float y = axis != Axis.Vertical ? 0.0F : offset;
                    // event.a is true only around the f call and reset right after. Both
                    // coordinates go through MathUtils.f0 before they are passed with result.
                    event.a = true;
                    event.f(result, MathUtils.f0(x), MathUtils.f0(y), 0.0F);
                    event.a = false;
                    return unit;
                }
                case 17: {
                    ActionGroup type = (ActionGroup) captured1;
                    PointerHolder this$ = (PointerHolder) captured2;
                    Axis axis = (Axis) captured3;
                    long velocity = ((VelocityValue) arg).a;
                    long calculated;
                    // P reverses the velocity through VectorMath.g(-1f, v) before one axis
                    // component is taken from the packed value.
                    if (this$.P) {
                        calculated = VectorMath.g(-1.0f, velocity);
                    } else {
                        calculated = VectorMath.g(1.0f, velocity);
                    }
                    VelocityConfig config = VelocityFactory.a;
                    // The packed value holds x in the high and y in the low 32 bits.
                    float component = Float.intBitsToFloat((int) (axis == Axis.Vertical ? calculated & 0xffffffffL : calculated >> 32));
                    // type.a chooses the receiver. When it is 0, type.b is cast to a
                    // FloatCallbackHolder and its function is invoked. Any other value casts
                    // type.b to a VelocitySink and calls b with the component.
                    switch (type.a) {
                        case 0: {
                            ((FloatCallbackHolder) type.b).a.invoke(component);
                            break;
                        }
                        default:
                            ((VelocitySink) type.b).b(component);
                            break;
                    }
                    return UnitValue.a;
                }
                case 18: {
                    FloatBox lastValue = (FloatBox) captured1;
                    DragController positionObject = (DragController) captured2;
                    FloatBox dragVelocity = (FloatBox) captured3;
                    AnimationFrame animate = (AnimationFrame) arg;
                    float delta = ((Number) animate.e.getValue()).floatValue() - lastValue.a;
                    OffsetHolder dragOffsetState = positionObject.a;
                    float oldMeasuredOffset = dragOffsetState.c.e();
                    float nextMeasuredOffset = oldMeasuredOffset + delta;
                    dragOffsetState.a(nextMeasuredOffset);
                    // actualDelta is the absolute distance the offset really moved. For example,
                    // from 50 with delta 5 a full move to 55 gives 5, so the difference is 0 and
                    // animate.a() is not called.
                    float actualDelta = Math.abs(oldMeasuredOffset - dragOffsetState.c.e());
                    lastValue.a = ((Number) animate.e.getValue()).floatValue();
                    dragVelocity.a = ((Number) animate.b()).floatValue();
                    boolean thrown = Math.abs(delta - actualDelta) > 0.5f;
                    if (thrown) {
                        animate.a();
                    }
                    return UnitValue.a;
                }
                case 19: {
                    PackedOffset initialOrigin = (PackedOffset) captured1;
                    EnterSpec enter = (EnterSpec) captured2;
                    ExitSpec exit = (ExitSpec) captured3;
                    DragPhase phase = (DragPhase) arg;
                    PackedOffset origin = null;
                    // The ordinal picks the origin. 0 prefers the enter scale's b and falls back
                    // to the exit scale's. 1 uses the captured initial origin. 2 uses the exit
                    // scale's b, or DrawUtils.m(0.5f, 0.5f) when there is no exit scale.
                    switch (phase.ordinal()) {
                        case 0: {
                            Resolver enterScale = enter.a.d;
                            if (enterScale != null) {
                                origin = new PackedOffset(enterScale.b);
                            } else {
                                Resolver exitScale = exit.a.d;
                                if (exitScale != null) {
                                    origin = new PackedOffset(exitScale.b);
                                }
                            }
                            break;
                        }
                        case 1: {
                            origin = initialOrigin;
                            break;
                        }
                        case 2: {
                            Resolver exitScale = exit.a.d;
                            long center = exitScale != null ? exitScale.b : DrawUtils.m(0.5f, 0.5f);
                            origin = new PackedOffset(center);
                            break;
                        }
                        default: {
                            // An unknown phase calls Preconditions2.f() and then returns null.
                            Preconditions2.f();
                            return null;
                        }
                    }
                    // origin is still null after case 0 when neither spec has a scale, and after
                    // case 1 when initialOrigin is null; DrawUtils.m(0.5f, 0.5f) is then used. A
                    // new PackedOffset is returned even when origin already holds one.
                    long resolved = origin != null ? origin.a : DrawUtils.m(0.5f, 0.5f);
                    return new PackedOffset(resolved);
                }
                case 20: {
                    ItemList $this_addItem = (ItemList) captured1;
                    ItemKey clipboardEntry = (ItemKey) captured3;
                    UnaryFunction $blocking = (UnaryFunction) captured2;
                    DeviceAdminRevokeFlow registerItem = (DeviceAdminRevokeFlow) arg;
                    int size = $this_addItem.size();
                    IndexLambda contentType = new IndexLambda($this_addItem, 6);
                    RowContentLambda rowContent = new RowContentLambda($this_addItem, clipboardEntry, $blocking, 2);
                    // Registers size rows with null where case 14 passes a key function. The
                    // content type comes from IndexLambda, and each row is built by
                    // RowContentLambda with the entry and the $blocking function.
                    registerItem.addStep(size, null, contentType, new RestartableContent(802480018, true, rowContent));
                    return UnitValue.a;
                }
                case 21: {
                    FloatBox lastValue = (FloatBox) captured1;
                    OffsetSource $offset = (OffsetSource) captured2;
                    FloatBox dragVelocity = (FloatBox) captured3;
                    AnimationFrame animate = (AnimationFrame) arg;
                    float delta = ((Number) animate.e.getValue()).floatValue() - lastValue.a;
                    // $offset must be a ScrollBox at run time. Its d value is read before a
                    // applies the new target and read again after, so the actual movement can be
                    // measured.
                    float dragOffsetValue = ((ScrollBox) $offset).d.e();
                    ScrollBox this$ = (ScrollBox) $offset;
                    this$.a(dragOffsetValue + delta);
                    dragOffsetValue = Math.abs(dragOffsetValue - this$.d.e());
                    lastValue.a = ((Number) animate.e.getValue()).floatValue();
                    dragVelocity.a = ((Number) animate.b()).floatValue();
                    boolean thrown = Math.abs(delta - dragOffsetValue) > 0.5f;
                    if (thrown) {
                        animate.a();
                    }
                    return UnitValue.a;
                }
                case 22: {
                    FocusNode it = (FocusNode) captured1;
                    FocusTree $activeChild = (FocusTree) captured3;
                    UnaryFunction $onFound = (UnaryFunction) captured2;
                    FocusNode destination = (FocusNode) arg;
                    boolean found = false;
                    // Landing on the starting node returns false without calling $onFound. Landing
                    // on $activeChild.c calls Preconditions2.q and returns null. Landing on any
                    // other node returns the Boolean from $onFound.
                    if (!Objects2.R(destination, it)) {
                        if (Objects2.R(destination, $activeChild.c)) {
                            Preconditions2.q("Focus search landed at the root.");
                            return null;
                        }
                        found = (Boolean) $onFound.invoke(destination);
                    }
                    return found;
                }
                case 23: {
                    OwnerHolder this$ = (OwnerHolder) captured1;
                    Context $context = (Context) captured2;
                    String $color = (String) captured3;
                    WebView webView = (WebView) arg;
                    // The same HtmlParser.r value of the font path is passed to
                    // loadDataWithBaseURL below as both the base URL and the history URL.
                    String baseUrl = HtmlParser.r(this$.e);
                    FontCacheCompanion lock = FontCache.e;
                    FontCache fontCache = FontCache.f;
                    // The template is read from R.raw.font_preview only while FontCache.f is null.
                    // FontCache.f is checked again under the lock, so two threads that both see
                    // null still read and store the template only once.
                    if (fontCache == null) {
                        synchronized (lock) {
                            fontCache = FontCache.f;
                            if (fontCache == null) {
                                InputStream opened = $context.getResources().openRawResource(R.raw.font_preview);
                                opened.getClass();
                                // The stream is decoded with TextCharsets.a through an
                                // 8192-character buffer. If reading throws, the reader and the
                                // error go to CloseHelper.q and the error is rethrown; otherwise
                                // the reader is closed after the text is read.
                                InputStreamReader inputReader = new InputStreamReader(opened, TextCharsets.a);
                                BufferedReader inputReader2 = new BufferedReader(inputReader, 8192);
                                String readText;
                                try {
                                    readText = ReaderExt.z(inputReader2);
                                } catch (Throwable input) {
                                    CloseHelper.q(inputReader2, input);
                                    throw input;
                                }
                                inputReader2.close();
                                fontCache = FontCache.f = new FontCache(readText, 1);
                            }
                        }
                    }
                    String title = this$.a;
                    String escapedFontPath = this$.e;
                    // Calling getClass on the title and the path throws NullPointerException at
                    // once if either is null.
                    title.getClass();
                    escapedFontPath.getClass();
                    String html = fontCache.b;
                    // Placeholders are replaced one at a time: #TITLE, #TEXT and #FAMILY receive
                    // the title, #TTF and #WOFF the font path, and #TEXTCOLOR the color.
                    // #TEXTCOLOR is handled before #TEXT, which is a prefix of it.
                    html = StringExt.y0(html, "#TITLE", title);
                    html = StringExt.y0(html, "#TEXTCOLOR", $color);
                    html = StringExt.y0(html, "#TEXT", title);
                    html = StringExt.y0(html, "#FAMILY", title);
                    html = StringExt.y0(html, "#TTF", escapedFontPath);
                    html = StringExt.y0(html, "#WOFF", escapedFontPath);
                    html = StringExt.y0(html, "h3", "h3");
                    webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", HtmlParser.r(this$.e));
                    return UnitValue.a;
                }
                case 24: {
                    // Delegates to Hd.a from the InMobi SDK with the captured Hd, cf and
                    // AdMetaInfo and the InMobiNative argument, and returns its result.
                    return Hd.a((Hd) captured1, (com.inmobi.media.cf) captured2, (AdMetaInfo) captured3, (InMobiNative) arg);
                }
                case 25: {
                    String lastPreviewedPath = (String) captured1;
                    String expectedName = (String) captured2;
                    PreferenceKey recentsKey = (PreferenceKey) captured3;
                    PreferenceMap edit = (PreferenceMap) arg;
                    Long zero = 0L;
                    PreferenceKey countKey = PreferenceStore.c;
                    PreferenceKey lastKey = PreferenceStore.d;
                    String oldestKeyName = "";
                    // When the path equals the stored last-previewed path, the counter is not
                    // touched. If PreferenceStore.c finds an entry for the path whose a differs
                    // from expectedName, that entry is removed through PreferenceStore.d and the
                    // path is added to the recents set.
                    if (((String) PreferenceUtils.z(edit, lastKey, "")).equals(lastPreviewedPath)) {
                        PreferenceKey existing = PreferenceStore.c(edit, lastPreviewedPath);
                        if (existing != null && !existing.a.equals(expectedName)) {
                            PreferenceStore.d(edit, lastPreviewedPath);
                            // The stored set is copied into a new HashSet before the path is
                            // added, so a new set is written back rather than the one read from
                            // edit.
                            Collection updated = new HashSet<>((Collection) PreferenceUtils.z(edit, recentsKey, new HashSet<>()));
                            updated.add(lastPreviewedPath);
                            edit.d(recentsKey, updated);
                        }
                    } else {
                        // Each new path increments the counter by one. When the increment would
                        // make it 30, the trim below runs before the path is added.
                        long count = (Long) PreferenceUtils.z(edit, countKey, zero);
                        // On reaching 30 entries, the smallest value across all set preferences is dropped.
                        if (count + 1L == 30L) {
                            long storedCount = (Long) PreferenceUtils.z(edit, countKey, zero);
                            Collection oldestSet = new HashSet<>();
                            // Scans every preference whose value is a Set and tracks the smallest
                            // string by compareTo, together with its key name and the set that
                            // contains it.
                            Iterator iterator = edit.a().entrySet().iterator();
                            String oldest = null;
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if (entry.getValue() instanceof Set) {
                                    Collection value = (Set) entry.getValue();
                                    for (String candidate : (Collection<String>) value) {
                                        // A candidate replaces the current minimum only if it is
                                        // strictly smaller, so when strings are equal the first
                                        // one met is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((PreferenceKey) entry.getKey()).a;
                                        oldest = candidate;
                                        oldestSet = value;
                                    }
                                }
                            }
                            // The chosen set is copied, its smallest string removed, and the copy
                            // written back under a key rebuilt from the recorded name.
                            Collection trimmed = new HashSet<>(oldestSet);
                            trimmed.remove(oldest);
                            edit.d(new PreferenceKey(oldestKeyName), trimmed);
                            // The counter is set to one less than its stored value, so the count +
                            // 1 written below leaves it where it was. For example, a stored 29
                            // becomes 28 here and 29 again after the new path is added.
                            count = storedCount - 1L;
                            edit.d(countKey, count);
                        }
                        Collection updated = new HashSet<>((Collection) PreferenceUtils.z(edit, recentsKey, new HashSet<>()));
                        updated.add(lastPreviewedPath);
                        edit.d(recentsKey, updated);
                        edit.d(countKey, count + 1L);
                        // The new path becomes the last-previewed path, so previewing it again
                        // right away takes the first branch and is not counted twice.
                        edit.d(lastKey, lastPreviewedPath);
                    }
                    return null;
                }
                case 26: {
                    FileHolder this$ = (FileHolder) captured1;
                    ComposableAction $onDone = (ComposableAction) captured3;
                    UnaryFunction $onResult = (UnaryFunction) captured2;
                    StorageKind target = (StorageKind) arg;
                    // this$ must be a FileInfo at run time. The absolute path of its file and its
                    // b field go into the ThemeConfig.
                    FileInfo file = (FileInfo) this$;
                    String p = Objects.requireNonNull(file.a.getAbsolutePath());
                    // Only FileManager maps to ThemeDefinition.FileManager; every other
                    // StorageKind, including null, maps to Documents.
                    ThemeDefinition type = target == StorageKind.FileManager ? ThemeDefinition.FileManager : ThemeDefinition.Documents;
                    ThemeConfig event = new ThemeConfig(p, type, file.b);
                    // $onDone runs before $onResult receives the ThemeResult.
                    $onDone.invoke();
                    $onResult.invoke(new ThemeResult(event));
                    return UnitValue.a;
                }
                case 27: {
                    SwapState this_$this$internalSwapWith = (SwapState) captured1;
                    ContentHolder this_$receiver = this_$this$internalSwapWith.a;
                    PathHolder $snapshot$iv = (PathHolder) captured3;
                    UnaryFunction $block = (UnaryFunction) captured2;
                    DrawContext object = (DrawContext) arg;
                    // b is set to the captured snapshot while the block runs and restored in the
                    // outer finally, even when drawing throws.
                    PathHolder old = this_$this$internalSwapWith.b;
                    this_$this$internalSwapWith.b = $snapshot$iv;
                    try {
                        MeasureValue density = object.z0().A();
                        LayoutDir direction = object.z0().C();
                        DrawCanvas canvas = object.z0().w();
                        long size = object.z0().E();
                        LayerOwner layer = (LayerOwner) object.z0().b;
                        // The shared CanvasContext's density, direction, canvas, size and layer
                        // are saved and replaced with those of the current draw scope. The inner
                        // finally restores the saved values.
                        MeasureValue previousDensity = this_$receiver.b.A();
                        LayoutDir previousDirection = this_$receiver.b.C();
                        DrawCanvas previousCanvas = this_$receiver.b.w();
                        long previousSize = this_$receiver.b.E();
                        CanvasContext context = this_$receiver.b;
                        LayerOwner previousLayer = (LayerOwner) context.b;
                        context.Q(density);
                        context.R(direction);
                        context.P(canvas);
                        context.T(size);
                        context.b = layer;
                        // canvas.l() before the block is paired with canvas.f() in the finally, so
                        // each l() call is matched by an f() call even when the block throws.
                        canvas.l();
                        try {
                            $block.invoke(this_$this$internalSwapWith);
                        } finally {
                            canvas.f();
                            CanvasContext restored = this_$receiver.b;
                            restored.Q(previousDensity);
                            restored.R(previousDirection);
                            restored.P(previousCanvas);
                            restored.T(previousSize);
                            restored.b = previousLayer;
                        }
                    } finally {
                        this_$this$internalSwapWith.b = old;
                    }
                    return UnitValue.a;
                }
                case 28: {
                    LifecycleHolder this_$receiver = (LifecycleHolder) captured1;
                    ObserverHolder $key = (ObserverHolder) captured3;
                    UnaryFunction $content = (UnaryFunction) captured2;
                    EffectScope effectScope = (EffectScope) arg;
                    // observerRef starts at 0, and the same instance goes to both the observer and
                    // the disposer, so both work on one holder.
                    ValueHolder observerRef = new ValueHolder(0);
                    LifecycleAdapter observer = new LifecycleAdapter($key, observerRef, $content, 1);
                    this_$receiver.getLifecycle().a(observer);
                    // This case and the default case differ only in the key type, the flag passed
                    // to LifecycleAdapter (1 or 0) and the disposer kind (3 or 4).
                    return new LifecycleDisposer(this_$receiver, observer, observerRef, 3);
                }
                default: {
                    LifecycleHolder this_$receiver = (LifecycleHolder) captured1;
                    ObserverOwner $key = (ObserverOwner) captured3;
                    UnaryFunction $content = (UnaryFunction) captured2;
                    EffectScope effectScope = (EffectScope) arg;
                    ValueHolder observerRef = new ValueHolder(0);
                    LifecycleAdapter observer = new LifecycleAdapter($key, observerRef, $content, 0);
                    this_$receiver.getLifecycle().a(observer);
                    return new LifecycleDisposer(this_$receiver, observer, observerRef, 4);
                }
            }
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the throw here is never reached; it only lets the method
            // end without a return statement.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * General constructor: the slots are filled in argument order for whatever kind is given.
     */
    public SwitchLambda(int kind, Object first, Object second, Object third) {
        $kind = kind;
        captured1 = first;
        captured2 = second;
        captured3 = third;
    }

    /**
     * Builds a kind-6 instance: $onResult goes into captured2 and the two holders into captured1
     * and captured3, where case 6 reads them.
     */
    public SwitchLambda(UnaryFunction $onResult, MutableValueHolder $lastResult, MutableValueHolder $lastFileName) {
        $kind = 6;
        captured2 = $onResult;
        captured1 = $lastResult;
        captured3 = $lastFileName;
    }

    /**
     * Builds a kind-25 instance: the path, name and key fill captured1 to captured3, the order in
     * which case 25 casts them.
     */
    public SwitchLambda(PreferenceStore this$, String path, String name, PreferenceKey key) {
        $kind = 25;
        captured1 = path;
        captured2 = name;
        captured3 = key;
    }

    /**
     * Builds a kind-11 instance: the last-value box, the Dimension and the velocity box fill the
     * slots in the order case 11 reads them.
     */
    public SwitchLambda(FloatBox lastValue, Dimension dragShadowOffset, FloatBox $dragVelocity, ConstructorMarker marker) {
        $kind = 11;
        captured1 = lastValue;
        captured2 = dragShadowOffset;
        captured3 = $dragVelocity;
    }

    /**
     * The kind comes last, and the UnaryFunction goes into captured2 even though it is the third
     * argument; several cases, such as 22, 26 and 28, read a function from that slot.
     */
    public SwitchLambda(Object first, Object third, UnaryFunction second, int kind) {
        $kind = kind;
        captured1 = first;
        captured3 = third;
        captured2 = second;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged. At the call
        // site T is inferred as an unchecked type, which lets invoke rethrow checked exceptions
        // without a throws clause.
        throw (T) thrown;
    }
}
