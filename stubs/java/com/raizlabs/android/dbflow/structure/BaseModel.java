// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;

/**
 * A row of a table; saved through its class's generated adapter.
 */
public abstract class BaseModel {

    /**
     * Inserts this row, or updates it when its key is already stored. The write is done before
     * this returns, even when async is true.
     */
    @SuppressWarnings("unchecked")
    public void save(boolean async) {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        adapter.save(async, this, SqlUtils.SAVE_MODE_DEFAULT);
    }
}
