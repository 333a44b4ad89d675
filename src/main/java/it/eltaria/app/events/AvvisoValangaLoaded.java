/*
 * Carries a valanga AvvisoGenerale or its load exception. AvvisoFragment lists a non-null avviso
 * and otherwise shows the exception message.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.AvvisoGenerale;

public class AvvisoValangaLoaded {
    private AvvisoGenerale mAvviso;
    private Exception mException;

    public AvvisoValangaLoaded(AvvisoGenerale avviso, Exception exception) {
        mAvviso = avviso;
        mException = exception;
    }

    public AvvisoGenerale getAvviso(){ return mAvviso; }

    public Exception getException(){
        return mException;
    }
}
