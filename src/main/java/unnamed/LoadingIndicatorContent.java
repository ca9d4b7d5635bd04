/*
 * Composable body that draws a 48 by 48 loading indicator in the stored colors. invoke unboxes its
 * flag, composer and change bits. When the composer says work is due, it renders either an
 * animated indicator or a progress-driven one, each inside its own replace group with a distinct
 * key. The progress branch keeps two remembered values, a DeferredInit used as the progress source
 * and a ScrollLambda attached to the sized modifier. Both are rebuilt only when the IndicatorState
 * instance changes.
 */
package unnamed;

import java.util.List;

public final class LoadingIndicatorContent implements ComposeFunction3 {
   public final long backgroundColor;
   public final long color;
   public final IndicatorState interactionSource;

   public LoadingIndicatorContent(long color, long backgroundColor, IndicatorState interactionSource) {
      this.color = color;
      this.backgroundColor = backgroundColor;
      this.interactionSource = interactionSource;
   }

   @Override
   public final Object invoke(Object indeterminateArg, Object composerArg, Object changedArg) {
      boolean indeterminate = ((Boolean)indeterminateArg).booleanValue();
      ComposerState composer = (ComposerState)composerArg;
      int changed = ((Integer)changedArg).intValue();
      // Mask 6 empty means the caller sent no change state for the flag. The flag is then compared
      // with the stored one, recording 4 if it changed and 2 if not.
      if((changed & 6) == 0) {
         changed |= composer.changed(indeterminate) ? 4 : 2;
      }

      // The second argument is false only when bits 16 and 2 are set and bit 1 is clear. For
      // example, 18 gives false, while 20 (flag changed) gives true. When shouldExecute declines,
      // the group is skipped.
      if(composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         DimensionsSpec modifier = DimensionsSpec.DEFAULT;
         long color = this.color;
         long backgroundColor = this.backgroundColor;
         if(indeterminate) {
            composer.startReplaceGroup(-1622128210);
            List shapes = IndicatorShapes.SHAPES;
            LoadingIndicators.animated(SizeModifiers.size(modifier, 48.0F, 48.0F), color, backgroundColor, null, null, composer, 0, 24);
            composer.endReplaceGroup(false);
         } else {
            composer.startReplaceGroup(-1621590019);
            IndicatorState state = this.interactionSource;
            boolean stateChanged = composer.changedInstance(state);
            Object progress = composer.rememberedValue();
            ModeConstant empty = ComposeRuntimeHolder.EMPTY;
            // A new progress source is built only when the state instance changed or the slot
            // still holds the EMPTY marker, as on first composition.
            if(stateChanged || progress == empty) {
               progress = new DeferredInit(state, 3);
               composer.updateRememberedValue(progress);
            }

            ComposableAction progressAction = (ComposableAction)progress;
            List shapes = IndicatorShapes.SHAPES;
            MotionSpec sized = SizeModifiers.size(modifier, 48.0F, 48.0F);
            boolean stateChangedAgain = composer.changedInstance(state);
            Object attached = composer.rememberedValue();
            // The second remembered slot follows the same rule, so the attached ScrollLambda stays
            // tied to the current state instance.
            if(stateChangedAgain || attached == empty) {
               attached = new ScrollLambda(state, 20);
               composer.updateRememberedValue(attached);
            }

            LoadingIndicators.withProgress(progressAction, DelayUtils.attach(sized, (UnaryFunction)attached), color, backgroundColor, null, null, composer, 0);
            composer.endReplaceGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
