package it.eltaria.app.enums;

/**
 * The alert types, in the order of AvvisiAdapter's rows; AvvisoFragment passes a type as its
 * ordinal, so the order must not change.
 */
public enum ALERT_TYPE {
    ALERT_TYPE_NAZIONALE,
    ALERT_TYPE_ELTARIA,
    ALERT_TYPE_VALANGHE,
    ALERT_TYPE_BURRASCA
}
