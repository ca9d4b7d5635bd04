/*
 * Fills a DeviceAdminRevokeFlow with the blocks of a native ad screen, in the order they are
 * added. invoke() picks one of two layouts by the ordinal of the definition's method, and within
 * each layout one of two item families by whether the definition is a ThemeStyle or a ThemeConfig.
 * Each layout adds a header, then an ad item only when nativeAd is non-null, then its theme items,
 * and every path that completes ends with BottomSheetHost.TRAILING_ITEM. An ordinal other than 0
 * or 1, or a definition of another type, hits the unreachable helper and returns null before the
 * trailing item.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdComposable implements UnaryFunction {
   public final NativeAd nativeAd;
   public final AdState adState;
   /**
    * Chooses the layout through getMethod().ordinal() and the item family through its runtime
    * type.
    */
   public final ThemeDefinition method;

   /**
    * Slots split by layout: headline, advertiser and media serve both layouts; body,
    * call-to-action, icon, store and price serve only layout 0; star rating and action serve only
    * layout 1.
    */
   public final ComposableAction headlineSlot;
   public final ComposableAction bodySlot;
   public final ComposableAction callToActionSlot;
   public final ComposableAction iconSlot;
   public final ComposableAction advertiserSlot;
   public final ComposableAction storeSlot;
   public final ComposableAction priceSlot;
   /**
    * Handed to the media item in both layouts and both families.
    */
   public final UnaryFunction onMediaClick;
   public final ComposableAction mediaSlot;
   public final ComposableAction starRatingSlot;
   public final ComposableAction actionSlot;
   /**
    * Used only by the ThemeStyle family of layout 1.
    */
   public final UnaryFunction onDismiss;

   /**
    * Argument order differs from field order, with method before nativeAd and adState, so callers
    * must follow this list.
    */
   public NativeAdComposable(ThemeDefinition method, NativeAd nativeAd, AdState adState, ComposableAction headlineSlot, ComposableAction bodySlot, ComposableAction callToActionSlot, ComposableAction iconSlot, ComposableAction advertiserSlot, ComposableAction storeSlot, ComposableAction priceSlot, UnaryFunction onMediaClick,
                             ComposableAction mediaSlot, ComposableAction starRatingSlot, ComposableAction actionSlot, UnaryFunction onDismiss) {
      this.method = method;
      this.nativeAd = nativeAd;
      this.adState = adState;

      this.headlineSlot = headlineSlot;
      this.bodySlot = bodySlot;
      this.callToActionSlot = callToActionSlot;
      this.iconSlot = iconSlot;
      this.advertiserSlot = advertiserSlot;
      this.storeSlot = storeSlot;
      this.priceSlot = priceSlot;
      this.onMediaClick = onMediaClick;
      this.mediaSlot = mediaSlot;
      this.starRatingSlot = starRatingSlot;
      this.actionSlot = actionSlot;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object flowObject) {
      // The flow is the real output; the return value is Unit.INSTANCE, or null on an unknown
      // ordinal or definition type.
      DeviceAdminRevokeFlow flow = (DeviceAdminRevokeFlow)flowObject;
      ThemeDefinition definition = this.method;
      int ordinal = definition.getMethod().ordinal();
      NativeAd nativeAd = this.nativeAd;
      AdState adState = this.adState;
      ComposableAction headline = this.headlineSlot;
      ComposableAction advertiser = this.advertiserSlot;
      UnaryFunction mediaClick = this.onMediaClick;
      ComposableAction media = this.mediaSlot;
      // The ordinal 1 layout is handled here; ordinal 0 runs in the else branch further down.
      if (ordinal != 0) {
         if (ordinal != 1) {
            CoroutineUtils.unreachable();
            return null;
         }

         // The layout 1 header combines the headline with the star rating slot.
         HeaderBlock header = new HeaderBlock(16, adState, headline, this.starRatingSlot, false);
         DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-1805929305, true, header), 3);
         // Without an ad, the ad item is skipped and the other blocks are still added.
         if (nativeAd != null) {
            NativeAdItem adItem = new NativeAdItem(nativeAd, 5);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-37226388, true, adItem), 3);
         }

         ComposableAction action = this.actionSlot;
         // ThemeStyle items for layout 1; the calls are ordered, and swapping two of them swaps
         // their places in the flow.
         if (definition instanceof ThemeStyle) {
            ThemeStyle style = (ThemeStyle)definition;
            UnaryFunction dismiss = this.onDismiss;
            StyleSlotItem slotItem1 = new StyleSlotItem(style, advertiser, 3);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(915483339, true, slotItem1), 3);
            StyleMediaItem mediaItem1 = new StyleMediaItem(style, mediaClick, action, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-273195902, true, mediaItem1), 3);
            StyleStaticItem staticItem1 = new StyleStaticItem(style, 2);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-150291965, true, staticItem1), 3);
            StyleSlotItem slotItem2 = new StyleSlotItem(style, advertiser, 4);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-27388028, true, slotItem2), 3);
            StyleStaticItem staticItem2 = new StyleStaticItem(style, 3);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(95515909, true, staticItem2), 3);
            StyleStaticItem staticItem3 = new StyleStaticItem(style, 4);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(218419846, true, staticItem3), 3);
            StyleSlotItem slotItem3 = new StyleSlotItem(style, media, 5);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(341323783, true, slotItem3), 3);
            // Only the ThemeStyle family of layout 1 gets a dismiss item; the ThemeConfig family
            // below has none, so onDismiss goes unused there.
            StyleDismissItem dismissItem = new StyleDismissItem(style, dismiss);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(464227720, true, dismissItem), 3);
            StyleStaticItem staticItem4 = new StyleStaticItem(style, 5);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(587131657, true, staticItem4), 3);
         } else {
            if (!(definition instanceof ThemeConfig)) {
               CoroutineUtils.unreachable();
               return null;
            }

            ThemeConfig config = (ThemeConfig)definition;
            // The ThemeConfig family mirrors the style family with different trailing integers,
            // e.g. its media slot item carries 2 where the style family passes 5.
            ConfigSlotItem slotItem1 = new ConfigSlotItem(config, advertiser, 3);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(383845866, true, slotItem1), 3);
            ConfigMediaItem mediaItem1 = new ConfigMediaItem(config, mediaClick, action, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-948707679, true, mediaItem1), 3);
            ConfigStaticItem staticItem1 = new ConfigStaticItem(config, 3);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-1516679902, true, staticItem1), 3);
            ConfigSlotItem slotItem2 = new ConfigSlotItem(config, advertiser, 4);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-2084652125, true, slotItem2), 3);
            ConfigStaticItem staticItem2 = new ConfigStaticItem(config, 4);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1642342948, true, staticItem2), 3);
            ConfigStaticItem staticItem3 = new ConfigStaticItem(config, 5);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1074370725, true, staticItem3), 3);
            ConfigSlotItem slotItem3 = new ConfigSlotItem(config, media, 2);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(506398502, true, slotItem3), 3);
            ConfigStaticItem staticItem4 = new ConfigStaticItem(config, 2);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-61573721, true, staticItem4), 3);
         }
      } else {
         // The layout 0 header takes the headline together with the body, call-to-action and icon
         // slots.
         ComposeLambda2 header = new ComposeLambda2(adState, headline, this.bodySlot, this.callToActionSlot, this.iconSlot, 11);
         DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1583438775, true, header), 3);
         if (nativeAd != null) {
            NativeAdItem adItem = new NativeAdItem(nativeAd, 6);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-1038856772, true, adItem), 3);
         }

         // Layout 0 feeds the store slot, not the action slot, to the media item.
         ComposableAction store = this.storeSlot;
         if (definition instanceof ThemeStyle) {
            ThemeStyle style = (ThemeStyle)definition;
            ComposableAction price = this.priceSlot;
            StyleSlotItem slotItem1 = new StyleSlotItem(style, advertiser, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1649535743, true, slotItem1), 3);
            StyleMediaItem mediaItem1 = new StyleMediaItem(style, mediaClick, store, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1741393974, true, mediaItem1), 3);
            StyleStaticItem staticItem1 = new StyleStaticItem(style, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-1063004617, true, staticItem1), 3);
            StyleSlotItem slotItem2 = new StyleSlotItem(style, media, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(427564088, true, slotItem2), 3);
            // Only the ThemeStyle family of layout 0 places the price slot; the ThemeConfig family
            // below leaves it out.
            StyleSlotItem slotItem3 = new StyleSlotItem(style, price, 2);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1918132793, true, slotItem3), 3);
            StyleStaticItem staticItem2 = new StyleStaticItem(style, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-886265798, true, staticItem2), 3);
         } else {
            if (!(definition instanceof ThemeConfig)) {
               CoroutineUtils.unreachable();
               return null;
            }

            ThemeConfig config = (ThemeConfig)definition;
            ConfigSlotItem slotItem1 = new ConfigSlotItem(config, advertiser, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(1903757629, true, slotItem1), 3);
            ConfigMediaItem mediaItem1 = new ConfigMediaItem(config, mediaClick, store, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-188033676, true, mediaItem1), 3);
            ConfigStaticItem staticItem1 = new ConfigStaticItem(config, 0);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(975547509, true, staticItem1), 3);
            ConfigSlotItem slotItem2 = new ConfigSlotItem(config, media, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(2139128694, true, slotItem2), 3);
            ConfigStaticItem staticItem2 = new ConfigStaticItem(config, 1);
            DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, new ComposableBlock(-992257417, true, staticItem2), 3);
         }
      }

      // Appended after each completed branch, so the trailing item is always last in the flow.
      DeviceAdminRevokeFlow.addDeviceAdminRevokeStep(flow, BottomSheetHost.TRAILING_ITEM, 3);
      return Unit.INSTANCE;
   }
}
