/*
 * Carries the result of an AvvisiBurrasca load. AvvisoFragment lists the avviso when it is
 * non-null and otherwise shows the exception message.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.AvvisiBurrasca;

public class AvvisoBurrascaLoaded {
    private AvvisiBurrasca mAvviso;
    private Exception mException;

    public AvvisoBurrascaLoaded(AvvisiBurrasca avviso, Exception exception) {
        mAvviso = avviso;
        mException = exception;
    }

    public AvvisiBurrasca getAvvisoBurrasca(){ return mAvviso; }

    public Exception getException(){
        return mException;
    }
}
