/*
 * Runs one of twenty-nine composable bodies chosen by an integer selector, using four captured
 * objects and the two arguments passed to invoke. Each instance is built by one of the
 * constructors, which fix the selector and the four captured slots. When invoke is called, it
 * receives a ComposerState and an Integer, casts the captured slots to the types the chosen body
 * expects, and returns UnitValue.INSTANCE. Some bodies only pass the captured values on to another
 * composable function. Others check shouldExecute first and then either emit a layout node with a
 * measure policy, local map, key hash and modifier around their content, or skip to the end of the
 * group. Values that must survive between passes are kept in the composer through rememberedValue
 * and updateRememberedValue.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valrarel.zfont2.R;

import java.util.List;

/**
 * Acts as a two-argument callback whose behaviour is fixed at construction: selector picks the
 * body, and the four captured slots are untyped Object fields that each body casts back to what it
 * needs. If a slot holds the wrong type for the selector, invoke throws ClassCastException on its
 * first cast rather than at construction, so a new caller must match the slot order of the case it
 * targets.
 */
public final class ComposeLambda implements BinaryAction
{
    /**
     * Chooses the switch branch in invoke; the values 0 to 28 each have their own case, and any
     * other value runs the default body.
     */
    public final int selector;
    /**
     * The four captured slots are final and set once by a constructor; their meaning changes with
     * selector, for example first is a MutableValueHolder in the default body but a String in case
     * 26.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    
    /**
     * Fixes the selector at 19. The ValueSource declared as the third parameter goes into the
     * fourth slot and the last parameter into the third slot, so in case 19 the third argument of
     * this constructor becomes primarySource, used when the mode ordinal is 0.
     */
    public ComposeLambda(final EventCallback first, final MutableValueHolder second, final ValueSource fourth, final ValueSource third) {
        this.selector = 19;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
    
    /**
     * Stores the four objects in the slot order they are given and takes the selector as the last
     * argument.
     */
    public ComposeLambda(final Object first, final Object second, final Object third, final Object fourth, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * Same as the five-argument constructor, except that the fifth int argument is ignored and the
     * sixth becomes the selector, so (a, b, c, d, 0, 7) builds a case 7 instance.
     */
    public ComposeLambda(final Object first, final Object second, final Object third, final Object fourth, final int unused, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * Parameter order differs from the field order: the first argument fills second, the second
     * fills third, and the ComposableLambda in third position fills first. This matches the casts
     * in cases 3 and 10, which read first as a ComposableLambda.
     */
    public ComposeLambda(final Object second, final MutableValueHolder third, final ComposableLambda first, final Object fourth, final int selector) {
        this.selector = selector;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }
    
    /**
     * Takes the selector first and a ComposableLambda as the first slot; the remaining three
     * arguments go into second, third and fourth in order.
     */
    public ComposeLambda(final int selector, final ComposableLambda first, final Object second, final Object third, final Object fourth) {
        this.selector = selector;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }
    
    /**
     * Entry point: o is treated as the ComposerState and o2 as an Integer of change flags. Every
     * case returns UnitValue.INSTANCE, except case 19, which returns null when its mode ordinal is
     * neither 0 nor 1. A null o2 throws NullPointerException on unboxing or on getClass, and any
     * non-Integer o2 throws ClassCastException.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Copies the fields into locals once, so each case reads the captured slots without
        // touching the fields again.
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // The selector picks which captured body this instance runs
        switch (this.selector) {
            // Default body, reached for any selector outside 0 to 28. It wraps the captured
            // BinaryAction content in a tagged, animated box node.
            default: {
                final MutableValueHolder mutableValueHolder = (MutableValueHolder)first;
                // The cast on the next statement to SectionStateImpl requires second to be that
                // concrete class, not just any SectionState.
                final SectionState sectionState = (SectionState)second;
                final InsetValues insetValues = (InsetValues)third;
                final BinaryAction binaryAction = (BinaryAction)fourth;
                final ComposerState composerState = (ComposerState)o;
                final int intValue = (Integer)o2;
                // Runs the body only when shouldExecute agrees. Its second argument is false only
                // when the low two bits of the flags equal 2: for example, flags 2 or 6 give
                // false, while 0, 1 and 3 give true.
                if (composerState.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    final MotionSpec tagged = EventCallbackHelper.tagged(Phenotype.base, "Container");
                    // Builds a reference to the holder's value property by its name and getter
                    // signature instead of reading the value now, so ModifierLambda can read it
                    // when it runs.
                    final MotionSpecRef valueRef = new MotionSpecRef(mutableValueHolder, MutableValueHolder.class, "value", "getValue()Ljava/lang/Object;", 0);
                    final VerticalAlignment alignment = ((SectionStateImpl)sectionState).alignment;
                    // Combines the tagged base modifier with a ModifierLambda that captures the
                    // value reference, the insets and the section's vertical alignment.
                    final MotionSpec animated = ContentSections2.animated(tagged, new ModifierLambda(7, valueRef, insetValues, alignment));
                    final CompositionProvider policy = RememberHelpers.boxPolicy(DelayProvider.boxAlignment, true);
                    // Folds the composer's 64-bit compound key into an int with Long.hashCode;
                    // this becomes the node's key hash field.
                    final int hash = Long.hashCode(composerState.compoundKeyHash);
                    final CompositionContext localMap = composerState.currentLocalMap();
                    // The modifier and local map are taken before startNode, so they come from the
                    // enclosing composition position rather than from inside the new node.
                    final MotionSpec modifier = ComposeUtils.materialize(composerState, animated);
                    CompositionDebug.companion.getClass();
                    composerState.startNode();
                    // On the first pass (inserting) a new node is created from
                    // NodeConstructors.DEFAULT; on later passes the existing node is reused, and
                    // the set calls that follow update it.
                    if (composerState.inserting) {
                        composerState.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState, policy);
                    NodeWriter.set(NodeFields.localMap, composerState, localMap);
                    NodeWriter.set(NodeFields.keyHash, composerState, hash);
                    // The measure policy, local map and key hash are set and flushed before the
                    // modifier is written. Every node-emitting case in this method keeps this same
                    // order.
                    NodeWriter.flush(composerState);
                    NodeWriter.set(NodeFields.modifier, composerState, modifier);
                    // Emits the caller's content inside the open node, passing 0 as its flags.
                    binaryAction.invoke(composerState, 0);
                    // Closes the node opened by startNode; the true argument matches the node
                    // groups that every node-emitting case in this method closes.
                    composerState.end(true);
                }
                else {
                    // When execution is not needed, skipToGroupEnd is called instead and no node
                    // or content is emitted on this pass.
                    composerState.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards to ContentSections2.overlaySection with the four slots in their stored
            // order. The incoming flags are only checked for being a non-null Integer by the
            // getClass call before it; the callee gets ChangedFlags.update(1) instead.
            case 28: {
                final OverlayParams overlayParams = (OverlayParams)first;
                final CategoryInfo categoryInfo = (CategoryInfo)second;
                final UnaryFunction unaryFunction = (UnaryFunction)third;
                final ComposableAction composableAction = (ComposableAction)fourth;
                final ComposerState composerState2 = (ComposerState)o;
                ((Integer)o2).getClass();
                ContentSections2.overlaySection(overlayParams, categoryInfo, unaryFunction, composableAction, composerState2, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Lays out the captured ComposableLambda in a row node that fills the available size
            // and is offset and padded by the captured insets for the given layout direction.
            case 27: {
                final ComposableLambda composableLambda = (ComposableLambda)first;
                final Alignment alignment = (Alignment)second;
                final InsetValues insetValues2 = (InsetValues)third;
                final Direction direction = (Direction)fourth;
                final ComposerState composerState3 = (ComposerState)o;
                final int intValue3 = (Integer)o2;
                if (composerState3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    final MotionSpec fillMax = SizeModifiers.fillMax(Phenotype.base, ModifierConstants.fillWidth, ModifierConstants.fillHeight);
                    MotionSpec offset;
                    // The offset depends on the runtime class of the alignment: AlignmentOne and
                    // AlignmentTwo each build an OffsetModifier from the start and end insets,
                    // with a final argument of 1 or 0 respectively.
                    if (alignment instanceof AlignmentOne) {
                        offset = RequestUtils.layout(Phenotype.base, new OffsetModifier(Assertions.startInset(insetValues2, direction), Assertions.endInset(insetValues2, direction), (AlignmentOne)alignment, 1));
                    }
                    else if (alignment instanceof AlignmentTwo) {
                        offset = RequestUtils.layout(Phenotype.base, new OffsetModifier(Assertions.startInset(insetValues2, direction), Assertions.endInset(insetValues2, direction), (AlignmentTwo)alignment, 0));
                    }
                    else {
                        // For any other Alignment, including null (instanceof is false for null),
                        // no offset is added and Phenotype.base is used.
                        offset = Phenotype.base;
                    }
                    // The fill modifier comes first, then the offset, and insetPadding wraps the
                    // chain using the same insets that gave the start and end values.
                    final MotionSpec padded = Assertions.insetPadding(fillMax.then(offset), insetValues2);
                    // The row measure policy is obtained from BoxPolicies.rowPolicy with the
                    // composer, so it is fetched during composition before the node is started.
                    final BoxMeasurePolicy rowPolicy = BoxPolicies.rowPolicy(Constants.center, DelayProvider.horizontalAlignment, composerState3, 54);
                    final int hash2 = Long.hashCode(composerState3.compoundKeyHash);
                    final CompositionContext localMap2 = composerState3.currentLocalMap();
                    final MotionSpec modifier2 = ComposeUtils.materialize(composerState3, padded);
                    CompositionDebug.companion.getClass();
                    composerState3.startNode();
                    if (composerState3.inserting) {
                        composerState3.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState3.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState3, rowPolicy);
                    NodeWriter.set(NodeFields.localMap, composerState3, localMap2);
                    NodeWriter.set(NodeFields.keyHash, composerState3, hash2);
                    NodeWriter.flush(composerState3);
                    NodeWriter.set(NodeFields.modifier, composerState3, modifier2);
                    // The content lambda receives Empty.INSTANCE as its receiver and 6 as its
                    // flags.
                    composableLambda.invoke(Empty.INSTANCE, composerState3, 6);
                    composerState3.end(true);
                }
                else {
                    composerState3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards two Strings and two ComposableActions to ClickLabel.show; the incoming
            // flags are only type-checked, and ChangedFlags.update(1) is passed on.
            case 26: {
                final String s = (String)first;
                final String s2 = (String)second;
                final ComposableAction composableAction2 = (ComposableAction)third;
                final ComposableAction composableAction3 = (ComposableAction)fourth;
                final ComposerState composerState4 = (ComposerState)o;
                ((Integer)o2).getClass();
                ClickLabel.show(s, s2, composableAction2, composableAction3, composerState4, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards a ValueHolder, two UnaryFunctions and a ComposableAction to
            // ComposableSingletons.valueItem with ChangedFlags.update(1).
            case 25: {
                final ValueHolder valueHolder2 = (ValueHolder)first;
                final UnaryFunction unaryFunction3 = (UnaryFunction)second;
                final UnaryFunction unaryFunction4 = (UnaryFunction)third;
                final ComposableAction composableAction4 = (ComposableAction)fourth;
                final ComposerState composerState5 = (ComposerState)o;
                ((Integer)o2).getClass();
                ComposableSingletons.valueItem(valueHolder2, unaryFunction3, unaryFunction4, composableAction4, composerState5, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards a modifier, VersionInfo, action and callback to
            // ComposableSingletons.versionItem.
            case 24: {
                final MotionSpec motionSpec2 = (MotionSpec)first;
                final VersionInfo versionInfo = (VersionInfo)second;
                final ComposableAction composableAction5 = (ComposableAction)third;
                final UnaryFunction unaryFunction5 = (UnaryFunction)fourth;
                final ComposerState composerState6 = (ComposerState)o;
                ((Integer)o2).getClass();
                // Unlike most of the delegating cases, this one passes 65 to ChangedFlags.update,
                // not 1.
                ComposableSingletons.versionItem(motionSpec2, versionInfo, composableAction5, unaryFunction5, composerState6, ChangedFlags.update(65));
                return UnitValue.INSTANCE;
            }
            // Shows a preview screen whose title comes from a string resource and whose label
            // comes from the captured VersionInfo.
            case 23: {
                final VersionInfo versionInfo2 = (VersionInfo)first;
                final ErrorHandler errorHandler = (ErrorHandler)second;
                final ComposableAction composableAction6 = (ComposableAction)third;
                final EventCallback eventCallback2 = (EventCallback)fourth;
                final ComposerState composerState7 = (ComposerState)o;
                final int intValue7 = (Integer)o2;
                if (composerState7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Resolves R.string.title_preview through the composer on every executed pass,
                    // so the title follows the current resources.
                    final String title = ReflectionHelper.stringResource(R.string.title_preview, composerState7);
                    final String label = versionInfo2.label();
                    // A new DialogLambda is created only when the EventCallback differs from the
                    // one recorded last time, or when nothing has been stored yet; otherwise the
                    // stored instance is reused, which gives previewScreen the same callback
                    // object across passes.
                    final boolean changed = composerState7.changed(eventCallback2);
                    Object dialogLambda = composerState7.rememberedValue();
                    if (changed || dialogLambda == Sentinels.EMPTY) {
                        dialogLambda = new DialogLambda(eventCallback2, 9);
                        composerState7.updateRememberedValue(dialogLambda);
                    }
                    // The remembered value is passed as a UnaryFunction, so whatever was stored in
                    // this slot must be that DialogLambda.
                    NodeWriter.previewScreen(title, errorHandler, label, composableAction6, (UnaryFunction)dialogLambda, composerState7, 0);
                }
                else {
                    composerState7.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards a ComposableLambda, String, ListSpec and modifier to ModalSpec.show with
            // ChangedFlags.update(7).
            case 22: {
                final ComposableLambda composableLambda2 = (ComposableLambda)first;
                final String s3 = (String)second;
                final ListSpec listSpec = (ListSpec)third;
                final MotionSpec motionSpec3 = (MotionSpec)fourth;
                final ComposerState composerState8 = (ComposerState)o;
                ((Integer)o2).getClass();
                ModalSpec.show(composableLambda2, s3, listSpec, motionSpec3, composerState8, ChangedFlags.update(7));
                return UnitValue.INSTANCE;
            }
            // Forwards two ComposableLambdas, a String and a MotionSpecHolder to
            // AnimatedVisibilityState.show with ChangedFlags.update(3079).
            case 21: {
                final ComposableLambda composableLambda3 = (ComposableLambda)first;
                final String s4 = (String)second;
                final MotionSpecHolder motionSpecHolder = (MotionSpecHolder)third;
                final ComposableLambda composableLambda4 = (ComposableLambda)fourth;
                final ComposerState composerState9 = (ComposerState)o;
                ((Integer)o2).getClass();
                AnimatedVisibilityState.show(composableLambda3, s4, motionSpecHolder, composableLambda4, composerState9, ChangedFlags.update(3079));
                return UnitValue.INSTANCE;
            }
            // Forwards an ItemSpec, CategoryInfo, callback and action to
            // ContentSections.categoryItem with ChangedFlags.update(1).
            case 20: {
                final ItemSpec itemSpec = (ItemSpec)first;
                final CategoryInfo categoryInfo2 = (CategoryInfo)second;
                final UnaryFunction unaryFunction6 = (UnaryFunction)third;
                final ComposableAction composableAction7 = (ComposableAction)fourth;
                final ComposerState composerState10 = (ComposerState)o;
                ((Integer)o2).getClass();
                ContentSections.categoryItem(itemSpec, categoryInfo2, unaryFunction6, composableAction7, composerState10, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Builds a button whose enabled state and third argument both depend on the mode of
            // the ColorStateValue held in the second slot. The remembered click handler wraps the
            // EventCallback.
            case 19: {
                final EventCallback eventCallback = (EventCallback)first;
                final MutableValueHolder mutableValueHolder4 = (MutableValueHolder)second;
                // The swapped names follow the first constructor, which puts its third parameter
                // into the fourth slot: primarySource feeds mode 0 and secondarySource feeds mode
                // 1.
                final ValueSource primarySource = (ValueSource)fourth;
                final ValueSource secondarySource = (ValueSource)third;
                final ComposerState composerState11 = (ComposerState)o;
                final int intValue11 = (Integer)o2;
                if (composerState11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    final ColorStateValue value = (ColorStateValue)mutableValueHolder4.getValue();
                    final int ordinal = value.mode.ordinal();
                    boolean b3 = false;
                    // The enabled flag is chosen by mode ordinal. Ordinal 0 needs non-blank
                    // primary text; ordinal 1 needs non-blank secondary text and at least one
                    // entry. For example, mode 1 with secondary text "abc" and an empty entries
                    // list gives false.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // A mode ordinal other than 0 or 1 calls StringStripper.noBranch and
                            // returns null, before anything is remembered or emitted.
                            StringStripper.noBranch();
                            return null;
                        }
                        if (!StringPathUtils.isBlank(value.secondary.text) && !value.entries.isEmpty()) {
                            b3 = true;
                        }
                    }
                    else if (!StringPathUtils.isBlank(value.primary.text)) {
                        b3 = true;
                    }
                    // Applies the computed enabled flag to the base modifier through
                    // ColorStateListLoaderHelper.enabled.
                    final MotionSpec enabled = ColorStateListLoaderHelper.enabled(Phenotype.base, b3);
                    // Reads the holder a second time instead of reusing value, so this switch sees
                    // whatever the holder returns now. The same out-of-range ordinal rule applies
                    // here.
                    final int ordinal1 = ((ColorStateValue)mutableValueHolder4.getValue()).mode.ordinal();
                    boolean booleanValue;
                    if (ordinal1 != 0) {
                        if (ordinal1 != 1) {
                            StringStripper.noBranch();
                            return null;
                        }
                        // The Boolean comes from the ValueSource that matches the mode: the
                        // secondary source for ordinal 1 and the primary source for ordinal 0.
                        // Unboxing throws NullPointerException if the source yields null.
                        booleanValue = (Boolean)secondarySource.getValue();
                    }
                    else {
                        booleanValue = (Boolean)primarySource.getValue();
                    }
                    // The ClickLambda is rebuilt only when the EventCallback changes or the slot
                    // is empty, so the button keeps one click action across passes with the same
                    // callback.
                    final boolean f3 = composerState11.changed(eventCallback);
                    Object clickLambda = composerState11.rememberedValue();
                    if (f3 || clickLambda == Sentinels.EMPTY) {
                        clickLambda = new ClickLambda(eventCallback, 10);
                        composerState11.updateRememberedValue(clickLambda);
                    }
                    // The remembered ClickLambda is the button's action, with the enabled modifier
                    // and the mode-selected Boolean passed as the next two arguments; the
                    // remaining arguments are null or zero defaults.
                    ColorStateListLoaderHelper.button((ComposableAction)clickLambda, enabled, booleanValue, null, 0L, 0L, null, composerState11, 54);
                }
                else {
                    composerState11.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards SectionParams, ItemParams, a callback and a modifier to
            // ContentSections.sectionItem with ChangedFlags.update(3073).
            case 18: {
                final SectionParams sectionParams = (SectionParams)first;
                final ItemParams itemParams = (ItemParams)second;
                final UnaryFunction unaryFunction7 = (UnaryFunction)third;
                final MotionSpec motionSpec4 = (MotionSpec)fourth;
                final ComposerState composerState12 = (ComposerState)o;
                ((Integer)o2).getClass();
                ContentSections.sectionItem(sectionParams, itemParams, unaryFunction7, motionSpec4, composerState12, ChangedFlags.update(3073));
                return UnitValue.INSTANCE;
            }
            // Forwards an action, modifier, RetryState and ResultState to ResultUnwrapper.show
            // with ChangedFlags.update(1).
            case 17: {
                final ComposableAction composableAction8 = (ComposableAction)first;
                final MotionSpec motionSpec5 = (MotionSpec)second;
                final RetryState retryState = (RetryState)third;
                final ResultState resultState = (ResultState)fourth;
                final ComposerState composerState13 = (ComposerState)o;
                ((Integer)o2).getClass();
                ResultUnwrapper.show(composableAction8, motionSpec5, retryState, resultState, composerState13, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards ArrangeParams, an action and two callbacks to
            // ContentSections2.arrangeSection with ChangedFlags.update(1).
            case 16: {
                final ArrangeParams arrangeParams2 = (ArrangeParams)first;
                final ComposableAction composableAction9 = (ComposableAction)second;
                final UnaryFunction unaryFunction8 = (UnaryFunction)third;
                final UnaryFunction unaryFunction9 = (UnaryFunction)fourth;
                final ComposerState composerState14 = (ComposerState)o;
                ((Integer)o2).getClass();
                ContentSections2.arrangeSection(arrangeParams2, composableAction9, unaryFunction8, unaryFunction9, composerState14, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards a SerialDescriptorsConfig and its callbacks to SerialDescriptors.configItem
            // with ChangedFlags.update(3073).
            case 15: {
                final SerialDescriptorsConfig serialDescriptorsConfig = (SerialDescriptorsConfig)first;
                final UnaryFunction unaryFunction10 = (UnaryFunction)second;
                final ComposableAction composableAction10 = (ComposableAction)third;
                final UnaryFunction unaryFunction11 = (UnaryFunction)fourth;
                final ComposerState composerState15 = (ComposerState)o;
                ((Integer)o2).getClass();
                SerialDescriptors.configItem(serialDescriptorsConfig, unaryFunction10, composableAction10, unaryFunction11, composerState15, ChangedFlags.update(3073));
                return UnitValue.INSTANCE;
            }
            // Forwards a SerialDescriptorsBuilder and its callbacks to
            // SerialDescriptors.builderItem with ChangedFlags.update(3073).
            case 14: {
                final SerialDescriptorsBuilder serialDescriptorsBuilder2 = (SerialDescriptorsBuilder)first;
                final UnaryFunction unaryFunction12 = (UnaryFunction)second;
                final ComposableAction composableAction11 = (ComposableAction)third;
                final UnaryFunction unaryFunction13 = (UnaryFunction)fourth;
                final ComposerState composerState16 = (ComposerState)o;
                ((Integer)o2).getClass();
                SerialDescriptors.builderItem(serialDescriptorsBuilder2, unaryFunction12, composableAction11, unaryFunction13, composerState16, ChangedFlags.update(3073));
                return UnitValue.INSTANCE;
            }
            // Renders a status item from the form state, deriving three callbacks from the one
            // captured UnaryFunction and passing them on together with the SnapController.
            case 13: {
                final String s5 = (String)first;
                final FormState formState = (FormState)second;
                final UnaryFunction unaryFunction14 = (UnaryFunction)third;
                final SnapController snapController = (SnapController)fourth;
                final ComposerState composerState17 = (ComposerState)o;
                final int intValue17 = (Integer)o2;
                if (composerState17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    final boolean saving = formState.saving;
                    // The second flag is true only when the form is not loading and has no error:
                    // loading false with error null gives true, and either loading true or any
                    // error gives false.
                    final boolean b4 = !formState.loading && formState.error == null;
                    // Three remembered values in a row are each rebuilt when the captured
                    // UnaryFunction changes. Keep their order: the first two are cast to
                    // UnaryFunction and the third to ComposableAction, so each lookup must return
                    // the object that its own branch stored.
                    final boolean f4 = composerState17.changed(unaryFunction14);
                    Object remembered = composerState17.rememberedValue();
                    if (f4 || remembered == Sentinels.EMPTY) {
                        remembered = new BinaryMessage(19, unaryFunction14);
                        composerState17.updateRememberedValue(remembered);
                    }
                    // The first callback is a BinaryMessage with variant 19 wrapping the captured
                    // function; the second wraps the same function with variant 20.
                    final UnaryFunction firstCallback = (UnaryFunction)remembered;
                    final boolean f5 = composerState17.changed(unaryFunction14);
                    Object remembered2 = composerState17.rememberedValue();
                    if (f5 || remembered2 == Sentinels.EMPTY) {
                        remembered2 = new BinaryMessage(20, unaryFunction14);
                        composerState17.updateRememberedValue(remembered2);
                    }
                    final UnaryFunction secondCallback = (UnaryFunction)remembered2;
                    final boolean f6 = composerState17.changed(unaryFunction14);
                    Object remembered3 = composerState17.rememberedValue();
                    if (f6 || remembered3 == Sentinels.EMPTY) {
                        // The third value is a ComposeFunctionHolder with variant 23 over the same
                        // captured function, used as the item's ComposableAction.
                        remembered3 = new ComposeFunctionHolder(23, unaryFunction14);
                        composerState17.updateRememberedValue(remembered3);
                    }
                    // Receives the String, the saving flag, the derived ready flag, the three
                    // remembered callbacks and the SnapController; the following null and 0 are
                    // passed unchanged.
                    ComposableSingletons.statusItem(s5, saving, b4, firstCallback, secondCallback, (ComposableAction)remembered3, snapController, null, composerState17, 0);
                }
                else {
                    composerState17.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards a String, a List, an action and a callback to EventCallbackHelper.show with
            // ChangedFlags.update(1).
            case 12: {
                final String s6 = (String)first;
                final List list = (List)second;
                final ComposableAction composableAction12 = (ComposableAction)third;
                final UnaryFunction unaryFunction15 = (UnaryFunction)fourth;
                final ComposerState composerState18 = (ComposerState)o;
                ((Integer)o2).getClass();
                EventCallbackHelper.show(s6, list, composableAction12, unaryFunction15, composerState18, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Renders a list from a ListUiStateCopy, following the same remembered-callback
            // pattern as case 13 but with BinaryMessage variants 14 and 15 and
            // ComposeFunctionHolder variant 18.
            case 11: {
                final ListUiStateCopy listUiStateCopy = (ListUiStateCopy)first;
                final Companion companion = (Companion)second;
                final UnaryFunction unaryFunction16 = (UnaryFunction)third;
                final SnapController snapController4 = (SnapController)fourth;
                final ComposerState composerState19 = (ComposerState)o;
                final int intValue19 = (Integer)o2;
                if (composerState19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    final ListItems items = listUiStateCopy.items;
                    // The list counts as ready only when it is neither loading nor showing an
                    // error, just as in case 13.
                    final boolean b5 = !listUiStateCopy.loading && listUiStateCopy.error == null;
                    // Each of the three lookups is rebuilt when the captured UnaryFunction
                    // changes, and their order must stay fixed because of the different casts on
                    // their results.
                    final boolean f7 = composerState19.changed(unaryFunction16);
                    Object remembered4 = composerState19.rememberedValue();
                    if (f7 || remembered4 == Sentinels.EMPTY) {
                        remembered4 = new BinaryMessage(14, unaryFunction16);
                        composerState19.updateRememberedValue(remembered4);
                    }
                    final UnaryFunction firstCallback2 = (UnaryFunction)remembered4;
                    final boolean f8 = composerState19.changed(unaryFunction16);
                    Object remembered5 = composerState19.rememberedValue();
                    if (f8 || remembered5 == Sentinels.EMPTY) {
                        remembered5 = new BinaryMessage(15, unaryFunction16);
                        composerState19.updateRememberedValue(remembered5);
                    }
                    final UnaryFunction secondCallback2 = (UnaryFunction)remembered5;
                    final boolean f9 = composerState19.changed(unaryFunction16);
                    Object remembered6 = composerState19.rememberedValue();
                    if (f9 || remembered6 == Sentinels.EMPTY) {
                        remembered6 = new ComposeFunctionHolder(18, unaryFunction16);
                        composerState19.updateRememberedValue(remembered6);
                    }
                    // Passes the items, the ready flag and the captured Companion first, then the
                    // three derived callbacks and the SnapController.
                    ColorStateListLoader.list(items, b5, companion, firstCallback2, secondCallback2, (ComposableAction)remembered6, snapController4, null, composerState19, 0);
                }
                else {
                    composerState19.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Emits a row node sized and padded around a remembered layout lambda, then the
            // leading ComposableLambda, then the fourth slot's content under a label text style.
            case 10: {
                final ComposableLambda composableLambda5 = (ComposableLambda)first;
                final ButtonState buttonState = (ButtonState)second;
                final MutableValueHolder mutableValueHolder5 = (MutableValueHolder)third;
                final ComposableLambda composableLambda6 = (ComposableLambda)fourth;
                final ComposerState composerState20 = (ComposerState)o;
                final int intValue20 = (Integer)o2;
                if (composerState20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // The layout lambda is rebuilt when changedInstance reports a different
                    // ButtonState instance; it also captures the MutableValueHolder from the third
                    // slot.
                    final boolean h = composerState20.changedInstance(buttonState);
                    Object layoutLambda = composerState20.rememberedValue();
                    if (h || layoutLambda == Sentinels.EMPTY) {
                        layoutLambda = new ComposeLambdaWrapper2(9, mutableValueHolder5, buttonState);
                        composerState20.updateRememberedValue(layoutLambda);
                    }
                    // The layout lambda becomes a layout modifier, which is wrapped first by
                    // sizeIn with 56 and 56 and then by padding with the values 24, 0, 24, 0.
                    final MotionSpec padded2 = Assertions.padding(SizeModifiers.sizeIn(RequestUtils.layout(Phenotype.base, (ComposeFunction3)layoutLambda), 56.0f, 56.0f, 0.0f, 12), 24.0f, 0.0f, 24.0f, 0.0f, 10);
                    final HorizontalAlignment horizontal = DelayProvider.horizontalAlignment;
                    final VerticalAlignment vertical = DelayProvider.verticalAlignment;
                    // The row policy uses a CircleParams arrangement with spacing 8 built around
                    // the vertical alignment, together with the horizontal alignment.
                    final BoxMeasurePolicy rowPolicy2 = BoxPolicies.rowPolicy(new CircleParams(8.0f, true, new ArrangementSpec(vertical, 4)), horizontal, composerState20, 48);
                    final int hash3 = Long.hashCode(composerState20.compoundKeyHash);
                    final CompositionContext localMap3 = composerState20.currentLocalMap();
                    final MotionSpec modifier3 = ComposeUtils.materialize(composerState20, padded2);
                    CompositionDebug.companion.getClass();
                    composerState20.startNode();
                    if (composerState20.inserting) {
                        composerState20.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState20.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState20, rowPolicy2);
                    NodeWriter.set(NodeFields.localMap, composerState20, localMap3);
                    NodeWriter.set(NodeFields.keyHash, composerState20, hash3);
                    NodeWriter.flush(composerState20);
                    NodeWriter.set(NodeFields.modifier, composerState20, modifier3);
                    // The first ComposableLambda is emitted inside the node before the styled
                    // content, so it appears first among the row's children.
                    composableLambda5.invoke(composerState20, 0);
                    // Consumes the provider from ProviderKey.local, merges its label style into
                    // ThemeDefaults, and renders the fourth slot's lambda under that style.
                    ContentSections.provideStyle(ThemeDefaults.INSTANCE.merge(((Provider)composerState20.consume(ProviderKey.local)).styles.label), composableLambda6, composerState20, 8);
                    composerState20.end(true);
                }
                else {
                    composerState20.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards ActionParams, LoadParams, an Android Context and a callback to
            // CoroutineLauncher.show with ChangedFlags.update(1).
            case 9: {
                final ActionParams actionParams = (ActionParams)first;
                final LoadParams loadParams = (LoadParams)second;
                final Context context = (Context)third;
                final UnaryFunction unaryFunction17 = (UnaryFunction)fourth;
                final ComposerState composerState21 = (ComposerState)o;
                ((Integer)o2).getClass();
                CoroutineLauncher.show(actionParams, loadParams, context, unaryFunction17, composerState21, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards LoadParams, a modifier and two actions to ByteCodec.show with
            // ChangedFlags.update(1).
            case 8: {
                final LoadParams loadParams2 = (LoadParams)first;
                final MotionSpec motionSpec6 = (MotionSpec)second;
                final ComposableAction composableAction13 = (ComposableAction)third;
                final ComposableAction composableAction14 = (ComposableAction)fourth;
                final ComposerState composerState22 = (ComposerState)o;
                ((Integer)o2).getClass();
                ByteCodec.show(loadParams2, motionSpec6, composableAction13, composableAction14, composerState22, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards a modifier, an Android Drawable and two actions to
            // ComposableSingletons.drawableItem with ChangedFlags.update(1).
            case 7: {
                final MotionSpec motionSpec7 = (MotionSpec)first;
                final Drawable drawable = (Drawable)second;
                final ComposableAction composableAction15 = (ComposableAction)third;
                final ComposableAction composableAction16 = (ComposableAction)fourth;
                final ComposerState composerState23 = (ComposerState)o;
                ((Integer)o2).getClass();
                ComposableSingletons.drawableItem(motionSpec7, drawable, composableAction15, composableAction16, composerState23, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Forwards the native ad image, two Strings and a Double to NativeAdLayout.show. The
            // Double may be null, because the cast does not unbox it.
            case 6: {
                final NativeAd.Image image = (NativeAd.Image)first;
                final String s7 = (String)second;
                final Double n = (Double)third;
                final String s8 = (String)fourth;
                final ComposerState composerState24 = (ComposerState)o;
                ((Integer)o2).getClass();
                NativeAdLayout.show(image, s7, n, s8, composerState24, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Animates a value between 0 and 1 depending on whether the provider's current and
            // target states equal the fourth slot, then shows the content in a box whose layer is
            // driven by that animation. The fourth slot is never cast here; it is used as the key
            // compared against states and as the argument passed to the content.
            case 5: {
                final ProviderState providerState = (ProviderState)second;
                final TransitionSpec transitionSpec = (TransitionSpec)third;
                final ComposableLambda composableLambda7 = (ComposableLambda)first;
                final ComposerState composerState25 = (ComposerState)o;
                final int intValue = (Integer)o2;
                if (composerState25.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Uses the default easing from FlowUtilsHolder, and the captured
                    // TransitionSpec from the third slot, for the animation below.
                    final EasingSpec easing = FlowUtilsHolder.defaultEasing;
                    // The way the holder's current value is read depends on whether the provider
                    // is idle.
                    final boolean idle = providerState.isIdle();
                    final StateHolder holder = providerState.holder;
                    Object current;
                    if (!idle) {
                        // This group, and the empty group in the idle branch, let the two branches
                        // take separate group keys, so switching between idle and busy does not
                        // reuse the other branch's remembered value.
                        composerState25.startGroup(1666573488);
                        final boolean changed = composerState25.changed(providerState);
                        current = composerState25.rememberedValue();
                        if (changed || current == Sentinels.EMPTY) {
                            // Reads the holder's value inside the current snapshot, then restores the previous one
                            final Snapshot snapshot = Snapshots.currentSnapshot();
                            UnaryFunction readObserver;
                            // With no current snapshot, readObserver stays null; that null is
                            // passed to restore along with the snapshot.
                            if (snapshot != null) {
                                readObserver = snapshot.readObserver();
                            }
                            else {
                                readObserver = null;
                            }
                            // Enters the snapshot before calling holder.current(). The finally
                            // block restores the previous snapshot and read observer even if
                            // current() throws.
                            final Snapshot previous = Snapshots.enter(snapshot);
                            Object read;
                            try {
                                read = holder.current();
                            }
                            finally {
                                Snapshots.restore(snapshot, previous, readObserver);
                            }
                            // The value read is remembered and reused until the ProviderState
                            // changes, so while the provider is busy the start value stays at what
                            // was read first.
                            composerState25.updateRememberedValue(read);
                            current = read;
                        }
                        composerState25.end(false);
                    }
                    else {
                        // When idle, the holder is read directly on every pass and nothing is
                        // remembered.
                        composerState25.startGroup(1666827533);
                        composerState25.end(false);
                        current = holder.current();
                    }
                    composerState25.startGroup(1378811975);
                    // The start value is 1.0 when the current state equals the fourth slot and 0.0
                    // otherwise. For example, if current equals fourth but the target does not,
                    // the animation runs from 1.0 to 0.0.
                    final float n2 = FlowUtilsHolder.areEqual(current, fourth) ? 1.0f : 0.0f;
                    composerState25.end(false);
                    final Float startValue = n2;
                    // The target comes from a derived value over ProviderLambda variant 4,
                    // remembered and rebuilt only when the ProviderState changes; reading getValue
                    // gives the current result each pass.
                    final boolean changed2 = composerState25.changed(providerState);
                    Object targetSource = composerState25.rememberedValue();
                    if (changed2 || targetSource == Sentinels.EMPTY) {
                        targetSource = ReflectionHelper.derived(new ProviderLambda(providerState, 4));
                        composerState25.updateRememberedValue(targetSource);
                    }
                    final Object target = ((ValueSource)targetSource).getValue();
                    composerState25.startGroup(1378811975);
                    // The end value applies the same equality rule to the target, inside a group
                    // with the same key as the start computation.
                    final float n3 = FlowUtilsHolder.areEqual(target, fourth) ? 1.0f : 0.0f;
                    composerState25.end(false);
                    final Float endValue = n3;
                    // A second derived value over ProviderLambda variant 5 is remembered on the
                    // same ProviderState key and read as a TargetState.
                    final boolean changed3 = composerState25.changed(providerState);
                    Object stateSource = composerState25.rememberedValue();
                    if (changed3 || stateSource == Sentinels.EMPTY) {
                        stateSource = ReflectionHelper.derived(new ProviderLambda(providerState, 5));
                        composerState25.updateRememberedValue(stateSource);
                    }
                    final TargetState targetState = (TargetState)((ValueSource)stateSource).getValue();
                    composerState25.startGroup(955869654);
                    composerState25.end(false);
                    // Animates between the start and end values with the transition spec and
                    // default easing, bound to the ProviderState.
                    final AnimationValue animation = LayoutUtilsHelper.animate(providerState, startValue, endValue, transitionSpec, easing, composerState25, 0);
                    // The layer lambda is rebuilt when the animation object changes, so the layer
                    // modifier always reads from the animation currently in use.
                    final boolean changed4 = composerState25.changed(animation);
                    Object layerLambda = composerState25.rememberedValue();
                    if (changed4 || layerLambda == Sentinels.EMPTY) {
                        layerLambda = new LayerLambda(animation, 2);
                        composerState25.updateRememberedValue(layerLambda);
                    }
                    // The layer lambda is applied to the base modifier; the box policy follows,
                    // with false as its second argument.
                    final MotionSpec layered = ComposeUtils.withLayer(Phenotype.base, (UnaryFunction)layerLambda);
                    final CompositionProvider policy4 = RememberHelpers.boxPolicy(DelayProvider.boxAlignment, false);
                    final int hash4 = Long.hashCode(composerState25.compoundKeyHash);
                    final CompositionContext localMap4 = composerState25.currentLocalMap();
                    final MotionSpec modifier4 = ComposeUtils.materialize(composerState25, layered);
                    CompositionDebug.companion.getClass();
                    composerState25.startNode();
                    if (composerState25.inserting) {
                        composerState25.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState25.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState25, policy4);
                    NodeWriter.set(NodeFields.localMap, composerState25, localMap4);
                    // Writes the key hash through NodeWriter.setKeyHash instead of the generic set
                    // call used for the other fields, in the same position in the sequence.
                    NodeWriter.setKeyHash(composerState25, hash4);
                    NodeWriter.flush(composerState25);
                    NodeWriter.set(NodeFields.modifier, composerState25, modifier4);
                    // The content receives the fourth slot's value itself, not the animated value.
                    composableLambda7.invoke(fourth, composerState25, 0);
                    composerState25.end(true);
                }
                else {
                    composerState25.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards a modifier, ArrangeParams, a callback and an action to ProviderSection.show
            // with ChangedFlags.update(1).
            case 4: {
                final MotionSpec motionSpec8 = (MotionSpec)first;
                final ArrangeParams arrangeParams3 = (ArrangeParams)second;
                final UnaryFunction unaryFunction19 = (UnaryFunction)third;
                final ComposableAction composableAction17 = (ComposableAction)fourth;
                final ComposerState composerState26 = (ComposerState)o;
                ((Integer)o2).getClass();
                ProviderSection.show(motionSpec8, arrangeParams3, unaryFunction19, composableAction17, composerState26, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Shows the ComposableLambda from the first slot inside an offset box, then lets the
            // ProgressState render its content with a remembered ActionSection.
            case 3: {
                final MotionSpec motionSpec9 = (MotionSpec)second;
                final MutableValueHolder mutableValueHolder7 = (MutableValueHolder)third;
                final ComposableLambda composableLambda8 = (ComposableLambda)first;
                final ProgressState progressState2 = (ProgressState)fourth;
                final ComposerState composerState27 = (ComposerState)o;
                final int intValue27 = (Integer)o2;
                if (composerState27.shouldExecute(intValue27 & 1, (intValue27 & 3) != 2)) {
                    // The OffsetProvider is created only when the slot is empty, not when the
                    // holder changes, so it keeps the holder captured on the first pass.
                    Object offsetProvider = composerState27.rememberedValue();
                    if (offsetProvider == Sentinels.EMPTY) {
                        offsetProvider = new OffsetProvider(mutableValueHolder7, 1);
                        composerState27.updateRememberedValue(offsetProvider);
                    }
                    // The offset is applied on top of the caller's modifier from the second slot,
                    // and the box policy is built with true as its second argument.
                    final MotionSpec offset2 = ProgressModifiers.offset(motionSpec9, (UnaryFunction)offsetProvider);
                    final CompositionProvider policy5 = RememberHelpers.boxPolicy(DelayProvider.boxAlignment, true);
                    final int hash5 = Long.hashCode(composerState27.compoundKeyHash);
                    final CompositionContext localMap5 = composerState27.currentLocalMap();
                    final MotionSpec modifier5 = ComposeUtils.materialize(composerState27, offset2);
                    CompositionDebug.companion.getClass();
                    composerState27.startNode();
                    if (composerState27.inserting) {
                        composerState27.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState27.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState27, policy5);
                    NodeWriter.set(NodeFields.localMap, composerState27, localMap5);
                    NodeWriter.set(NodeFields.keyHash, composerState27, hash5);
                    NodeWriter.flush(composerState27);
                    NodeWriter.set(NodeFields.modifier, composerState27, modifier5);
                    // The first lambda is invoked inside the node before the progress content, so
                    // it is emitted first.
                    composableLambda8.invoke(composerState27, 0);
                    Object actionSection = composerState27.rememberedValue();
                    // The ActionSection also wraps the third slot's holder and is created only
                    // once, following the same empty-only rule as the OffsetProvider.
                    if (actionSection == Sentinels.EMPTY) {
                        actionSection = new ActionSection(mutableValueHolder7, 2);
                        composerState27.updateRememberedValue(actionSection);
                    }
                    // The progress state receives the remembered action and 6 as its flags, inside
                    // the same node.
                    progressState2.content((ComposableAction)actionSection, composerState27, 6);
                    composerState27.end(true);
                }
                else {
                    composerState27.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Hosts a bottom sheet driven by the values of three holders, then renders a toolbar
            // content lambda inside a box built from the first slot's modifier.
            case 2: {
                final MotionSpec motionSpec10 = (MotionSpec)first;
                final MutableValueHolder mutableValueHolder9 = (MutableValueHolder)second;
                final MutableValueHolder mutableValueHolder10 = (MutableValueHolder)third;
                final MutableValueHolder mutableValueHolder11 = (MutableValueHolder)fourth;
                final ComposerState composerState28 = (ComposerState)o;
                final int intValue28 = (Integer)o2;
                if (composerState28.shouldExecute(intValue28 & 1, (intValue28 & 3) != 2)) {
                    // A single ToolbarState is created on the first pass and reused afterwards;
                    // the same instance goes to the bottom sheet and to the content below.
                    Object toolbarState = composerState28.rememberedValue();
                    if (toolbarState == Sentinels.EMPTY) {
                        toolbarState = new ToolbarState();
                        composerState28.updateRememberedValue(toolbarState);
                    }
                    final ToolbarState toolbar = (ToolbarState)toolbarState;
                    // Reads the visibility flag and the sheet content from the holders on every
                    // executed pass; unboxing throws NullPointerException if the first holder
                    // holds null.
                    BottomSheetHost.show(toolbar, (Boolean)mutableValueHolder9.getValue(), (ComposableAction)mutableValueHolder10.getValue(), composerState28, 0);
                    // The ClickCallback is created once and has no captured values, since it is
                    // built from a constant.
                    Object clickCallback = composerState28.rememberedValue();
                    if (clickCallback == Sentinels.EMPTY) {
                        clickCallback = new ClickCallback(0);
                        composerState28.updateRememberedValue(clickCallback);
                    }
                    // Passes the caller's modifier, false and the click callback to
                    // ConditionalModifiers.apply.
                    final MotionSpec conditional = ConditionalModifiers.apply(motionSpec10, false, (UnaryFunction)clickCallback);
                    final CompositionProvider policy6 = RememberHelpers.boxPolicy(DelayProvider.boxAlignment, false);
                    final int hash6 = Long.hashCode(composerState28.compoundKeyHash);
                    final CompositionContext localMap6 = composerState28.currentLocalMap();
                    final MotionSpec modifier6 = ComposeUtils.materialize(composerState28, conditional);
                    CompositionDebug.companion.getClass();
                    composerState28.startNode();
                    if (composerState28.inserting) {
                        composerState28.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState28.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState28, policy6);
                    NodeWriter.set(NodeFields.localMap, composerState28, localMap6);
                    NodeWriter.set(NodeFields.keyHash, composerState28, hash6);
                    NodeWriter.flush(composerState28);
                    NodeWriter.set(NodeFields.modifier, composerState28, modifier6);
                    ((ComposeFunction3)mutableValueHolder11.getValue()).invoke(toolbar, composerState28, 0);
                    // Closes the node after the ComposeFunction3 taken from the fourth holder has
                    // been invoked with the shared ToolbarState.
                    composerState28.end(true);
                }
                else {
                    composerState28.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards AuthorInfo, a String, a modifier and a callback to AuthorSection.show with
            // ChangedFlags.update(1).
            case 1: {
                final AuthorInfo authorInfo = (AuthorInfo)first;
                final String s9 = (String)second;
                final MotionSpec motionSpec11 = (MotionSpec)third;
                final UnaryFunction unaryFunction20 = (UnaryFunction)fourth;
                final ComposerState composerState29 = (ComposerState)o;
                ((Integer)o2).getClass();
                AuthorSection.show(authorInfo, s9, motionSpec11, unaryFunction20, composerState29, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            }
            // Emits a box with the base modifier, renders the anchor content for the ToggleState,
            // then a menu whose visibility follows the state's expanded value.
            case 0: {
                final ComposableLambda composableLambda9 = (ComposableLambda)first;
                final ToggleState toggleState = (ToggleState)second;
                final ToggleActions toggleActions = (ToggleActions)third;
                final ValueSource valueSource5 = (ValueSource)fourth;
                final ComposerState composerState30 = (ComposerState)o;
                final int intValue30 = (Integer)o2;
                if (composerState30.shouldExecute(intValue30 & 1, (intValue30 & 3) != 2)) {
                    // The box policy here is built with false as its second argument; the modifier
                    // is the plain base modifier with nothing added.
                    final CompositionProvider policy7 = RememberHelpers.boxPolicy(DelayProvider.boxAlignment, false);
                    final int hash7 = Long.hashCode(composerState30.compoundKeyHash);
                    final CompositionContext localMap7 = composerState30.currentLocalMap();
                    final MotionSpec modifier7 = ComposeUtils.materialize(composerState30, Phenotype.base);
                    CompositionDebug.companion.getClass();
                    composerState30.startNode();
                    if (composerState30.inserting) {
                        composerState30.createNode(NodeConstructors.DEFAULT);
                    }
                    else {
                        composerState30.useNode();
                    }
                    NodeWriter.set(NodeFields.measurePolicy, composerState30, policy7);
                    NodeWriter.set(NodeFields.localMap, composerState30, localMap7);
                    NodeWriter.set(NodeFields.keyHash, composerState30, hash7);
                    NodeWriter.flush(composerState30);
                    NodeWriter.set(NodeFields.modifier, composerState30, modifier7);
                    // The anchor lambda receives the ToggleState, so it can read or change
                    // expansion before the menu is composed.
                    composableLambda9.invoke(toggleState, composerState30, 0);
                    // Expansion is read after the anchor is emitted; unboxing throws
                    // NullPointerException if the value is null.
                    final boolean b11 = (Boolean)toggleState.expanded.getValue();
                    // The ToggleClickHandler is rebuilt only when changedInstance reports a
                    // different ToggleState instance.
                    final boolean h3 = composerState30.changedInstance(toggleState);
                    Object toggleClickHandler = composerState30.rememberedValue();
                    if (h3 || toggleClickHandler == Sentinels.EMPTY) {
                        toggleClickHandler = new ToggleClickHandler(toggleState, 0);
                        composerState30.updateRememberedValue(toggleClickHandler);
                    }
                    // The menu content is built by LambdaFactory.create from a fixed key and a
                    // ToggleContent variant 2 that captures the actions, the ValueSource and the
                    // state; the other menu arguments are null or zero.
                    CloseHelper.menu(b11, (ComposableAction)toggleClickHandler, null, 0L, null, null, null, 0L, 0.0f, LambdaFactory.create(-1425824719, new ToggleContent(2, toggleActions, valueSource5, toggleState), composerState30), composerState30, 0);
                    // Closes the box node, so the menu is emitted as the box's last child after
                    // the anchor.
                    composerState30.end(true);
                }
                else {
                    composerState30.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
