// Stand-in for rikka's lifecycle-resource library (not served by Maven Central): a value posted
// through LiveData together with its state and the error that ended it, if any.
package rikka.lifecycle;

public class Resource<T> {
    public final Status status;
    public final T data;
    public final Throwable error;

    public Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error, T data) {
        return new Resource<>(Status.ERROR, data, error);
    }
}
