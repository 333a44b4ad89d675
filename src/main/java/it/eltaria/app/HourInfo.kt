/*
 * One upcoming hour: temperature, precipitation, icon code, zoned time.
 */
package it.eltaria.app

import java.time.ZonedDateTime

data class HourInfo (val temp: Int, val prec: Int, val ico: String, val time:ZonedDateTime){
    
}
