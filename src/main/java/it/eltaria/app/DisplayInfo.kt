/*
 * Values one widget refresh shows: city, daily range, icon, hours.
 */
package it.eltaria.app

data class DisplayInfo(
    val name: String, 
    val max: Int, 
    val min: Int, 
    val ico: String, 
    val hinfo:ArrayList<HourInfo>
)
