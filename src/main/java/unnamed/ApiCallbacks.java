package unnamed;

public class ApiCallbacks extends RequestCallbacks {

    public interface SuccessCallback<T> extends SuccessListener<T> {
    }

    public interface ErrorCallback extends ErrorListener {
    }
}
