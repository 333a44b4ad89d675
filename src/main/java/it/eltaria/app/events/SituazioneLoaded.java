/*
 * Pairs a loaded Situazione with the exception from its load. Both are stored as given, so either
 * may be null.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.Situazione;

public class SituazioneLoaded {
    private Situazione mSituazione;
    private Exception mException;

    public SituazioneLoaded(Situazione situazione, Exception exception) {
        mSituazione = situazione;
        mException = exception;
    }

    public Situazione getSituazione(){ return mSituazione; }

    public Exception getException(){
        return mException;
    }
}
