package net.tsz.afinal.http;

/**
 * Stand-in for the afinal library's request callback (the library is not served by any registry):
 * FinalHttp reports a download's start, progress and end to it on the main thread.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    /** count is the whole size in bytes (-1 when unknown), current what has arrived so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
