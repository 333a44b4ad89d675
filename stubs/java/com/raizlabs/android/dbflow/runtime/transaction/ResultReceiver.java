// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.runtime.transaction;

/**
 * Receives the result of a query run off the main thread; called on the main thread.
 */
public interface ResultReceiver<ResultClass> {

    void onResultReceived(ResultClass result);
}
