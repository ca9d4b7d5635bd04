/*
 * Builds shape models whose four corners share one corner-size object: a relative default of 50,
 * or an absolute size on request.
 */
package unnamed;

public abstract class ShapeAppearanceDefaults {
    public static final ShapeAppearanceModel DefaultShape;

    static {
        RelativeCornerSize cornerSize = new RelativeCornerSize(50.0f);
        DefaultShape = new ShapeAppearanceModel(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final ShapeAppearanceModel allCornersShape(float f) {
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(f);
        return new ShapeAppearanceModel(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
