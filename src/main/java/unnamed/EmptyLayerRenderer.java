/*
 * A shared LayerOperation built with 0, 0 and 3, whose renderEmptyLayer ignores every argument
 * except the node and just calls finish on it.
 */
package unnamed;

public final class EmptyLayerRenderer extends LayerOperation {
    public static final EmptyLayerRenderer INSTANCE = new EmptyLayerRenderer(0, 0, 3);

    @Override
    public final void renderEmptyLayer(SelectedLayer selectedLayer, LayerNode layerNode, PrefetchQueue prefetchQueue, LayerRenderState renderState, LayerDrawContext drawContext) {
        layerNode.finish();
    }

    public EmptyLayerRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
