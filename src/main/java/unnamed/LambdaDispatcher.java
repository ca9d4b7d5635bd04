/*
 * Packs many small, unrelated actions into one ComposableAction: invoke() switches on id and casts
 * first and second to the types that case expects, so a wrong pairing fails with
 * ClassCastException only when invoked, not when constructed. Cases forward data to a callback,
 * wrap it in an event, or build and return a value, and they return Unit.INSTANCE when they
 * produce nothing. Some touch shared state: case 3 edits an entry stack under its lock, case 22
 * edits a shared listener map under a class-wide lock, and case 27 flips the IntBox it holds, so
 * repeated calls alternate in sign.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import com.inmobi.media.Nq;
import com.inmobi.media.Oq;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LambdaDispatcher implements ComposableAction {
   /**
    * Selects the branch in invoke(); any value outside 0 to 28 falls to the default branch, which
    * computes a selection handle position.
    */
   public final int id;

   /**
    * First captured value; its type depends on id, e.g. the stack state for 3 or the source target
    * for 20.
    */
   public final Object first;

   public final Object second;

   /**
    * Fixes id 20, so invoke() builds a TransitionModel from the two targets.
    */
   public LambdaDispatcher(AnimatedTarget first, AnimatedTarget second) {
      this.id = 20;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes id 3; the flag is neither stored nor used.
    */
   public LambdaDispatcher(EntryStackState first, StackEntry second, boolean flag) {
      this.id = 3;
      this.first = first;
      this.second = second;
   }

   /**
    * General form; the caller must pass objects matching the casts in the chosen case.
    */
   public LambdaDispatcher(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return LegacyLoadUseCase.a((LegacyLoadUseCase)this.first, (LoadResult.Failure)this.second);
      case 1:
         return MaxAdRevenueListener.b((MaxAdRevenueListener)this.first, (Bundle)this.second);
      case 2:
         ((UnaryFunction)this.first).invoke((CallbackValue)this.second);
         return Unit.INSTANCE;
      case 3: {
         // Truncates the stack at toRemove: entries before its first equal occurrence are kept,
         // and it and everything after it are dropped, e.g. [A, B, C] minus B gives [A]; if
         // toRemove is absent, the whole list is kept as a new copy.
         EntryStackState stackState = (EntryStackState)this.first;
         StackEntry toRemove = (StackEntry)this.second;
         // Holding the lock makes the read of the current list and the write of the new one a
         // single step, so a concurrent change cannot be lost between them.
         synchronized(stackState.lock) {
            MutableStateHolder entries = stackState.entries;
            Iterable current = (Iterable)entries.getValue();
            ArrayList remaining = new ArrayList();
            // keep the entries below the one being removed
            for (Object entry : current) {
               if (ObjectsUtils.equal((StackEntry)entry, toRemove)) {
                  break;
               }

               remaining.add(entry);
            }

            entries.setState(null, remaining);
         }

         return Unit.INSTANCE;
      }
      case 4: {
         // Syncs a back callback with the stack: it is enabled only with more than one entry,
         // current is the last entry, and history lists the rest nearest first, e.g. [A, B, C]
         // gives current C and history [B, A].
         BackCallback callback = (StackBackCallback)this.first;
         ValueHolder entries = (MutableValueHolder)this.second;
         callback.setEnabled(((List)entries.getValue()).size() > 1);
         StackEntry lastEntry = (StackEntry)ListUtils.lastElement((List)entries.getValue());
         EntryInfo currentInfo = new EntryInfo(lastEntry);
         List previous = ListUtils.reversedCopy(ListUtils.withoutLast((List)entries.getValue()));
         ArrayList previousInfos = new ArrayList(previous.size());
         int count = previous.size();

         for(int index = 0; index < count; ++index) {
            StackEntry entry = (StackEntry)previous.get(index);
            previousInfos.add(new EntryInfo(entry));
         }

         EmptyTopics empty = EmptyTopics.INSTANCE;
         callback.current = currentInfo;
         callback.history = previousInfos;
         callback.pending = empty;
         // The dispatcher is told only when the callback is linked to one; an unlinked callback
         // just keeps the new values.
         BackDispatcherLink link = callback.link;
         if (link != null) {
            BackDispatcher dispatcher = link.dispatcher;
            if (dispatcher != null) {
               dispatcher.onCallbackChanged(callback);
            }
         }

         return Unit.INSTANCE;
      }
      case 5: {
         // Maps the offset linearly from anchor to zero onto 0 to 1, then clamps, e.g. anchor -100
         // and offset -40 give (-40 + 100) / 100 = 0.6; offsets beyond either end pin to 0 or 1.
         SwipeProgressState progressState = (SwipeProgressState)this.first;
         float anchor = ((AnchorBounds)this.second).anchorOffset();
         return FloatRangeKt.clampFloat((progressState.offsetState.floatValue() - anchor) / (0.0F - anchor), 0.0F, 1.0F);
      }
      case 6: {
         StyledAttributes attributes = (StyledAttributes)this.first;
         PendingCallback callback = (PendingCallback)this.second;
         // The callback runs only when the counter reads zero; otherwise the call does nothing.
         if (((AtomicCounter)attributes.counter).get() == 0) {
            callback.invoke();
         }

         return Unit.INSTANCE;
      }
      case 7:
         return ComposeHelpers2.build((String)this.first, StyleConstants.PRIMARY, new BuildOption[0], new ContentBuilder((ContentSource)this.second, 12));
      case 8: {
         UnaryFunction callback = (UnaryFunction)this.first;
         String text = ((TextSelectionItem)this.second).text;
         callback.invoke(new TextSelected(text));
         return Unit.INSTANCE;
      }
      case 9: {
         UnaryFunction callback = (UnaryFunction)this.first;
         File file = ((LocalFileItem)this.second).file;
         callback.invoke(new FileAction(file, 6));
         return Unit.INSTANCE;
      }
      case 10:
         return Oq.a((View)this.first, (Nq)this.second);
      case 11: {
         File file = (File)this.second;
         FontFamilyType family = FontFamilyType.SAMSUNG_SANS;
         FontEntry entry = new FontEntry((String)this.first, new LegacyDocumentFile(file), null, family);
         return LayoutUtils.listOfOne(entry);
      }
      case 12:
         ((ContentHost)this.first).content = (BinaryAction)this.second;
         return Unit.INSTANCE;
      case 13:
         // Resolves a file named after the spec, e.g. name "settings" gives
         // "settings.preferences_pb".
         return ToastUtils.resolveFile((Context)this.first, ((PreferencesSpec)this.second).name.concat(".preferences_pb"));
      case 14: {
         Activity activity = (Activity)this.first;
         UnaryFunction callback = (UnaryFunction)this.second;
         // A null activity skips the callback instead of passing null on.
         if (activity != null) {
            callback.invoke(activity);
         }

         return Unit.INSTANCE;
      }
      case 15: {
         // Visits every occupied slot of a set whose metadata packs eight one-byte slot markers
         // per long; a byte below 128 marks a slot holding an element, found at elements[group * 8
         // + slot].
         SlotSet set = (SlotSet)this.first;
         ElementSink sink = (ElementSink)this.second;
         Object[] elements = set.elements;
         long[] metadata = set.metadata;
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;

            while(true) {
               long word = metadata[group];
               // only groups that hold at least one occupied slot
               if ((-9187201950435737472L & ~word << 7 & word) != -9187201950435737472L) {
                  // Groups before lastGroup scan 8 slots; when group equals lastGroup, ~0 >>> 31
                  // is 1, so that group scans 7, e.g. with lastGroup 2, groups 0 and 1 scan 8 and
                  // group 2 scans 7.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     if ((255L & word) < 128L) {
                        int base = group << 3;
                        Object element = elements[base + slot];
                        sink.accept(element);
                     }

                     // Shifts the next slot's marker byte into the low byte tested above.
                     word >>= 8;
                  }

                  // Only the shortened last group ends the walk here; full groups go on to the
                  // next group.
                  if (slotCount != 8) {
                     break;
                  }
               }

               if (group == lastGroup) {
                  break;
               }

               ++group;
            }
         }

         return Unit.INSTANCE;
      }
      case 16:
         ((UnaryFunction)this.first).invoke((ResultEvent)this.second);
         return Unit.INSTANCE;
      case 17:
         ((ValueRef)this.first).value = ((ContentFactoryHolder)this.second).factory.invoke();
         return Unit.INSTANCE;
      case 18: {
         EventChannel channel = (EventChannel)this.first;
         String route = ((RouteNavItem)this.second).route;
         channel.send(new RouteEvent(route));
         return Unit.INSTANCE;
      }
      case 19:
         return ComposeHelpers2.build((String)this.first, AltStyleConstants.SECONDARY, new BuildOption[0], new ListContentBuilder((ListSource)this.second, 0));
      case 20: {
         AnimatedTarget from = (AnimatedTarget)this.first;
         AnimatedTarget to = (AnimatedTarget)this.second;
         // Both controllers start at 0 and each side gets its own fresh item list, so successive
         // TransitionModels share none of them.
         AnimationController firstController = LocaleKey.create(0.0F);
         AnimationController secondController = LocaleKey.create(0.0F);
         SnapshotItems firstItems = AnimationSpecs.newItems();
         SnapshotItems secondItems = AnimationSpecs.newItems();
         return new TransitionModel(firstController, secondController, from, to, firstItems, secondItems);
      }
      case 21: {
         UnaryFunction callback = (UnaryFunction)this.first;
         ItemHolder holder = (ItemHolder)this.second;
         callback.invoke(new ItemSelected(holder.item));
         return Unit.INSTANCE;
      }
      case 22: {
         NetworkRequestListener listener = (NetworkRequestListener)this.first;
         ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
         // The shared lock covers the listener map and the callback's registration fields, so the
         // removal and the empty check happen as one step.
         synchronized(SharedNetworkCallback.lock) {
            Map listeners = SharedNetworkCallback.listeners;
            listeners.remove(listener);
            // Only removing the last listener unregisters the shared callback; it then clears the
            // cached network and capabilities and marks the callback as not registered.
            if (listeners.isEmpty()) {
               WorkLogger.get().debug(ConstraintsLog.TAG, "NetworkRequestConstraintController unregister shared callback");
               connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
               SharedNetworkCallback.lastCapabilities = null;
               SharedNetworkCallback.lastNetwork = null;
               SharedNetworkCallback.registered = false;
            }
         }

         return Unit.INSTANCE;
      }
      case 23: {
         ItemState state = (ItemState)this.first;
         SelectionTracker tracker = (SelectionTracker)this.second;
         ItemState selected = tracker.selected;
         // Work happens only when state is not the selected item: observers matching it are
         // removed, and the scope, if present, is invalidated.
         if (!ObjectsUtils.equal(state, selected)) {
            ItemPredicate predicate = new ItemPredicate(state, 11);
            CollectionUtils.removeMatching(tracker.observers, predicate);
            ScopeUpdate scope = tracker.scope;
            if (scope != null) {
               scope.invalidate();
            }
         }

         return Unit.INSTANCE;
      }
      case 24:
         return ((DatabaseTask)this.first).invoke((WorkDatabase)this.second);
      case 25: {
         CategoryInfo category = (CategoryInfo)this.first;
         CategoryInfo mapped = CategoryMapper.map(((CategoryRef)this.second).category);
         return LayoutUtils.listOfOne(new SelectorState("", category, mapped));
      }
      case 26: {
         Context context = (Context)this.first;
         TextClassification classification = (TextClassification)this.second;
         String text = classification.getText();
         int requestCode;
         if (text != null) {
            // The request code comes from the text's hash, so different texts usually get distinct
            // PendingIntents; null text uses 0. Two texts with the same hash and equal intents
            // share one PendingIntent, and FLAG_UPDATE_CURRENT then replaces its extras.
            requestCode = text.hashCode();
         } else {
            requestCode = 0;
         }

         // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
         PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, classification.getIntent(), 201326592);
         PendingIntentSink.accept(pendingIntent);
         return Unit.INSTANCE;
      }
      case 27: {
         ScrollNode node = (ScrollNode)this.first;
         IntBox sign = (IntBox)this.second;
         // Resets the tracker, then returns the stored sign times a factor and flips the sign for
         // the next call. The factor is 1 only when the node is attached and its direction value
         // is enabled, and 2 otherwise, e.g. sign 1 with factor 2 returns 2, then -2 on the next
         // call.
         node.tracker.reset();
         int defaultFactor = 2;
         int factor;
         if (node.attached) {
            NodeValue value = (NodeValue)CloseHelper.lookup(node, NodeKeys.DIRECTION);
            if (((DirectionValue)value).isEnabled()) {
               factor = 1;
            } else {
               factor = defaultFactor;
            }
         } else {
            factor = defaultFactor;
         }

         int current = sign.value;
         sign.value = current * -1;
         return Integer.valueOf(current * factor);
      }
      case 28: {
         EditSession session = (EditSession)this.first;
         EditorView editor = (EditorView)this.second;
         // Dismisses the toolbar only while the session is open and the toolbar is visible;
         // otherwise nothing happens.
         if (!session.closed) {
            ToolbarState toolbar = editor.toolbar;
            if (toolbar.visible) {
               ToolbarUtils.dismiss(toolbar.anchor);
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         // Computes where a selection handle sits during a drag: x comes from the drag, clamped to
         // the horizontal extent of the handle offset's line, and y is that line's vertical
         // middle, both packed into one PackedPoint.
         SelectionManager manager = (SelectionManager)this.first;
         long sizeBits = ((PackedSize)((MutableValueHolder)this.second).getValue()).bits;
         // unspecified position
         long position = 9205357640488583168L;
         PackedPoint dragStart = manager.dragStartPosition();
         // The position stays unspecified when there is no drag start, the text is missing or
         // empty, no handle is active, or any layout piece is null.
         if (dragStart != null) {
            long dragBits = dragStart.bits;
            TextContent content = manager.currentText();
            if (content != null && content.text.length() != 0) {
               HandleKind handle = (HandleKind)manager.handleState.getValue();
               int handleIndex;
               if (handle == null) {
                  handleIndex = -1;
               } else {
                  handleIndex = SelectionWhenMappings.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
               }

               if (handleIndex != -1) {
                  long offsetBits;
                  // Handle kinds mapped to 1 or 2 read the upper 32 bits of the packed range, 3
                  // reads the lower 32 bits, and any other mapping is treated as unreachable.
                  if (handleIndex != 1 && handleIndex != 2) {
                     if (handleIndex != 3) {
                        CoroutineUtils.unreachable();
                        return null;
                     }

                     int defaultBits = RangeBits.DEFAULT;
                     offsetBits = manager.selectionRange().packed & 4294967295L;
                  } else {
                     int defaultBits = RangeBits.DEFAULT;
                     offsetBits = manager.selectionRange().packed >> 32;
                  }

                  int offset = (int)offsetBits;
                  LayoutStateHolder layoutState = manager.layoutState;
                  if (layoutState != null) {
                     LayoutResult layout = layoutState.layoutResult();
                     if (layout != null) {
                        LayoutStateHolder currentState = manager.layoutState;
                        if (currentState != null) {
                           TextContent layoutText = currentState.source.content;
                           if (layoutText != null) {
                              // The offset is mapped into transformed text and clamped to 0
                              // through the text length, so an offset past the end lands on the
                              // last position.
                              int clampedOffset = FloatRangeKt.clampInt(manager.offsetMapping.toTransformed(offset), 0, layoutText.text.length());
                              // Only x is taken from the converted drag position; y is replaced
                              // below by the line's middle.
                              float x = Float.intBitsToFloat((int)(layout.convertPosition(dragBits) >> 32));
                              ParagraphLayout paragraphs = layout.paragraphs;
                              LineMetrics lines = paragraphs.lines;
                              int line = lines.lineForOffset(clampedOffset);
                              float left = paragraphs.lineLeft(line);
                              float right = paragraphs.lineRight(line);
                              float clampedX = FloatRangeKt.clampFloat(x, Math.min(left, right), Math.max(left, right));
                              // The clamped point is used when the size is zero, or when x is no
                              // farther from its clamped value than half of (int)(sizeBits >> 32)
                              // by integer division; a drag farther off the line's ends leaves the
                              // position unspecified.
                              if (PackedSize.equal(sizeBits, 0L) || !(Math.abs(x - clampedX) > (int)(sizeBits >> 32) / 2)) {
                                 float top = lines.lineTop(line);
                                 // Middle of the line, e.g. top 10 and bottom 30 give 10 + 20 / 2
                                 // = 20.
                                 float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                 // x goes in the upper 32 bits and y in the lower 32 bits as raw
                                 // float bits; masking y's bits stops sign extension from
                                 // overwriting x.
                                 position = (long)Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         return new PackedPoint(position);
      }
      }
   }
}
