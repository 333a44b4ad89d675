/*
 * Result event for a Previsione load that also carries the Citta id it was requested for, so a
 * subscriber can match the result to its Citta. All three values are stored as given, so any of
 * them may be null.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.Previsione;

public class PrevisioneLoaded {
    private String mCittaId;
    private Previsione mPrevisione;
    private Exception mException;

    public PrevisioneLoaded(String cittaId, Previsione previsione, Exception exception) {
        mPrevisione = previsione;
        mException = exception;
        mCittaId = cittaId;
    }

    public String getCittaId(){
        return mCittaId;
    }

    public Previsione getPrevisione(){ return mPrevisione; }

    public Exception getException(){
        return mException;
    }
}
