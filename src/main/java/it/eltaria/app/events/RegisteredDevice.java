/*
 * Holds an optional exception; the no-argument constructor leaves the exception null.
 */
package it.eltaria.app.events;

public class RegisteredDevice {
    private Exception mException;

    public RegisteredDevice(){
        this(null);
    }

    public RegisteredDevice(Exception exception) {
        mException = exception;
    }

    public Exception getException(){
        return mException;
    }
}
