/*
 * Carries the result of an AvvisiMeteoAlarm load. AvvisoFragment lists it through MeteoAdapter
 * when it is non-null and otherwise shows the exception message.
 */
package it.eltaria.app.events;

import it.eltaria.app.network.model.AvvisiMeteoAlarm;

public class AvvisoMeteoAlarmLoaded {
    private AvvisiMeteoAlarm mAvviso;
    private Exception mException;

    public AvvisoMeteoAlarmLoaded(AvvisiMeteoAlarm avviso, Exception exception) {
        mAvviso = avviso;
        mException = exception;
    }

    public AvvisiMeteoAlarm getAvvisoMeteoAlarm(){ return mAvviso; }

    public Exception getException(){
        return mException;
    }
}
