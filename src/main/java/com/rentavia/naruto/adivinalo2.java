/*
 * Holds only an empty process-globals hook, with no state or screen.
 */
package com.rentavia.naruto;

/**
 * Nothing starts this screen; main still runs its process globals.
 */
public class adivinalo2 {
public static String  _process_globals() throws Exception{
return "";
}
}
