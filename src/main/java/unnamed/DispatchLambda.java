/*
 * Packs an int kind and up to three captured objects into one BinaryAction, so one class can carry
 * thirty different two-argument bodies: cases 0 to 28 plus the default. Each constructor only
 * stores fields, and all work happens in invoke. There, the switch on kind picks a body and casts
 * first, second and third to the types that body needs. Nearly every body takes a ComposerState
 * receiver and an Integer flag word. Many repeat the same steps: read a cached object, rebuild it
 * when needed, open a node, store its values, run child content and close it. Every body returns
 * Unit.a.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.WeakHashMap;

// Shared two-argument lambda; kind selects which body invoke runs.
public final class DispatchLambda implements BinaryAction {
    /**
     * Selects the body in invoke: values 0 to 28 pick the numbered cases, and any other value,
     * negative ones included, falls to the default body.
     */
    public final int kind;
    /**
     * The meaning of each captured object depends on kind; a wrong type for the chosen kind only
     * surfaces when invoke casts it, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * In several bodies, such as 5, 19, 20 and 21, third holds a UnaryFunction that is passed
     * ahead of second, matching the constructors that store the function here.
     */
    public final Object third;

    /**
     * General form: stores the three objects in the order given, with kind as the first argument.
     */
    public DispatchLambda(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixed to kind 2, whose body reads first as the ItemHolder, second as the AdProvider and
     * third as the UnaryFunction; the function lands in third although it is the second argument.
     */
    public DispatchLambda(ItemHolder itemHolder, UnaryFunction unaryFunction, AdProvider adProvider) {
        this.kind = 2;
        this.first = itemHolder;
        this.third = unaryFunction;
        this.second = adProvider;
    }

    /**
     * Stores first, second and third in the order given and takes kind from the last argument.
     */
    public DispatchLambda(Object first, Object second, Object third, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Swaps the last two objects: the UnaryFunction goes to third and the ComposableAction to
     * second. Bodies such as 5, 19, 20 and 21 expect this layout, since they cast second to
     * ComposableAction and third to UnaryFunction.
     */
    public DispatchLambda(Object first, UnaryFunction unaryFunction, ComposableAction composableAction, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = unaryFunction;
        this.second = composableAction;
    }

    /**
     * Copies the fields into locals and switches on kind. The receiver is a ComposerState and
     * value an Integer in every body except 24, where both are Float. A null value throws
     * NullPointerException on unboxing, and any other type throws ClassCastException. Many bodies
     * pass the flag word n to Q as (n & 1, (n & 3) != 2) and do their work only when Q returns
     * true, otherwise calling T(). For n = 3 the arguments are (1, true); for n = 2 they are (0,
     * false).
     */
    @Override
    public final Object invoke(Object receiver, Object value) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ComposerState composerState = (ComposerState) receiver;
                int intValue = ((Integer) value).intValue();
                if (composerState.Q(intValue & 1, (intValue & 3) != 2)) {
                    // The three fields are wrapped in a ComposableWrapper with tag 3 and false,
                    // passed through ComposeLambdas.E under key -351704216, and the result goes to
                    // ClipDataHelper.h with Modifiers.a.
                    ClipDataHelper.h(Modifiers.a, 0.0f, ComposeLambdas.E(-351704216, new ComposableWrapper(3, (ViewState) first, (ThemeKey) second, (UnaryFunction) third, false), composerState), composerState, 390);
                } else {
                    composerState.T();
                }
                return Unit.a;
            case 1:
                ComposerState composerState2 = (ComposerState) receiver;
                int intValue2 = ((Integer) value).intValue();
                if (composerState2.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MotionSpec modifier1 = ModifierUtils.N(Modifiers.a);
                    // The single | operators, unlike ||, make all three checks run every time,
                    // even after one has already reported a change; the LocaleKey is checked by
                    // its ordinal.
                    boolean changed1 = composerState2.h((ViewState) first) | composerState2.d(((LocaleKey) second).ordinal()) | composerState2.f((UnaryFunction) third);
                    Object slot1 = composerState2.L();
                    // A new SwitchLambda with tag 20 is built and stored through i0 when any check
                    // reported a change or L() returned the marker ComposeRuntimeHolder.a;
                    // otherwise the object from L() is reused and handed to HtmlParser.a.
                    if (changed1 || slot1 == ComposeRuntimeHolder.a) {
                        slot1 = new SwitchLambda((ViewState) first, (LocaleKey) second, (UnaryFunction) third, 20);
                        composerState2.i0(slot1);
                    }
                    HtmlParser.a(modifier1, null, null, null, null, null, false, null, (UnaryFunction) slot1, composerState2, 6, 510);
                } else {
                    composerState2.T();
                }
                return Unit.a;
            case 2:
                ComposerState composerState3 = (ComposerState) receiver;
                int intValue3 = ((Integer) value).intValue();
                if (composerState3.Q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ItemHolder itemHolder = (ItemHolder) first;
                    // When the list in itemHolder.b is empty, a box padded by 16.0f shows the text
                    // of adProvider.c().d. Otherwise that list and itemHolder.e go to ByteCodec.j
                    // with the UnaryFunction in third. Each branch starts with Z under its own key
                    // and ends with q(false).
                    if (itemHolder.b.isEmpty()) {
                        composerState3.Z(1009463455);
                        MotionSpec modifier2 = Assertions.D(Modifiers.a, 16.0f);
                        Alignment alignment2 = BoxDefaults.d(DelayProvider.f, false);
                        // Long.hashCode folds the 64-bit U into an int as (int)(U ^ (U >>> 32));
                        // for U = 0x1_00000002 that is 1 ^ 2 = 3, the value stored under
                        // ApplierKeys.l below.
                        int compositeKeyHash2 = Long.hashCode(composerState3.U);
                        CompositionRef localMap2 = composerState3.l();
                        MotionSpec materialized2 = LayoutHelpers.B(composerState3, modifier2);
                        Composition.t1.getClass();
                        // The node steps keep a fixed order. First comes c0(), then
                        // k(ComposerConstants.S) when the field T is true or l0() when it is
                        // false. K then stores the alignment or measure value, the local map and
                        // the hash, and after H the materialized modifier. q(true) follows the
                        // content. Bodies 3, 4, 7, 13, 14 and 22 repeat this sequence.
                        composerState3.c0();
                        if (composerState3.T) {
                            composerState3.k(ComposerConstants.S);
                        } else {
                            composerState3.l0();
                        }
                        ComposerHelpers.K(ApplierKeys.k, composerState3, alignment2);
                        ComposerHelpers.K(ApplierKeys.j, composerState3, localMap2);
                        ComposerHelpers.K(ApplierKeys.l, composerState3, Integer.valueOf(compositeKeyHash2));
                        ComposerHelpers.H(composerState3);
                        ComposerHelpers.K(ApplierKeys.i, composerState3, materialized2);
                        AdProvider adProvider = (AdProvider) second;
                        TextComposable.k(adProvider.c().d.toString(), null, composerState3, 0, 2);
                        // The two q calls come in this order: true after the node steps, then
                        // false to end the branch begun by Z(1009463455).
                        composerState3.q(true);
                        composerState3.q(false);
                    } else {
                        composerState3.Z(1009795558);
                        ByteCodec.j(itemHolder.b, itemHolder.e, Assertions.h(1, 0.0f), (UnaryFunction) third, null, composerState3, 384);
                        composerState3.q(false);
                    }
                } else {
                    composerState3.T();
                }
                return Unit.a;
            case 3:
                ComposerState composerState4 = (ComposerState) receiver;
                int intValue4 = ((Integer) value).intValue();
                if (composerState4.Q(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Builds the row modifier from the SizeRule in first through
                    // ColorStateListLoader.T, Modifiers.p, Assertions.F with 4.0f and
                    // ModifierUtils.N, each wrapping the previous result.
                    MotionSpec modifier3 = ModifierUtils.N(Assertions.F(Modifiers.p(ColorStateListLoader.T(Modifiers.b, (SizeRule) first), 0.0f, 2), 0.0f, 4.0f, 1));
                    Object slot3 = composerState4.L();
                    ModeConstant modeConstant = ComposeRuntimeHolder.a;
                    // The SliderHolder is created only when L() returns the marker, with no change
                    // check, so the first instance is kept on later calls.
                    if (slot3 == modeConstant) {
                        slot3 = new SliderHolder(10);
                        composerState4.i0(slot3);
                    }
                    MotionSpec semantics3 = ModifierFactory.a(modifier3, false, (UnaryFunction) slot3);
                    // The measure value comes from LayoutUtils.a over an ElevationSpec(4.0f, true,
                    // ...) and DelayProvider.o, and is stored under ApplierKeys.k below.
                    MeasureBlock measurePolicy3 = LayoutUtils.a(new ElevationSpec(4.0f, true, new Preconditions2(10)), DelayProvider.o, composerState4, 48);
                    int compositeKeyHash3 = Long.hashCode(composerState4.U);
                    CompositionRef localMap3 = composerState4.l();
                    MotionSpec materialized3 = LayoutHelpers.B(composerState4, semantics3);
                    Composition.t1.getClass();
                    composerState4.c0();
                    if (composerState4.T) {
                        composerState4.k(ComposerConstants.S);
                    } else {
                        composerState4.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState4, measurePolicy3);
                    ComposerHelpers.K(ApplierKeys.j, composerState4, localMap3);
                    ComposerHelpers.K(ApplierKeys.l, composerState4, Integer.valueOf(compositeKeyHash3));
                    ComposerHelpers.H(composerState4);
                    ComposerHelpers.K(ApplierKeys.i, composerState4, materialized3);
                    ComposeFunction3 leadingContent = (ComposeFunction3) second;
                    // second is the only field tested for null. When present it runs before third,
                    // followed by an 8.0f spacer. When absent, the branch still opens and closes
                    // its own Z group. third is invoked either way, so it must not be null.
                    if (leadingContent != null) {
                        composerState4.Z(-381511032);
                        leadingContent.invoke(ComposeScope.a, composerState4, 6);
                        SpacerHelper.k(composerState4, Modifiers.c(DimensionsSpec.a, 8.0f));
                        composerState4.q(false);
                    } else {
                        composerState4.Z(-381406283);
                        composerState4.q(false);
                    }
                    ((ComposableLambda) third).invoke(ComposeScope.a, composerState4, 6);
                    composerState4.q(true);
                } else {
                    composerState4.T();
                }
                return Unit.a;
            case 4:
                ComposerState composerState5 = (ComposerState) receiver;
                int intValue5 = ((Integer) value).intValue();
                if (composerState5.Q(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ComposableLambda composableLambda = (ComposableLambda) first;
                    BinaryAction binaryAction = (BinaryAction) second;
                    ComposeFunction3 composeFunction3 = (ComposeFunction3) third;
                    // Three linked objects are created once each, and each only when its own L()
                    // read returns the marker. The IndexHolder wraps the state from
                    // RememberHelper.B(0, ...), the RefHolder wraps that holder, and the SlotState
                    // wraps the RefHolder. The SlotState is later stored under ApplierKeys.k.
                    IndexState indexState = RememberHelper.B(0, composerState5);
                    Object holderSlot4 = composerState5.L();
                    ModeConstant modeConstant2 = ComposeRuntimeHolder.a;
                    if (holderSlot4 == modeConstant2) {
                        holderSlot4 = new IndexHolder(indexState);
                        composerState5.i0(holderSlot4);
                    }
                    IndexHolder indexHolder = (IndexHolder) holderSlot4;
                    Modifier modifier = Modifiers.a;
                    // The content list has exactly three entries in this order: first, second, and
                    // third wrapped with the IndexHolder in an ElementLambda (tag 15).
                    // ComposerHelpers.o turns the list into the single content that runs inside
                    // the node.
                    List list = BottomSheetHost.R(new BinaryAction[]{composableLambda, binaryAction, ComposeLambdas.E(-1333331860, new ElementLambda(15, composeFunction3, indexHolder), composerState5)});
                    Object refSlot4 = composerState5.L();
                    if (refSlot4 == modeConstant2) {
                        refSlot4 = new RefHolder(indexHolder);
                        composerState5.i0(refSlot4);
                    }
                    StateRef stateRef = (StateRef) refSlot4;
                    ComposableLambda content4 = ComposerHelpers.o(list);
                    Object policySlot4 = composerState5.L();
                    if (policySlot4 == modeConstant2) {
                        policySlot4 = new SlotState(stateRef);
                        composerState5.i0(policySlot4);
                    }
                    Alignment alignment = (Alignment) policySlot4;
                    int compositeKeyHash4 = Long.hashCode(composerState5.U);
                    CompositionRef localMap4 = composerState5.l();
                    MotionSpec materialized4 = LayoutHelpers.B(composerState5, modifier);
                    Composition.t1.getClass();
                    composerState5.c0();
                    if (composerState5.T) {
                        composerState5.k(ComposerConstants.S);
                    } else {
                        composerState5.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState5, alignment);
                    ComposerHelpers.K(ApplierKeys.j, composerState5, localMap4);
                    ComposerHelpers.K(ApplierKeys.l, composerState5, Integer.valueOf(compositeKeyHash4));
                    ComposerHelpers.H(composerState5);
                    ComposerHelpers.K(ApplierKeys.i, composerState5, materialized4);
                    // The combined content runs with the ComposerState and 0 only after the
                    // SlotState and the other node values are stored.
                    content4.invoke(composerState5, 0);
                    composerState5.q(true);
                } else {
                    composerState5.T();
                }
                return Unit.a;
            case 5:
                ComposerState composerState6 = (ComposerState) receiver;
                ((Integer) value).intValue();
                // Forwards to ComposableSingletons.m with the fields reordered as first, third,
                // second, and RuntimeHelper.G(1) last. The Integer value is unboxed, which throws
                // on null or a non-Integer, but is not otherwise read.
                ComposableSingletons.m((ScaffoldState) first, (UnaryFunction) third, (ComposableAction) second, composerState6, RuntimeHelper.G(1));
                return Unit.a;
            case 6:
                ComposerState composerState7 = (ComposerState) receiver;
                ((Integer) value).intValue();
                // Like the other forwarding bodies (5, 6, 8 to 12, 15 to 21, 27, 28), this passes
                // the fields to one function, ending with a RuntimeHelper.G result. Here first is
                // the MotionSpec, second the String and third the AdSize for AdComposable.a.
                AdComposable.a((MotionSpec) first, (String) second, (AdSize) third, composerState7, RuntimeHelper.G(1));
                return Unit.a;
            case 7:
                MotionSpec motionSpec = (MotionSpec) first;
                ComposerState composerState8 = (ComposerState) receiver;
                int intValue6 = ((Integer) value).intValue();
                if (composerState8.Q(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object slot7 = composerState8.L();
                    ModeConstant modeConstant3 = ComposeRuntimeHolder.a;
                    if (slot7 == modeConstant3) {
                        // The HolderLambda (tag 0) over the MutableValueHolder in second is built
                        // only when L() returns the marker, so it keeps the first holder seen.
                        // FlowUtils.H then applies it to the MotionSpec in first.
                        slot7 = new HolderLambda((MutableValueHolder) second, 0);
                        composerState8.i0(slot7);
                    }
                    MotionSpec modifier7 = FlowUtils.H(motionSpec, (UnaryFunction) slot7);
                    Alignment alignment7 = BoxDefaults.d(DelayProvider.b, true);
                    int compositeKeyHash7 = Long.hashCode(composerState8.U);
                    CompositionRef localMap7 = composerState8.l();
                    MotionSpec materialized7 = LayoutHelpers.B(composerState8, modifier7);
                    Composition.t1.getClass();
                    composerState8.c0();
                    if (composerState8.T) {
                        composerState8.k(ComposerConstants.S);
                    } else {
                        composerState8.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState8, alignment7);
                    ComposerHelpers.K(ApplierKeys.j, composerState8, localMap7);
                    ComposerHelpers.K(ApplierKeys.l, composerState8, Integer.valueOf(compositeKeyHash7));
                    ComposerHelpers.H(composerState8);
                    ComposerHelpers.K(ApplierKeys.i, composerState8, materialized7);
                    ((ComposableLambda) third).invoke(composerState8, 0);
                    composerState8.q(true);
                } else {
                    composerState8.T();
                }
                return Unit.a;
            case 8:
                ComposerState composerState9 = (ComposerState) receiver;
                ((Integer) value).intValue();
                // The number given to RuntimeHelper.G differs per target: 391 here, 385 in 10 and
                // 12, 65 and 71 in 15 and 16, and 1 in the other forwarding bodies.
                LayoutHelpers.b((ComposableLambda) first, (MotionSpec) second, (ComposableLambda) third, composerState9, RuntimeHelper.G(391));
                return Unit.a;
            case 9:
                ComposerState composerState10 = (ComposerState) receiver;
                ((Integer) value).intValue();
                AnimationSpecs.t((String) first, (Drawable) second, (MotionSpec) third, composerState10, RuntimeHelper.G(1));
                return Unit.a;
            case 10:
                ComposerState composerState11 = (ComposerState) receiver;
                ((Integer) value).intValue();
                AnimationSpecs.f((String) first, (MotionSpec) second, (ComposableLambda) third, composerState11, RuntimeHelper.G(385));
                return Unit.a;
            case 11:
                ComposerState composerState12 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ((ComposableSlot) first).a((IconSource) second, (ComposableLambda) third, composerState12, RuntimeHelper.G(1));
                return Unit.a;
            case 12:
                ComposerState composerState13 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ToastUtils.c((MotionSpec) first, (ThemeInfo) second, (ComposableLambda) third, composerState13, RuntimeHelper.G(385));
                return Unit.a;
            case 13:
                ComposerState composerState14 = (ComposerState) receiver;
                int intValue7 = ((Integer) value).intValue();
                if (composerState14.Q(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // ArrayUtils.J receives an empty inputs array and a FontSerializerFactory(5)
                    // cached on the marker. Its result is cast to MutableValueHolder, whose
                    // Boolean value later decides the first argument of CloseHelper.h.
                    Object[] inputs13 = new Object[0];
                    Object slot13 = composerState14.L();
                    ModeConstant modeConstant4 = ComposeRuntimeHolder.a;
                    if (slot13 == modeConstant4) {
                        slot13 = new FontSerializerFactory(5);
                        composerState14.i0(slot13);
                    }
                    MutableValueHolder mutableValueHolder = (MutableValueHolder) ArrayUtils.J(inputs13, (ComposableAction) slot13, composerState14, 48);
                    MotionSpec modifier13 = Modifiers.r(DimensionsSpec.a, 3);
                    Alignment alignment13 = BoxDefaults.d(DelayProvider.b, false);
                    int compositeKeyHash13 = Long.hashCode(composerState14.U);
                    CompositionRef localMap13 = composerState14.l();
                    MotionSpec materialized13 = LayoutHelpers.B(composerState14, modifier13);
                    Composition.t1.getClass();
                    composerState14.c0();
                    if (composerState14.T) {
                        composerState14.k(ComposerConstants.S);
                    } else {
                        composerState14.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState14, alignment13);
                    ComposerHelpers.K(ApplierKeys.j, composerState14, localMap13);
                    ComposerHelpers.K(ApplierKeys.l, composerState14, Integer.valueOf(compositeKeyHash13));
                    ComposerHelpers.H(composerState14);
                    ComposerHelpers.K(ApplierKeys.i, composerState14, materialized13);
                    // BoxSlot.l gets two wrapped lambdas: one over the ComposableAction in first
                    // (tag 12), and one over the holder and the Context in second (tag 1).
                    BoxSlot.l(ComposeLambdas.E(-1536208666, new ComposableLambdaX(12, (ComposableAction) first), composerState14), ComposeLambdas.E(-665387067, new ComposableLambdaY(1, mutableValueHolder, (Context) second), composerState14), null, 0.0f, composerState14, 54);
                    boolean booleanValue = ((Boolean) mutableValueHolder.getValue()).booleanValue();
                    boolean changed13 = composerState14.f(mutableValueHolder);
                    Object dismissSlot13 = composerState14.L();
                    // The ActionHolder (tag 5) is rebuilt whenever f reports a change in the
                    // holder or L() returns the marker, so the dismiss callback wraps the holder
                    // passed in this call.
                    if (changed13 || dismissSlot13 == modeConstant4) {
                        dismissSlot13 = new ActionHolder(mutableValueHolder, 5);
                        composerState14.i0(dismissSlot13);
                    }
                    // third is wrapped with the same holder in a ComposeLambdaWrapper2 (tag 6) and
                    // passed as the last content argument, after the holder's Boolean and the
                    // dismiss callback.
                    CloseHelper.h(booleanValue, (ComposableAction) dismissSlot13, null, 0L, null, null, null, 0L, 0.0f, ComposeLambdas.E(-1786141888, new ComposeLambdaWrapper2(6, mutableValueHolder, (ComposableAction) third), composerState14), composerState14, 0);
                    composerState14.q(true);
                } else {
                    composerState14.T();
                }
                return Unit.a;
            case 14:
                ComposerState composerState15 = (ComposerState) receiver;
                int intValue8 = ((Integer) value).intValue();
                // sizeRule starts as Objects2.t and keeps that value unless the visibility check
                // passes and second matches one of three names.
                SizeRule sizeRule = Objects2.t;
                if (composerState15.Q(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // The check passes when the value in first.b is anything but
                    // VisibilityState.Hidden, or when first.a.e() returns true; for example,
                    // Hidden with e() false keeps Objects2.t.
                    if (((VisibilityState) ((AnimatedVisibilityState) first).b.getValue()) != VisibilityState.Hidden || ((AnimatedVisibilityState) first).a.e()) {
                        composerState15.Z(-1451092282);
                        String str = (String) second;
                        // second is compared with equals, so a null second throws
                        // NullPointerException here. Each name builds an InsetsState from fields g
                        // and b of NavigationHelper.o and wraps it twice in SizeFunction.
                        // NavigationBar uses 47 then 32; NavigationRail and NavigationDrawer both
                        // use 57 then 9 and give the same rule. Any other name keeps the default.
                        if (str.equals("NavigationBar")) {
                            composerState15.Z(507384356);
                            WeakHashMap weakHashMap = ViewStateHolder.w;
                            InsetsState insetsState = new InsetsState(NavigationHelper.o(composerState15).g, NavigationHelper.o(composerState15).b);
                            sizeRule = new SizeFunction(new SizeFunction(insetsState, 47), 32);
                            composerState15.q(false);
                        } else if (str.equals("NavigationRail")) {
                            composerState15.Z(507392419);
                            WeakHashMap weakHashMap2 = ViewStateHolder.w;
                            InsetsState insetsState2 = new InsetsState(NavigationHelper.o(composerState15).g, NavigationHelper.o(composerState15).b);
                            sizeRule = new SizeFunction(new SizeFunction(insetsState2, 57), 9);
                            composerState15.q(false);
                        } else if (str.equals("NavigationDrawer")) {
                            composerState15.Z(507400181);
                            WeakHashMap weakHashMap3 = ViewStateHolder.w;
                            InsetsState insetsState3 = new InsetsState(NavigationHelper.o(composerState15).g, NavigationHelper.o(composerState15).b);
                            sizeRule = new SizeFunction(new SizeFunction(insetsState3, 57), 9);
                            composerState15.q(false);
                        } else {
                            composerState15.Z(507402438);
                            composerState15.q(false);
                        }
                        composerState15.q(false);
                    } else {
                        composerState15.Z(-1451219196);
                        composerState15.q(false);
                    }
                    // The chosen rule feeds ColorStateListLoader.w, and its result is the modifier
                    // materialized into the node.
                    MotionSpec modifier14 = ColorStateListLoader.w(DimensionsSpec.a, sizeRule);
                    Alignment alignment14 = BoxDefaults.d(DelayProvider.b, false);
                    int compositeKeyHash14 = Long.hashCode(composerState15.U);
                    CompositionRef localMap14 = composerState15.l();
                    MotionSpec materialized14 = LayoutHelpers.B(composerState15, modifier14);
                    Composition.t1.getClass();
                    composerState15.c0();
                    if (composerState15.T) {
                        composerState15.k(ComposerConstants.S);
                    } else {
                        composerState15.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState15, alignment14);
                    ComposerHelpers.K(ApplierKeys.j, composerState15, localMap14);
                    ComposerHelpers.K(ApplierKeys.l, composerState15, Integer.valueOf(compositeKeyHash14));
                    ComposerHelpers.H(composerState15);
                    ComposerHelpers.K(ApplierKeys.i, composerState15, materialized14);
                    ((ComposableLambda) third).invoke(composerState15, 0);
                    composerState15.q(true);
                } else {
                    composerState15.T();
                }
                return Unit.a;
            case 15:
                ComposerState composerState16 = (ComposerState) receiver;
                ((Integer) value).intValue();
                CoroutineLauncher.j((MotionSpec) first, (ViewModelState2) second, (UnaryFunction) third, composerState16, RuntimeHelper.G(65));
                return Unit.a;
            case 16:
                ComposerState composerState17 = (ComposerState) receiver;
                ((Integer) value).intValue();
                CoroutineLauncher.m((MotionSpec) first, (CategoryInfo) second, (UnaryFunction) third, composerState17, RuntimeHelper.G(71));
                return Unit.a;
            case 17:
                ComposerState composerState18 = (ComposerState) receiver;
                ((Integer) value).intValue();
                FlowUtils.b((LocaleKey) first, (ComposableAction) second, (ComposableAction) third, composerState18, RuntimeHelper.G(1));
                return Unit.a;
            case 18:
                ComposerState composerState19 = (ComposerState) receiver;
                ((Integer) value).intValue();
                TextActionContent.m((String) first, (ComposableAction) second, (ComposableAction) third, composerState19, RuntimeHelper.G(1));
                return Unit.a;
            case 19:
                ComposerState composerState20 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ColorStateListLoader.e((ScrollState) first, (UnaryFunction) third, (ComposableAction) second, composerState20, RuntimeHelper.G(1));
                return Unit.a;
            case 20:
                ComposerState composerState21 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ComposableSingletons.g((ImageState) first, (UnaryFunction) third, (ComposableAction) second, composerState21, RuntimeHelper.G(1));
                return Unit.a;
            case 21:
                ComposerState composerState22 = (ComposerState) receiver;
                ((Integer) value).intValue();
                CloseHelper.g((DialogState) first, (UnaryFunction) third, (ComposableAction) second, composerState22, RuntimeHelper.G(1));
                return Unit.a;
            case 22:
                ComposerState composerState23 = (ComposerState) receiver;
                int intValue9 = ((Integer) value).intValue();
                if (composerState23.Q(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // The MotionSpec in first is wrapped three times: Assertions.F with 8.0f,
                    // Assertions.O with Distance.Max, and AnimationSpecs.i0 with the ShapeSpec in
                    // second and false.
                    MotionSpec padded22 = Assertions.F((MotionSpec) first, 0.0f, 8.0f, 1);
                    MotionSpec sized22 = Assertions.O(padded22, Distance.Max);
                    MotionSpec modifier22 = AnimationSpecs.i0(sized22, (ShapeSpec) second, false, 14);
                    MeasureBlock measurePolicy22 = LayoutUtils.a(ScrollRuntime.c, DelayProvider.n, composerState23, 0);
                    int compositeKeyHash22 = Long.hashCode(composerState23.U);
                    CompositionRef localMap22 = composerState23.l();
                    MotionSpec materialized22 = LayoutHelpers.B(composerState23, modifier22);
                    Composition.t1.getClass();
                    composerState23.c0();
                    if (composerState23.T) {
                        composerState23.k(ComposerConstants.S);
                    } else {
                        composerState23.l0();
                    }
                    ComposerHelpers.K(ApplierKeys.k, composerState23, measurePolicy22);
                    ComposerHelpers.K(ApplierKeys.j, composerState23, localMap22);
                    ComposerHelpers.K(ApplierKeys.l, composerState23, Integer.valueOf(compositeKeyHash22));
                    ComposerHelpers.H(composerState23);
                    ComposerHelpers.K(ApplierKeys.i, composerState23, materialized22);
                    ((ComposableLambda) third).invoke(ComposeScope.a, composerState23, 6);
                    composerState23.q(true);
                } else {
                    composerState23.T();
                }
                return Unit.a;
            case 23:
                ComposerState composerState24 = (ComposerState) receiver;
                int intValue10 = ((Integer) value).intValue();
                if (composerState24.Q(intValue10 & 1, (intValue10 & 3) != 2)) {
                    NativeAdView nativeAdView = (NativeAdView) first;
                    // The NativeAdView in first goes through AndroidViewHolder.a.a before it
                    // reaches BottomSheetHostHelper.c, together with the ComposableLambda in
                    // second wrapped in a NavActionLambda (tag 11).
                    BottomSheetHostHelper.c(AndroidViewHolder.a.a(nativeAdView), ComposeLambdas.E(2038019129, new NavActionLambda((ComposableLambda) second, 11), composerState24), composerState24, 48);
                    Object slot23 = composerState24.L();
                    ModeConstant modeConstant5 = ComposeRuntimeHolder.a;
                    if (slot23 == modeConstant5) {
                        // The BackgroundTask over the MutableValueHolder in third is built only
                        // when L() returns the marker, then passed with Unit.a to
                        // TextComposable.m.
                        slot23 = new BackgroundTask((MutableValueHolder) third, null, 10);
                        composerState24.i0(slot23);
                    }
                    TextComposable.m((BinaryAction) slot23, composerState24, Unit.a);
                } else {
                    composerState24.T();
                }
                return Unit.a;
            case 24:
                // This is the only body with Float arguments. The receiver supplies floatValue,
                // and value is only checked with getClass, which throws NullPointerException when
                // it is null. first must be a CoroutineScope; CoroutineLauncher.Q receives it with
                // a ValueCollector holding floatValue, second and third, and the number 3.
                float floatValue = ((Float) receiver).floatValue();
                ((Float) value).getClass();
                CoroutineLauncher.Q((CoroutineScope) first, null, null, new ValueCollector(floatValue, (ShapeState) second, (ValueHolder) third, null), 3);
                return Unit.a;
            case 25:
                ComposerState composerState25 = (ComposerState) receiver;
                int intValue11 = ((Integer) value).intValue();
                if (composerState25.Q(intValue11 & 1, (intValue11 & 3) != 2)) {
                    MotionSpec modifier25 = MotionUtils.G(DimensionsSpec.a, "indicator");
                    ProgressState progressState = (ProgressState) first;
                    // The ProgressFunction (tag 5) is rebuilt whenever f reports a change in the
                    // ProgressState. LayoutHelpers.x applies it to the value MotionUtils.G returns
                    // for the string "indicator".
                    boolean changed25 = composerState25.f(progressState);
                    Object slot25 = composerState25.L();
                    if (changed25 || slot25 == ComposeRuntimeHolder.a) {
                        slot25 = new ProgressFunction(progressState, 5);
                        composerState25.i0(slot25);
                    }
                    // ToastUtils.n adds field c of the PlaceholderState in second and the
                    // ColorState in third before the result goes to BoxDefaults.a.
                    BoxDefaults.a(ToastUtils.n(LayoutHelpers.x(modifier25, (UnaryFunction) slot25), ((PlaceholderState) second).c, (ColorState) third), composerState25, 0);
                } else {
                    composerState25.T();
                }
                return Unit.a;
            case 26:
                ComposerState composerState26 = (ComposerState) receiver;
                int intValue12 = ((Integer) value).intValue();
                if (composerState26.Q(intValue12 & 1, (intValue12 & 3) != 2)) {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    UnaryFunction unaryFunction = (UnaryFunction) third;
                    int variant = 0;
                    // enabled is true only when StringStripper.O0(firstText) returns false and
                    // secondText is null; any non-null secondText gives false whatever firstText
                    // holds.
                    boolean enabled = (StringStripper.O0(firstText) || secondText != null) ? false : true;
                    // Both checks use |, so each runs every time. The ContentLambda is rebuilt
                    // with variant 0 when either the callback or firstText changes, or when L()
                    // returns the marker.
                    boolean changed26 = composerState26.f(unaryFunction) | composerState26.f(firstText);
                    Object slot26 = composerState26.L();
                    if (changed26 || slot26 == ComposeRuntimeHolder.a) {
                        slot26 = new ContentLambda(unaryFunction, firstText, variant);
                        composerState26.i0(slot26);
                    }
                    // The cached lambda, the enabled flag and Objects2.m are passed to
                    // ByteCodec.o; the other argument slots are null.
                    ByteCodec.o((ComposableAction) slot26, null, enabled, null, null, null, Objects2.m, composerState26, 805306368, 506);
                } else {
                    composerState26.T();
                }
                return Unit.a;
            case 27:
                ComposerState composerState27 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ProgressSpecContent.i((ProgressSpec) first, (ComposableAction) second, (ComposableAction) third, composerState27, RuntimeHelper.G(1));
                return Unit.a;
            case 28:
                ComposerState composerState28 = (ComposerState) receiver;
                ((Integer) value).intValue();
                ComposerHelpers.a((MotionSpec) first, (LoadParams) second, (ComposableAction) third, composerState28, RuntimeHelper.G(1));
                return Unit.a;
            default:
                ComposerState composerState29 = (ComposerState) receiver;
                int intValue13 = ((Integer) value).intValue();
                if (composerState29.Q(intValue13 & 1, (intValue13 & 3) != 2)) {
                    OptionsHolder optionsHolder = (OptionsHolder) first;
                    // first is read only through its field c, which supplies the text passed to
                    // ProgressSpecContent.h.
                    String optionText = optionsHolder.c;
                    UnaryFunction unaryFunction2 = (UnaryFunction) third;
                    // The same UnaryFunction backs two callbacks, tags 15 and 16. Each has its own
                    // f check and its own L()/i0 pair, handled one after the other in this order.
                    boolean changedFirst = composerState29.f(unaryFunction2);
                    Object firstSlot = composerState29.L();
                    ModeConstant modeConstant6 = ComposeRuntimeHolder.a;
                    if (changedFirst || firstSlot == modeConstant6) {
                        firstSlot = new CallbackLambda(15, unaryFunction2);
                        composerState29.i0(firstSlot);
                    }
                    ComposableAction composableAction = (ComposableAction) firstSlot;
                    boolean changedSecond = composerState29.f(unaryFunction2);
                    Object secondSlot = composerState29.L();
                    if (changedSecond || secondSlot == modeConstant6) {
                        secondSlot = new CallbackLambda(16, unaryFunction2);
                        composerState29.i0(secondSlot);
                    }
                    // second is cast to the ProgressSpec. The two callbacks follow it in tag
                    // order, 15 then 16, after a null first argument and the option text.
                    ProgressSpecContent.h(null, optionText, (ProgressSpec) second, composableAction, (ComposableAction) secondSlot, composerState29, 0);
                } else {
                    composerState29.T();
                }
                return Unit.a;
        }
    }
}
