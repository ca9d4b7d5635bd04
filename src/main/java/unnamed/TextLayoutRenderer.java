/*
 * Places up to four measured items in one layout pass, each at a stored x and at a y rounded after
 * adding topPadding. The icon is skipped when null and is centered across width; the prefix text
 * is placed only when prefix is set or prefixTop is nonzero; the label and badge are always
 * placed.
 */
package unnamed;

public final class TextLayoutRenderer implements UnaryFunction {
   public final MeasuredItem badge;
   public final float badgeTop;
   public final int badgeX;
   public final float badgeY;
   public final MeasuredItem icon;
   public final MeasuredItem label;
   public final float labelTop;
   public final int labelX;
   public final boolean prefix;
   public final float prefixTop;
   public final MeasuredItem prefixText;
   public final int prefixX;
   public final float topPadding;
   public final int width;

   public TextLayoutRenderer(MeasuredItem icon, boolean prefix, float prefixTop, MeasuredItem prefixText, int prefixX, float labelTop, float topPadding, MeasuredItem label, int labelX, float badgeTop, MeasuredItem badge, int badgeX, float badgeY, int width) {
      this.icon = icon;
      this.prefix = prefix;
      this.prefixTop = prefixTop;
      this.prefixText = prefixText;
      this.prefixX = prefixX;
      this.labelTop = labelTop;
      this.topPadding = topPadding;
      this.label = label;
      this.labelX = labelX;
      this.badgeTop = badgeTop;
      this.badge = badge;
      this.badgeX = badgeX;
      this.badgeY = badgeY;
      this.width = width;
   }

   @Override
   public final Object invoke(Object placerObject) {
      LayoutPlacer placer = (LayoutPlacer)placerObject;
      MeasuredItem icon = this.icon;
      float topPadding = this.topPadding;
      float badgeTop = this.badgeTop;
      if (icon != null) {
         // The icon's x centers it, e.g. width 100 and icon 24 give 38; its y sits 4 times the
         // density above badgeTop.
         LayoutPlacer.place(placer, icon, (this.width - icon.width) / 2, MathUtils.round(badgeTop - (float)4 * placer.density() + topPadding));
      }

      // The prefix y uses labelTop, not prefixTop; prefixTop only decides whether the prefix is
      // placed.
      if (this.prefix || this.prefixTop != 0.0F) {
         LayoutPlacer.place(placer, this.prefixText, this.prefixX, MathUtils.round(this.labelTop + topPadding));
      }

      LayoutPlacer.place(placer, this.label, this.labelX, MathUtils.round(badgeTop + topPadding));
      LayoutPlacer.place(placer, this.badge, this.badgeX, MathUtils.round(this.badgeY + topPadding));
      return Unit.INSTANCE;
   }
}
