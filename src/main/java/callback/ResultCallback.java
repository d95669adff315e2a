/*
 * onFailure carries only a code, unlike onError, which also has a message to show.
 */
package callback;

/**
 * What an api/*ApiImpl call hands back to its presenter: a result with the server's code, a
 * transport error, or a failed code with nothing to parse.
 */
public interface ResultCallback<T> {

    void onSuccess(int code, T result);

    void onError(int code, String msg);

    void onFailure(int code);
}
