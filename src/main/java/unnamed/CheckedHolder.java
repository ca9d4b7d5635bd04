/*
 * Holds a single value after checking that all six constructor arguments are non-null.
 */
package unnamed;

public final class CheckedHolder {
    public final Object value;

    public CheckedHolder(TypeRef type, RowRef row, FormatRef format, PackageRef package_, ParamRef param, Object value) {
        // Each getClass call throws NullPointerException on a null argument.
        type.getClass();
        row.getClass();
        format.getClass();
        package_.getClass();
        param.getClass();
        value.getClass();
        this.value = value;
    }
}
