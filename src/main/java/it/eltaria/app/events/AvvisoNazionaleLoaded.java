/*
 * Carries a national AvvisoGenerale or its load exception. AvvisoFragment records its id in
 * BadgeUtils, lists it, or shows the message on failure.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.AvvisoGenerale;

public class AvvisoNazionaleLoaded {
    private AvvisoGenerale mAvviso;
    private Exception mException;

    public AvvisoNazionaleLoaded(AvvisoGenerale avviso, Exception exception) {
        mAvviso = avviso;
        mException = exception;
    }

    public AvvisoGenerale getAvviso(){ return mAvviso; }

    public Exception getException(){
        return mException;
    }
}
