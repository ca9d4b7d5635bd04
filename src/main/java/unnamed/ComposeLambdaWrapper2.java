/*
 * Dispatches one three-argument call to one of thirty branches chosen by kind, each reading its
 * captured first and second values cast to that branch's types. Most branches are composable
 * bodies that take a scope, a ComposerState and an int of change flags. They skip their body when
 * shouldExecute allows it, and cache handlers with the rememberedValue/updateRememberedValue
 * pattern. Cases 3, 8, 9 and the default are measure blocks taking scope, measurable and
 * constraints. Case 17 returns a float chosen from two bounds, case 19 routes a named argument
 * into a builder, and case 25 sets a typeface span.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ComposeLambdaWrapper2 implements r13 {
   /**
    * Selects the branch in invoke: each value 0 through 28 has its own case, and any other value,
    * negative ones included, falls to the default square-measure block.
    */
   public final int kind;
   /**
    * Captured value whose type depends on kind; invoke and the private helpers cast it on every
    * call, so an object of the wrong type for the kind fails with ClassCastException only when
    * invoked, not at construction.
    */
   public final Object first;
   /**
    * Second captured value, cast per kind like first; in many branches it is the callback or state
    * that, when reported changed, forces the remembered handler to be rebuilt.
    */
   public final Object second;

   /**
    * Stores the three values unchecked; nothing here matches kind against the runtime types of
    * first and second.
    */
   public ComposeLambdaWrapper2(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 23: emits one row per element of the captured list, each with a remembered click handler
    * and a label built from the element.
    */
   private final Object renderItems(Object scopeArg, Object composerArg, Object changedArg) {
      CategoryInfo items = (CategoryInfo)this.first;
      UnaryFunction onClick = (UnaryFunction)this.second;
      ItemScope scope = (ItemScope)scopeArg;
      ComposerState composer = (ComposerState)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // The skip test passes the low flag bit and whether bits 0 and 4 differ from the pattern 16;
      // e.g. changed = 16 gives (16 & 17) == 16, so false with low bit 0, while 17 or 0 give true;
      // when the body is skipped, skipToGroupEnd is called instead.
      if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         int index = 0;

         // The index is kept alongside the iterator because the click handler and the change check
         // both need each element's position.
         for(Iterator iterator = items.listIterator(0); iterator.hasNext(); ++index) {
            Object next = iterator.next();
            // The index only goes negative after int overflow on a list longer than
            // Integer.MAX_VALUE, in which case the helper reports the overflow before any row is
            // emitted.
            if(index < 0) {
               BottomSheetHost.throwIndexOverflow();
               throw null;
            }

            ItemState item = (ItemState)next;
            boolean selected = item.b;
            // Non-short-circuit | makes every changed() call run, so each of the four inputs
            // records its slot on every pass; with || a true result would skip later calls and
            // shift the slots read afterwards.
            boolean invalid = composer.changed(items) | composer.changed(index) | composer.changed(item) | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt when any keyed input changed or when the slot is still the
            // empty sentinel on first composition; otherwise the cached instance is reused.
            if(invalid || remembered == ComposeRuntimeHolder.a) {
               remembered = new ItemClickHandler(items, onClick, index, item);
               composer.updateRememberedValue(remembered);
            }

            ComposableAction action = (ComposableAction)remembered;
            kw0 label = ComposeLambdaFactory.E(703838876, new IndexedContent(item, 7), composer);
            kw0 leadingIcon;
            // Only a selected element gets the leading icon ItemDefaults.t; unselected rows pass
            // null.
            if(item.b) {
               leadingIcon = ItemDefaults.t;
            } else {
               leadingIcon = null;
            }

            // The same item.b flag drives both the selected argument and the icon choice, so the
            // two always agree for a given row.
            ItemRenderer.b(selected, action, label, null, false, leadingIcon, null, null, null, null, null, null, composer, 384);
         }
      } else {
         // Skipped branch: the composer jumps over this group's recorded content instead of
         // re-emitting rows.
         composer.skipToGroupEnd();
      }

      return u79.a;
   }

   /**
    * Kind 25: resolves a typeface for a span range and attaches it over [start, end) of the
    * captured Spannable.
    */
   private final Object applyTypefaceSpan(Object rangeArg, Object startArg, Object endArg) {
      Spannable spannable = (Spannable)this.first;
      HtmlParser parser = (HtmlParser)this.second;
      a38 range = (a38)rangeArg;
      int start = (Integer)startArg;
      int end = (Integer)endArg;
      zu2 fontFamily = range.g;
      ky2 weight = range.d;
      // Missing attributes take fixed defaults: weight ky2.e when null, style 0, and synthesis
      // 65535 when absent, before all four go to the resolver.
      ky2 fontWeight = weight == null ? ky2.e : weight;
      cy2 style = range.e;
      int fontStyle = style != null ? style.a : 0;
      ey2 synthesis = range.f;
      int fontSynthesis = synthesis != null ? synthesis.a : 65535;
      jf tracker = (jf)parser.b;
      x59 resolved = ((av2)tracker.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
      Typeface typeface;
      // A w59 result carries the typeface directly in a; any other result is wrapped in a new w24,
      // whose d field supplies the typeface.
      if(!(resolved instanceof w59)) {
         // The new w24 is stored back into tracker.j with the previous tracker.j passed in, so
         // each non-w59 resolution links onto the tracker's existing chain.
         Object value = (tracker.j = new w24(resolved, tracker.j)).d;
         value.getClass();
         typeface = (Typeface)value;
      } else {
         Object value = ((w59)resolved).a;
         value.getClass();
         typeface = (Typeface)value;
      }

      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
      // does not take the typeface.
      spannable.setSpan(new rr0(typeface, 2), start, end, 33);
      return u79.a;
   }

   /**
    * Kind 27: builds a pointer-input modifier whose handler captures a remembered scope, a holder,
    * the emitter and the latest state.
    */
   private final Object buildPointerModifier(Object modifierArg, Object composerArg, Object changedArg) {
      gl8 state = (gl8)this.first;
      EventEmitter emitter = (EventEmitter)this.second;
      x85 modifier = (x85)modifierArg;
      ComposerState composer = (ComposerState)composerArg;
      ((Integer)changedArg).getClass();
      // Unlike most branches there is no skip test here; the int flags are only unboxed, and the
      // whole body runs inside this replaceable group.
      composer.startReplaceableGroup(-102778667);
      Object rememberedScope = composer.rememberedValue();
      ina empty = ComposeRuntimeHolder.a;
      // The scope and the null-initialised holder are each created once per composition slot and
      // never rebuilt, so they survive changes to emitter or state.
      if(rememberedScope == empty) {
         rememberedScope = ArrayUtils.x(composer);
         composer.updateRememberedValue(rememberedScope);
      }

      h71 scope = (h71)rememberedScope;
      Object rememberedHolder = composer.rememberedValue();
      if(rememberedHolder == empty) {
         rememberedHolder = LayoutUtils.A(null);
         composer.updateRememberedValue(rememberedHolder);
      }

      MutableValueHolder holder = (MutableValueHolder)rememberedHolder;
      // LayoutUtils.F runs every pass with the current state, so the handler can read the newest
      // value without being rebuilt for each state change.
      MutableValueHolder latestState = LayoutUtils.F(state, composer);
      boolean emitterChanged = composer.changed(emitter);
      Object rememberedEffect = composer.rememberedValue();
      // The effect object is recreated only when the emitter changes; ArrayUtils.g then receives
      // emitter and this object together.
      if(emitterChanged || rememberedEffect == empty) {
         rememberedEffect = new nm5(25, holder, emitter);
         composer.updateRememberedValue(rememberedEffect);
      }

      ArrayUtils.g(emitter, (UnaryFunction)rememberedEffect, composer);
      // changedInstance is used for the scope, plain changed for the emitter and state holder; any
      // of the three changing replaces the PointerInputHandler.
      boolean invalid = composer.changedInstance(scope) | composer.changed(emitter) | composer.changed(latestState);
      Object rememberedHandler = composer.rememberedValue();
      if(invalid || rememberedHandler == empty) {
         rememberedHandler = new PointerInputHandler(scope, holder, emitter, latestState);
         composer.updateRememberedValue(rememberedHandler);
      }

      PointerInputEventHandler handler = (PointerInputEventHandler)rememberedHandler;
      // The emitter is passed beside the handler to dd8.a on the base modifier, and the resulting
      // modifier is returned as this call's value.
      x85 result = dd8.a(DimensionsSpec.a, emitter, handler);
      composer.endReplaceableGroup(false);
      return result;
   }

   /**
    * Kind 28: shows the captured text once, through the captured renderer, with a 16-unit modifier
    * and an AnimationSpecs-built spec.
    */
   private final Object renderText(Object scopeArg, Object composerArg, Object changedArg) {
      String text = (String)this.first;
      ContentRenderer renderer = (ContentRenderer)this.second;
      at0 scope = (at0)scopeArg;
      ComposerState composer = (ComposerState)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         // Most arguments are zero, null or false; the trailing ints 0, 196608 and 98300 are flag
         // masks consumed by ln8.b.
         ln8.b(text, RequestUtils.m(Assertions.D(DimensionsSpec.a, 16.0F), AnimationSpecs.e0(0.75F, 200.0F, null, 4), 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 4, renderer, composer, 0, 196608, 98300);
      } else {
         composer.skipToGroupEnd();
      }

      return u79.a;
   }

   @Override
   public final Object invoke(Object input1, Object input2, Object input3) {
      DimensionsSpec modifier = DimensionsSpec.a;
      g52 emptyMap = g52.a;
      // The empty sentinel is compared against rememberedValue() in each caching branch to detect
      // a slot never written.
      ina empty = ComposeRuntimeHolder.a;
      u79 unit = u79.a;
      Object second = this.second;
      Object first = this.first;
      switch(this.kind) {
      case 0: {
         ValueHolder holder = (ValueHolder)first;
         ac6 retryTarget = (ac6)second;
         ContextHolder context = (ContextHolder)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         context.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The branch reads the load state from holder.c.a on every pass.
            LoadState loadState = holder.c.a;
            // Idle shows an indeterminate indicator; loaded or empty shows nothing; failed or
            // cancelled shows an indicator with a retry action; any other state throws.
            if(!ObjectsUtils.equal(loadState, StateIdle.a)) {
               if(!(loadState instanceof StateLoaded) && !(loadState instanceof StateEmpty)) {
                  if(!(loadState instanceof StateFailed) && !(loadState instanceof StateCancelled)) {
                     // A state outside the five handled kinds throws from StringConcat.e instead
                     // of rendering.
                     throw StringConcat.e(composer, 1562743049, false);
                  }

                  // Each branch opens its own group key, so switching between states replaces the
                  // previous group's content instead of matching slots across branches.
                  composer.startReplaceableGroup(1200773116);
                  GestureSettings fillModifier = IndicatorDefaults.a;
                  // The RetryClick is rebuilt only when the retry target changes, so the same
                  // click object persists across recompositions otherwise.
                  boolean retryChanged = composer.changed(retryTarget);
                  Object remembered = composer.rememberedValue();
                  if(retryChanged || remembered == empty) {
                     remembered = new RetryClick(retryTarget, 0);
                     composer.updateRememberedValue(remembered);
                  }

                  ProgressIndicator.b((ComposableAction)remembered, fillModifier, 0L, 0L, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F, composer, 48);
                  composer.endReplaceableGroup(false);
               } else {
                  // An empty group is still opened and closed so the loaded and empty states keep
                  // a group key distinct from the other branches.
                  composer.startReplaceableGroup(1562751728);
                  composer.endReplaceableGroup(false);
               }
            } else {
               composer.startReplaceableGroup(1200453072);
               ProgressIndicator.c(IndicatorDefaults.a, 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, composer, 6);
               composer.endReplaceableGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         // The four setters are applied in a fixed order to every node this branch creates:
         // measure policy, local map, key hash, then modifier.
         NodeSetter setModifier = NodeSetters.i;
         NodeSetter setCompositeKeyHash = NodeSetters.l;
         NodeSetter setLocalMap = NodeSetters.j;
         NodeSetter setMeasurePolicy = NodeSetters.k;
         // The captured list is iterated below, each element supplying one width.
         e1 widths = (CategoryInfo)first;
         String text = (String)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The column modifier is built from ColorStateListLoader.O on the base modifier, then
            // passed to Assertions.D with 16.
            x85 columnModifier = Assertions.D(ColorStateListLoader.O(modifier, composer, 6), 16.0F);
            // A BorderSpec of 8.0 with a CoroutineUtils(10) argument is turned into the column's
            // measure policy.
            zs0 measurePolicy = BorderDefaults.a(new BorderSpec(8.0F, true, new CoroutineUtils(10)), DelayProvider.n, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            qf6 localMap = composer.l();
            x85 materialized = ModifierHelper.B(composer, columnModifier);
            ComposeRuntimeHelper.t1.getClass();
            // c0 begins a node; during insertion a new node comes from the factory via k,
            // otherwise l0 reuses the node already recorded.
            composer.c0();
            boolean inserting = composer.T;
            ky3 factory = NodeApplier.S;
            if(inserting) {
               composer.k(factory);
            } else {
               composer.l0();
            }

            ComposeNodeHelper.K(setMeasurePolicy, composer, measurePolicy);
            ComposeNodeHelper.K(setLocalMap, composer, localMap);
            ComposeNodeHelper.K(setCompositeKeyHash, composer, keyHash);
            // H runs between the key-hash setter and the modifier setter, matching the order used
            // for every node here and in case 13.
            ComposeNodeHelper.H(composer);
            ComposeNodeHelper.K(setModifier, composer, materialized);
            // The loop sits in its own group so a different list length changes only this group's
            // contents.
            composer.startReplaceableGroup(-2133411533);
            Iterator iterator = widths.listIterator(0);

            while(iterator.hasNext()) {
               // Each element's a value becomes the width for one text child.
               float width = ((FloatComparator)iterator.next()).a;
               GestureSettings fillModifier = IndicatorDefaults.a;
               g25 boxPolicy = RenderDefaults.d(DelayProvider.f, false);
               int itemKeyHash = Long.hashCode(composer.U);
               qf6 itemLocalMap = composer.l();
               x85 itemModifier = ModifierHelper.B(composer, fillModifier);
               ComposeRuntimeHelper.t1.getClass();
               composer.c0();
               if(composer.T) {
                  composer.k(factory);
               } else {
                  composer.l0();
               }

               ComposeNodeHelper.K(setMeasurePolicy, composer, boxPolicy);
               ComposeNodeHelper.K(setLocalMap, composer, itemLocalMap);
               ComposeNodeHelper.K(setCompositeKeyHash, composer, itemKeyHash);
               ComposeNodeHelper.H(composer);
               ComposeNodeHelper.K(setModifier, composer, itemModifier);
               // Every child shows the same captured text; only the width value passed through
               // IndicatorDefaults.c differs between them.
               ai3.c(text, null, IndicatorDefaults.c(IndicatorDefaults.s(modifier), width), Colors.b, null, composer, 1572912, 1976);
               // Ending with true closes the child node opened by c0 at the top of this iteration.
               composer.endReplaceableGroup(true);
            }

            // Closes the loop group first, then the column node; reversing these two would close
            // the groups out of order.
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         bf4 direction = (bf4)first;
         kw0 content = (kw0)second;
         ItemScope scope = (ItemScope)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Kind 2 has no scope check; it derives a value from the captured direction with
            // TypographyLookup.o.a and hands it with the content to hta.c.
            hta.c(TypographyLookup.o.a(direction), content, composer, 8);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 3: {
         UnaryFunction predicate = (UnaryFunction)first;
         o29 state = (p29)second;
         j25 scope = (j25)input1;
         // Measures the child with the incoming constraints before deciding the reported size.
         ih6 placeable = ((b25)input2).H(((s31)input3).a);
         long size;
         // When scope.J() is true and the predicate rejects the current state value, the layout
         // reports 0 by 0 while still placing the measured child.
         if(scope.J() && !(Boolean)predicate.invoke(state.d.getValue())) {
            size = 0L;
         } else {
            int width = placeable.a;
            // Packs width into the high 32 bits and height into the low 32; e.g. width 100, height
            // 50 gives (100 << 32) | 50.
            size = placeable.b & 4294967295L | (long)width << 32;
         }

         // Unpacks the pair: shifting right 32 yields 100 and masking with 0xFFFFFFFF yields 50 in
         // the example above.
         return scope.y((int)(size >> 32), (int)(size & 4294967295L), emptyMap, new o0(placeable, 2));
      }
      case 4: {
         du2 option = (du2)first;
         UnaryFunction onSelect = (UnaryFunction)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            CoroutineLauncher.p(0, composer);
            x85 fillModifier = k93.N(modifier);
            // A null option is keyed as -1, so it is never confused with the first enum constant's
            // ordinal 0.
            boolean invalid = composer.changed(option == null ? -1 : option.ordinal()) | composer.changed(onSelect);
            Object remembered = composer.rememberedValue();
            if(invalid || remembered == empty) {
               // The selection callback is rebuilt whenever the option or onSelect changes, then
               // passed as the final callback to q93.a.
               remembered = new y(8, option, onSelect);
               composer.updateRememberedValue(remembered);
            }

            q93.a(fillModifier, null, null, null, null, null, false, null, (UnaryFunction)remembered, composer, 6, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 5: {
         UnaryFunction builder = (UnaryFunction)first;
         f51 params = (f51)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The collector is created once; it is cleared and refilled by the builder on every
            // executed pass, so stale entries from the prior pass never remain.
            Object remembered = composer.rememberedValue();
            if(remembered == empty) {
               remembered = new h51();
               composer.updateRememberedValue(remembered);
            }

            h51 collector = (h51)remembered;
            collector.a.clear();
            builder.invoke(collector);
            // Rendering happens only after the builder has filled the collector, so it always
            // reflects the current builder output.
            collector.a(params, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 6: {
         MutableValueHolder visible = (MutableValueHolder)first;
         ComposableAction onClick = (ComposableAction)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            kw0 icon = b5.e;
            // The click handler depends on both the visibility holder and onClick, and is rebuilt
            // if either reports a change.
            boolean invalid = composer.changed(visible) | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            if(invalid || remembered == empty) {
               remembered = new wm(onClick, visible, 1);
               composer.updateRememberedValue(remembered);
            }

            npa.i(icon, (ComposableAction)remembered, null, b5.f, false, null, null, composer, 3078, 500);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 7: {
         ws6 sheetState = (ws6)first;
         ax1 content = (ax1)second;
         ud0 scope = (ud0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Cases 7, 10 and 11 share this call shape and differ only in which field of their
            // second value supplies the content (b, c or d).
            ns6.a.b(sheetState, content.b, null, 0L, 0L, 0.0F, composer, 12582912);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 8: {
         dz6 layoutState = (dz6)first;
         ua2 scrollState = (ua2)second;
         j25 scope = (j25)input1;
         b25 measurable = (b25)input2;
         s31 constraints = (s31)input3;
         // The layout state records whether the direction is right-to-left before measuring, so
         // the placement block sees the current direction.
         layoutState.a = scope.getLayoutDirection() == bf4.Rtl;
         ih6 placeable = measurable.H(constraints.a);
         Collection reversedAxes = BottomSheetHost.R(new mp2[]{new mp2(2), new mp2(3)});
         up2 scroll = scrollState.a;
         float offset;
         // The offset is negated only when the axis set contains mp2(0) and the layout is
         // right-to-left; otherwise the scroll value is used as is.
         if(reversedAxes.contains(new mp2(0)) && layoutState.a) {
            offset = -((vp2)scroll).d.e();
         } else {
            offset = ((vp2)scroll).d.e();
         }

         // The layout reports the child's own size; the offset only affects placement inside the
         // sa2 block.
         return scope.y(placeable.a, placeable.b, emptyMap, new sa2(scrollState, placeable, offset));
      }
      case 9: {
         x58 progress = (MutableValueHolder)first;
         fp2 indicator = (fp2)second;
         j25 scope = (j25)input1;
         ih6 placeable = ((b25)input2).H(((s31)input3).a);
         float width = placeable.a;
         // A null animatable counts as fraction 0, which yields a width of 0.
         vi animatable = (vi)progress.getValue();
         float fraction;
         if(animatable != null) {
            fraction = ((Number)animatable.d()).floatValue();
         } else {
            fraction = 0.0F;
         }

         // Negative fractions clamp to 0 before scaling; e.g. 0.5 of a 200-wide child passes 100
         // to u15.f0, and -0.2 passes 0.
         int scaledWidth = u15.f0(Math.max(fraction, 0.0F) * width);
         // Only the width is scaled; the height stays the child's measured height.
         return scope.y(scaledWidth, placeable.b, emptyMap, new go1(indicator, placeable, scaledWidth, scope, 2));
      }
      case 10: {
         ws6 sheetState = (ws6)first;
         ListUiStateCopy content = (ListUiStateCopy)second;
         ud0 scope = (ud0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ns6.a.b(sheetState, content.c, null, 0L, 0L, 0.0F, composer, 12582912);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 11: {
         ws6 sheetState = (ws6)first;
         p63 content = (p63)second;
         ud0 scope = (ud0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ns6.a.b(sheetState, content.d, null, 0L, 0L, 0.0F, composer, 12582912);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 12: {
         ku2 fontItem = (ku2)first;
         UnaryFunction onClick = (UnaryFunction)second;
         MotionSpecs scope = (MotionSpecs)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Passes the item's font list and the click callback on to hta.h; the other arguments
            // are defaults.
            CategoryInfo fonts = fontItem.a;
            yt2 companion = au2.Companion;
            hta.h(null, fonts, 0.0F, 0.0F, null, 0.0F, onClick, false, 0L, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 13: {
         Iterable options = (q72)first;
         UnaryFunction onSelect = (UnaryFunction)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The row modifier chains the AnimationSpecs and ListUtils helpers with 16-unit
            // padding, then HorizontalScroll.D.
            x85 rowModifier = HorizontalScroll.D(ListUtils.z(Assertions.F(AnimationSpecs.i0(modifier, AnimationSpecs.a0(composer), false, 14), 16.0F, 0.0F, 2), composer, 48));
            zs0 measurePolicy = BorderDefaults.a(new BorderSpec(2.0F, true, new CoroutineUtils(10)), DelayProvider.n, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            qf6 localMap = composer.l();
            x85 materialized = ModifierHelper.B(composer, rowModifier);
            ComposeRuntimeHelper.t1.getClass();
            composer.c0();
            if(composer.T) {
               composer.k(NodeApplier.S);
            } else {
               composer.l0();
            }

            ComposeNodeHelper.K(NodeSetters.k, composer, measurePolicy);
            ComposeNodeHelper.K(NodeSetters.j, composer, localMap);
            Integer boxedKeyHash = keyHash;
            ComposeNodeHelper.K(NodeSetters.l, composer, boxedKeyHash);
            ComposeNodeHelper.H(composer);
            ComposeNodeHelper.K(NodeSetters.i, composer, materialized);
            composer.startReplaceableGroup(1523801851);

            // Each option is emitted in a group opened with X and its name, so its remembered
            // handler is tied to that name, not to its position.
            for(gc7 option : (Iterable<gc7>)options) {
               composer.X(-1147786818, option.name());
               // The handler is keyed on onSelect and the option's ordinal; a change in either
               // replaces the qk4 instance.
               boolean invalid = composer.changed(onSelect) | composer.changed(option.ordinal());
               Object remembered = composer.rememberedValue();
               if(invalid || remembered == empty) {
                  remembered = new qk4(2, onSelect, option);
                  composer.updateRememberedValue(remembered);
               }

               hb3.h(option, (ComposableAction)remembered, composer, 0);
               // Closes the per-option group opened by X before the next option starts.
               composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(false);
            // As in case 1, the option loop group closes before the row node.
            composer.endReplaceableGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 14: {
         ItemStateHolder viewModel = (ItemStateHolder)first;
         x58 uiState = (x58)second;
         s96 scope = (s96)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         // When bits 1 and 2 are both clear the scope's change state is unknown, so 4 (changed) or
         // 2 (unchanged) is merged in; e.g. changed = 0 with an unchanged scope becomes 2.
         if((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
         }

         // With scope bits included the skip pattern becomes 18; e.g. changed = 18 gives (18 & 19)
         // == 18, so the body may skip.
         if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            tb5 state = (tb5)uiState.getValue();
            // The ui state is read here and again below, so both calls see the holder's value at
            // their own read.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            if(viewModelChanged || remembered == empty) {
               remembered = new a0(1, viewModel, ItemStateHolder.class, "handleAction", "handleAction(Lcom/example/zfontcompose/ui/screen/samsungexclusive/MonoAction;)V", 0, 16);
               composer.updateRememberedValue(remembered);
            }

            // Shifting the flags left by 3 and masking 112 moves the scope bits into the position
            // hta-style callees expect for their second parameter.
            geb.g(state, scope, (UnaryFunction)(tb4)remembered, composer, changed << 3 & 112);
            mb5 details = ((tb5)uiState.getValue()).d;
            // A second remembered a0 with final argument 17 is kept in its own slot; the remember
            // calls must stay in this order or each would read the other's cached handler.
            boolean viewModelChangedAgain = composer.changedInstance(viewModel);
            Object rememberedAction = composer.rememberedValue();
            if(viewModelChangedAgain || rememberedAction == empty) {
               rememberedAction = new a0(1, viewModel, ItemStateHolder.class, "handleAction", "handleAction(Lcom/example/zfontcompose/ui/screen/samsungexclusive/MonoAction;)V", 0, 17);
               composer.updateRememberedValue(rememberedAction);
            }

            geb.h(details, (UnaryFunction)(tb4)rememberedAction, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 15: {
         LoadStateHolder position = (LoadStateHolder)first;
         CoroutineBody content = (CoroutineBody)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            e6a end = rr.e;
            // Equality with rr.e or rr.d inserts a leading hb3.k element before the content; other
            // positions insert nothing there.
            if(!ObjectsUtils.equal(position, end) && !ObjectsUtils.equal(position, rr.d)) {
               composer.startReplaceableGroup(-1061867715);
               composer.endReplaceableGroup(false);
            } else {
               composer.startReplaceableGroup(-1061932102);
               hb3.k(composer, at0.b(scope, modifier));
               composer.endReplaceableGroup(false);
            }

            // The content runs between the two optional elements, so its placement is fixed
            // relative to them.
            content.invoke(composer, 0);
            // Only rr.e adds a trailing element, so rr.e gets elements on both sides and rr.d only
            // before.
            if(ObjectsUtils.equal(position, end)) {
               composer.startReplaceableGroup(-1061769414);
               hb3.k(composer, at0.b(scope, modifier));
               composer.endReplaceableGroup(false);
            } else {
               composer.startReplaceableGroup(-1061705027);
               composer.endReplaceableGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 16: {
         UnaryFunction onSelect = (UnaryFunction)first;
         MutableValueHolder expanded = (MutableValueHolder)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Iterates every constant in l06.g, emitting one labeled row per option.
            for(l06 option : (Iterable<l06>)l06.g) {
               kw0 label = ComposeLambdaFactory.E(2061653306, new IndexedContent(option, 0), composer);
               // Each handler is keyed on onSelect, the option's ordinal and the expanded holder,
               // and an xm is rebuilt when any changes.
               boolean invalid = composer.changed(onSelect) | composer.changed(option.ordinal()) | composer.changed(expanded);
               Object remembered = composer.rememberedValue();
               if(invalid || remembered == empty) {
                  xm handler = new xm(18, onSelect, option, expanded, false);
                  composer.updateRememberedValue(handler);
                  remembered = handler;
               }

               npa.i(label, (ComposableAction)remembered, null, hd9.l, false, null, null, composer, 3078, 500);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 17: {
         na6 pagerState = (na6)first;
         bf4 layoutDirection = (bf4)second;
         float velocity = (Float)input1;
         float lowerBound = (Float)input2;
         float upperBound = (Float)input3;
         int direction = 0;
         // The initial direction comes from xb3.E applied to the state and velocity.
         boolean forward = xb3.E(pagerState, velocity);
         // Horizontal right-to-left layouts swap the direction.
         if(pagerState.m().e != g56.Vertical && layoutDirection != bf4.Ltr) {
            if(!forward) {
               forward = true;
            } else {
               forward = false;
            }
         }

         // A page size of 0 forces pageOffset to 0 instead of dividing by zero.
         int pageSize = pagerState.m().b;
         float pageOffset;
         if(pageSize == 0) {
            pageOffset = 0.0F;
         } else {
            pageOffset = xb3.v(pagerState) / pageSize;
         }

         // Keeps only the fractional part; e.g. pageOffset 2.7 gives 0.7, and -1.3 gives -0.3,
         // whose absolute value is used below.
         float fraction = pageOffset - (int)pageOffset;
         tn1 density = pagerState.n;
         // Velocities at or above the threshold from pagerState.n.v0(400) pick a direction from
         // their sign: positive gives 1, negative gives 2; slower flings stay 0.
         if(!(Math.abs(velocity) < density.v0(400.0F))) {
            if(velocity > 0.0F) {
               direction = 1;
            } else {
               direction = 2;
            }
         }

         // With direction 0, the fraction decides; past halfway, upperBound is kept when forward
         // and lowerBound is used otherwise.
         if(direction == 0) {
            if(Math.abs(fraction) > 0.5F) {
               if(!forward) {
                  upperBound = lowerBound;
               }
            } else {
               float absOffset = Math.abs(pageOffset);
               tn1 thresholdDensity = pagerState.n;
               q2 spec = oa6.a;
               // Below halfway, once the offset reaches the smaller of v0(56) and half of o(),
               // divided by o(), a forward move selects lowerBound; under that threshold the bound
               // with smaller magnitude wins.
               if(absOffset >= Math.abs(Math.min(thresholdDensity.v0(56.0F), pagerState.o() / 2.0F) / pagerState.o()) ? forward
                     : Math.abs(lowerBound) < Math.abs(upperBound)) {
                  upperBound = lowerBound;
               }
            }
         } else if(direction != 1) {
            // A negative fling selects lowerBound; a positive fling leaves upperBound unchanged.
            if(direction == 2) {
               upperBound = lowerBound;
            } else {
               upperBound = 0.0F;
            }
         }

         // The returned value is always one of the two inputs or 0.
         return upperBound;
      }
      case 18: {
         od6 sheetState = (od6)first;
         UnaryFunction onEvent = (UnaryFunction)second;
         s96 scope = (s96)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The scope flag bits (changed & 14) pass straight to ComposeNodeHelper.g, which
            // always runs before the optional part below.
            ComposeNodeHelper.g(scope, sheetState, onEvent, composer, changed & 14);
            // The extra content is shown only while sheetState.f is true; the empty group in the
            // else branch keeps the keys distinct.
            if(sheetState.f) {
               composer.startReplaceableGroup(-861498917);
               LoadParams params = sheetState.b;
               boolean eventChanged = composer.changed(onEvent);
               Object rememberedDismiss = composer.rememberedValue();
               if(eventChanged || rememberedDismiss == empty) {
                  rememberedDismiss = new yj3(14, onEvent);
                  composer.updateRememberedValue(rememberedDismiss);
               }

               UnaryFunction onDismiss = (UnaryFunction)rememberedDismiss;
               // Dismiss and confirm wrappers each occupy their own remembered slot and both
               // rebuild when onEvent changes.
               boolean eventChangedAgain = composer.changed(onEvent);
               Object rememberedConfirm = composer.rememberedValue();
               if(eventChangedAgain || rememberedConfirm == empty) {
                  rememberedConfirm = new qb5(14, onEvent);
                  composer.updateRememberedValue(rememberedConfirm);
               }

               // Confirm, dismiss and sheetState.b's parameters go to cf3.a.
               cf3.a(0, (ComposableAction)rememberedConfirm, onDismiss, composer, params, null);
               composer.endReplaceableGroup(false);
            } else {
               composer.startReplaceableGroup(-861057818);
               composer.endReplaceableGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 19: {
         Map arguments = (Map)first;
         BottomSheetHostState builder = (BottomSheetHostState)second;
         u79 result = null;
         int index = (Integer)input1;
         String name = (String)input2;
         ej5 type = (ej5)input3;
         // Null name or type fails here via getClass before any lookup.
         name.getClass();
         type.getClass();
         // A name missing from the map yields null, and the following getClass throws, so every
         // name must have a list entry.
         Object found = arguments.get(name);
         found.getClass();
         List values = (List)found;
         UrlPart part;
         // A cs0 type always goes to QUERY; otherwise the descriptor's i(index) result picks
         // between QUERY and PATH.
         if(type instanceof cs0) {
            part = UrlPart.QUERY;
         } else {
            part = ((ic4)builder.c).getDescriptor().i(index) ? UrlPart.QUERY : UrlPart.PATH;
         }

         switch(part.ordinal()) {
         case 0:
            // The part with ordinal 0 requires exactly one value; e.g. an empty list or two values
            // throws IllegalArgumentException naming the argument.
            if(values.size() != 1) {
               String message = "Expected one value for argument " + name + ", found " + values.size() + "values instead.";
               throw new IllegalArgumentException(message.toString());
            }

            String value = (String)CollectionUtils.t0(values);
            // The single value is joined onto builder.d with "/", appending it as another segment.
            builder.d = xp4.A((String)builder.d, "/", value);
            break;
         case 1:
            // The ordinal-1 part adds one Z(name, value) entry per list element, so a repeated
            // argument produces repeated entries and an empty list adds none.
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
               builder.Z(name, (String)iterator.next());
            }

            return unit;
         default:
            // Any other ordinal calls CoroutineUtils.f and returns null.
            CoroutineUtils.f();
            return result;
         }

         result = unit;
         return result;
      }
      case 20: {
         kw0 content = (kw0)first;
         ji7 viewModel = (ji7)second;
         tl6 state = (tl6)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if((changed & 6) == 0) {
            // Bit 8 selects changedInstance over changed when probing the state; as elsewhere, 4
            // marks changed and 2 unchanged.
            changed |= ((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The us2 handle is created once and passed to the content on every executed pass.
            Object rememberedHandle = composer.rememberedValue();
            if(rememberedHandle == empty) {
               rememberedHandle = new us2();
               composer.updateRememberedValue(rememberedHandle);
            }

            us2 handle = (us2)rememberedHandle;
            content.c(handle, state, composer, changed << 3 & 112 | 6);
            Object rememberedEffect = composer.rememberedValue();
            // This effect is keyed on unit, so ArrayUtils.m receives the same key each pass and
            // its p70 body is created once.
            if(rememberedEffect == empty) {
               rememberedEffect = new p70(handle, null, 13);
               composer.updateRememberedValue(rememberedEffect);
            }

            ArrayUtils.m((CoroutineBody)rememberedEffect, composer, unit);
            c28 handler = (c28)composer.j(TypographyLookup.r);
            ki7 key = viewModel.c();
            // The launch body depends on the viewModel and the handler from TypographyLookup.r,
            // and its key is viewModel.c(), so a new key is passed whenever that value changes.
            boolean invalid = composer.changed(viewModel) | composer.changed(handler);
            Object rememberedLaunch = composer.rememberedValue();
            if(invalid || rememberedLaunch == empty) {
               rememberedLaunch = new an(viewModel, handler, null, 27);
               composer.updateRememberedValue(rememberedLaunch);
            }

            ArrayUtils.m((CoroutineBody)rememberedLaunch, composer, key);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 21: {
         mh7 state = (mh7)first;
         kw0 content = (kw0)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // ModifierHelper.g is called first with state.b, then the content receives the scope
            // and its flag bits.
            ModifierHelper.g(null, 0.0F, state.b, composer, 0, 3);
            content.invoke(scope, composer, Integer.valueOf(changed & 14));
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 22: {
         File file = (File)first;
         zu2 fontFamily = (zu2)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         scope.getClass();
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            bo4 colors = do4.a(0L, 0L, 0L, 0L, composer, 510);
            // Three lambdas capture the file; the last also captures the font family, and their
            // group keys must stay fixed across recompositions.
            po4.f(null, false, ComposeLambdaFactory.E(128495220, new li7(file, 0), composer), null,
                  ComposeLambdaFactory.E(-311284489, new li7(file, 1), composer), null, null, colors, null, null,
                  ComposeLambdaFactory.E(-1467186230, new vz5(10, file, fontFamily), composer), composer, 196992, 48, 1755);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 23:
         // Cases 23, 25, 27 and 28 delegate to private methods that re-read first and second
         // themselves.
         return this.renderItems(input1, input2, input3);
      case 24: {
         EventEmitter emitter = (EventEmitter)first;
         xy7 style = (xy7)second;
         kz7 scope = (kz7)input1;
         ComposerState composer = (ComposerState)input2;
         ((Integer)input3).getClass();
         // Kind 24 has no skip test and always calls dz7.a.a with the emitter and style.
         dz7.a.a(emitter, null, style, 0L, composer, 196608);
         return unit;
      }
      case 25:
         return this.applyTypefaceSpan(input1, input2, input3);
      case 26: {
         CoroutineBody leading = (CoroutineBody)first;
         CoroutineBody trailing = (CoroutineBody)second;
         at0 scope = (at0)input1;
         ComposerState composer = (ComposerState)input2;
         int changed = (Integer)input3;
         if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Both captured bodies go to wd3.f in leading, trailing order.
            wd3.f(leading, trailing, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 27:
         return this.buildPointerModifier(input1, input2, input3);
      case 28:
         return this.renderText(input1, input2, input3);
      default: {
         mk8 toSize = (mk8)first;
         ComposableAction sizeProvider = (ComposableAction)second;
         j25 scope = (j25)input1;
         b25 measurable = (b25)input2;
         s31 constraints = (s31)input3;
         // The size comes from passing sizeProvider's result through toSize, then converting its a
         // value with scope.R.
         int size = scope.R(((FloatComparator)toSize.invoke(sizeProvider.invoke())).a);
         // Only a negative size reaches i24.a.
         if(!(size >= 0 & (size < 0 ? false : true))) {
            i24.a("width and height must be >= 0");
         }

         // Minimum and maximum of both dimensions equal size, forcing the child to exactly size by
         // size.
         ih6 placeable = measurable.H(t31.h(size, size, size, size));
         // Reports a square layout of the computed size and places the forced-size child.
         return scope.y(size, size, emptyMap, new o0(placeable, 26));
      }
      }
   }
}
